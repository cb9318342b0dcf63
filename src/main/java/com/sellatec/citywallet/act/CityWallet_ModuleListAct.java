/*
 * Shows the first-level module list. onCreate builds six name/icon beans, hands them to the inner
 * Adapter and binds it to the ListView, and the click listener picks an action from the tapped
 * bean's display name. Two names open a screen directly; the mall branch first writes two shared
 * preferences before starting its screen. The ticket and tour names build a second bean list and
 * pass it to CityWallet_ModuleSecondListAct through startActivityModuleSecondList. The listener
 * reads the bean back through the adapter's getItem, so the adapter list is also what clicks are
 * matched against.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.act.MallFirstPage;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.CityWallet_ModuleItemBean;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;

import java.util.ArrayList;

/**
 * 首页跳转模块一级页面
 */
public class CityWallet_ModuleListAct extends AppFrameAct {

	private ListView mListView;
	private Adapter mAdapter;

	public CityWallet_ModuleListAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citywallet_modulelist_act);
		_setHeaderTitle("爱长春");
		// Insertion order is display order. Each name must match a string tested in listener
		// exactly, including the four spaces inside 商    城, or a tap on it starts nothing.
		ArrayList<CityWallet_ModuleItemBean> moduleItemBeans = new ArrayList<CityWallet_ModuleItemBean>();
		moduleItemBeans.add(new CityWallet_ModuleItemBean("缴费通",
				R.drawable.citywallet_homepage_icon_payment));
		moduleItemBeans.add(new CityWallet_ModuleItemBean("商    城",
				R.drawable.citywallet_homepage_icon_mall));
		moduleItemBeans.add(new CityWallet_ModuleItemBean("票务通",
				R.drawable.citywallet_homepage_icon_ticket));
		moduleItemBeans.add(new CityWallet_ModuleItemBean("旅游通",
				R.drawable.citywallet_homepage_icon_tour));
		moduleItemBeans.add(new CityWallet_ModuleItemBean("医付通",
				R.drawable.citywallet_homepage_icon_hospital));
		moduleItemBeans.add(new CityWallet_ModuleItemBean("车行通",
				R.drawable.citywallet_homepage_icon_car));
		mAdapter = new Adapter(moduleItemBeans);
		mListView = (ListView) findViewById(R.id.citywallet_modulelst_listview);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(listener);
	}

	private AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The bean is looked up by position from the adapter rather than read from the row
			// view, so the branch depends only on the bean's name text. With these six items,
			// position 2 gives 票务通 and opens the ticket sub-list.
			CityWallet_ModuleItemBean mBean = (CityWallet_ModuleItemBean) parent
					.getAdapter().getItem(position);
			if ("缴费通".equals(mBean.getTv_name())) {
				startActivity(new Intent(CityWallet_ModuleListAct.this,
						P_Fee_PayFeeAct.class));
			} else if ("商    城".equals(mBean.getTv_name())) {
				Intent intent = new Intent(CityWallet_ModuleListAct.this,
						MallFirstPage.class);
				// Both preferences are written before startActivity, so they are already stored
				// when the mall screen is created.
				SharedPreferencesUtil.setString(CityWallet_ModuleListAct.this,
						"Produce_code", "4061");
				SharedPreferencesUtil.setString(
						CityWallet_ModuleListAct.this,
						"picSavePath",
						Constantparams.BANK_PIC_PATH + "/ALLCMALL/");
				startActivity(intent);
			} else if ("票务通".equals(mBean.getTv_name())) {
				// The sub-list is built fresh on each tap. Its names are the strings
				// CityWallet_ModuleSecondListAct matches on, so renaming one here needs the same
				// change there.
				ArrayList<CityWallet_ModuleItemBean> moduleItemBeans = new ArrayList<CityWallet_ModuleItemBean>();
				moduleItemBeans.add(new CityWallet_ModuleItemBean("飞机票",
						R.drawable.citywallet_homepage_icon_plane));
				moduleItemBeans.add(new CityWallet_ModuleItemBean("火车票",
						R.drawable.citywallet_homepage_icon_train));
				moduleItemBeans.add(new CityWallet_ModuleItemBean("电影票",
						R.drawable.citywallet_homepage_icon_movie));
				moduleItemBeans.add(new CityWallet_ModuleItemBean("电子票",
						R.drawable.citywallet_homepage_icon_mticket));
				startActivityModuleSecondList(moduleItemBeans);
			} else if ("旅游通".equals(mBean.getTv_name())) {
				ArrayList<CityWallet_ModuleItemBean> moduleItemBeans = new ArrayList<CityWallet_ModuleItemBean>();
				moduleItemBeans.add(new CityWallet_ModuleItemBean("景区门票",
						R.drawable.citywallet_homepage_icon_scenic));
				moduleItemBeans.add(new CityWallet_ModuleItemBean("酒店",
						R.drawable.citywallet_homepage_icon_hotel));
				moduleItemBeans.add(new CityWallet_ModuleItemBean("信息发布",
						R.drawable.citywallet_homepage_icon_news));
				moduleItemBeans.add(new CityWallet_ModuleItemBean("吃喝玩乐",
						R.drawable.citywallet_homepage_icon_groupon));
				startActivityModuleSecondList(moduleItemBeans);
			}
		}

	};

	private void startActivityModuleSecondList(
			ArrayList<CityWallet_ModuleItemBean> mItemBeans) {
		Intent intent = new Intent();
		intent.setClass(CityWallet_ModuleListAct.this,
				CityWallet_ModuleSecondListAct.class);
		// The ArrayList goes through the Serializable overload of putExtra. The receiving screen
		// reads it back with getSerializableExtra under the same "bean" key.
		intent.putExtra("bean", mItemBeans);
		startActivity(intent);
	}

	/**
	 * Read-only adapter over the list given at construction; the item id is simply the position.
	 */
	class Adapter extends BaseAdapter {

		/**
		 * Initialised when the adapter is constructed, which happens in onCreate after the
		 * activity has a context to supply the system service.
		 */
		private LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		private ArrayList<CityWallet_ModuleItemBean> mItemBeans;

		public Adapter(ArrayList<CityWallet_ModuleItemBean> mItemBeans) {
			this.mItemBeans = mItemBeans;
		}

		@Override
		public int getCount() {
			return mItemBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return mItemBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call without reusing convertView, so each row's
			// icon and text always come from the bean at that position.
			View view = mInflater.inflate(R.layout.citywallet_modulelist_item,
					null);
			ImageView iv = (ImageView) view
					.findViewById(R.id.citywallet_modulelist_item_iv_icon);
			TextView tv = (TextView) view
					.findViewById(R.id.citywallet_modulelist_item_tv);
			iv.setImageResource(mItemBeans.get(position).getIv_resid());
			tv.setText(mItemBeans.get(position).getTv_name());
			return view;
		}

	}

}
