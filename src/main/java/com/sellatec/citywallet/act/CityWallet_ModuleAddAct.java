/*
 * Lets the user pick modules to add from those not yet visible. The full list arrives in the
 * modulebean extra as mAllBeans, and checkVisible copies each hidden bean into mVisibleBeans,
 * which the grid shows. Tapping a tile marks matching beans in mAllBeans visible and rebuilds
 * mVisibleBeans, so the tile leaves the grid. Both the header back button and the back key return
 * mAllBeans, with its changed visible flags, as the bean extra under result code 2.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.VipModuleBean;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Describe: 添加模块
 * 
 */
public class CityWallet_ModuleAddAct extends AppFrameAct
{
	/**
	 * Holds the beans whose visible flag is false, the ones still offered for adding. The adapter
	 * shares this list, so it is cleared and refilled in place, never replaced.
	 */
	private ArrayList<VipModuleBean> mVisibleBeans = new ArrayList<VipModuleBean>();//显示的模块
	private ArrayList<VipModuleBean> mAllBeans;//所有模块
	private GridViewAdapter mAdapter;
	
	public CityWallet_ModuleAddAct()
	{
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Set before setContentView; the listener reads mAllBeans only when clicked, by which time
		// onCreate has filled it.
		_setLeftBackBtnListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.putExtra("bean", mAllBeans);
				setResult(2, intent);
				finish();
			}
		});
		
		setContentView(R.layout.citywallet_module_add_act);
		
		GridView mGridView = (GridView) findViewById(R.id.citywallet_module_add_gridview);
		// Unchecked cast: the caller must put a non-null ArrayList of VipModuleBean under
		// modulebean before checkVisible iterates it.
		mAllBeans = (ArrayList<VipModuleBean>) this.getIntent().getSerializableExtra("modulebean");
		
		checkVisible(mVisibleBeans);
		mAdapter = new GridViewAdapter(mVisibleBeans);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				VipModuleBean mBean = (VipModuleBean) mAdapter.getItem(position);
				for (VipModuleBean bean : mAllBeans) {
					// Beans are matched by getStr_res compared with ==, so every bean in mAllBeans
					// with that same value is made visible.
					if(mBean.getStr_res() == bean.getStr_res()){
						bean.setVisible(true);
					}
				}
				mVisibleBeans.clear();
				checkVisible(mVisibleBeans);
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Appends each bean of mAllBeans whose visible flag is false, in list order, without clearing
	 * first; callers clear the target list beforehand.
	 */
	private void checkVisible(ArrayList<VipModuleBean> mVisibleBeans) {
		for (Iterator<VipModuleBean> mIterator = mAllBeans.iterator(); mIterator.hasNext();) {
			VipModuleBean mBean = mIterator.next();
			if(!mBean.isVisible()){
				mVisibleBeans.add(mBean);
			}
		}
	}
	
	class GridViewAdapter extends BaseAdapter {
		private ArrayList<VipModuleBean> mBeans;
		private LayoutInflater mInflater;

		public GridViewAdapter(ArrayList<VipModuleBean> mBeans) {
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.mBeans = mBeans;
		}

		@Override
		public int getCount() {
			return mBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return mBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new item view is inflated for every position; convertView is not reused.
			View view = mInflater.inflate(R.layout.citywallet_module_add_item,
					null);
			RelativeLayout rl = (RelativeLayout) view
					.findViewById(R.id.citywallet_module_add_rl);
			ImageView iv_icon = (ImageView) view
					.findViewById(R.id.citywallet_module_add_iv_icon);
			TextView tv_text = (TextView) view
					.findViewById(R.id.citywallet_module_add_tv_text);
			rl.setBackgroundResource(mBeans.get(position).getColor_res());
			iv_icon.setImageResource(mBeans.get(position).getIcon_res());
			tv_text.setText(mBeans.get(position).getStr_res());

			return view;
		}

	}
	
	
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// On ACTION_DOWN the back key returns the list and finishes. Every back event is consumed,
		// so default back handling does not run.
		boolean result = true;
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				Intent intent=new Intent();
				intent.putExtra("bean", mAllBeans);
				setResult(2, intent);
				finish();
			}
		} else {
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}
}
