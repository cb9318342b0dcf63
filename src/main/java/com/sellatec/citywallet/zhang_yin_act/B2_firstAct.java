/*
 * Shows the transfer menu: one row for each entry of TransferHttpRequest.Transfer_Mode. A tap
 * builds a new TransferHttpRequest whose type is the tapped position and whose payer username
 * comes from SharedPreferencesUtil. It then opens B2_TranQueryAct for position 4 or
 * B2_outMoneyPeopleListAct for any other row, passing the request under the shared parameter key.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

/**
 * @ClassName: B2_firstAct
 */
public final class B2_firstAct extends AppFrameAct {
	/** 监听 （点击某个条目） */
	private final class ClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent();
			// Only position 4 leads to the query screen. Every other position, whatever mode it
			// names, goes to the payee list.
			if (position == 4) {
				intent.setClass(GLOBAL_CONTEXT, B2_TranQueryAct.class);
			} else {
				intent.setClass(GLOBAL_CONTEXT, B2_outMoneyPeopleListAct.class);
			}
			// 点击条目的下标--转账类型，4 为转账查询
			TransferHttpRequest params = new TransferHttpRequest(position);
			// The username is read from shared preferences under "username" and travels with the
			// request to the next screen.
			params.setPayer_username(SharedPreferencesUtil.getString(
					B2_firstAct.this.getApplicationContext(), "username"));
			intent.putExtra(
					"转账时，发往服务器的参数集", params);
			startActivity(intent);
		}
	}

	/** list的适配器 */
	private final class ListAdapter extends BaseAdapter {
		final String[] dataList;

		public ListAdapter(final String[] dataList) {
			this.dataList = dataList;
		}

		@Override
		public int getCount() {
			// This returns the same value as dataList.length.
			return dataList.length > 0 ? dataList.length : 0;
		}

		@Override
		public Object getItem(final int position) {
			return dataList[position];
		}

		@Override
		public long getItemId(final int position) {
			return position;
		}

		@Override
		public View getView(final int position, final View convertView,
				final ViewGroup parent) {
			// A new row is inflated on every call and convertView is never reused.
			final View view = mInflater.inflate(R.layout.app_listitem01, null);
			final TextView txt = (TextView) view
					.findViewById(R.id.app_listitem_top_tv);
			txt.setVisibility(View.VISIBLE);
			txt.setText(dataList[position]);
			return view;
		}
	}

	private LayoutInflater mInflater; // 布局装载器
	private ListAdapter mListAdapter;

	public B2_firstAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mInflater is fetched before initData and initView, because ListAdapter.getView depends
		// on it.
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.app_listview);
		initData();
		initView();
	}

	/** 初始化数据 */
	private void initData() {
		// The adapter holds the same Transfer_Mode array that TransferHttpRequest exposes, so row
		// positions match the type values passed on click.
		mListAdapter = new ListAdapter(TransferHttpRequest.Transfer_Mode);
	}

	/** 初始化控件 */
	private void initView() {
		this._setContentTitle("转账汇款");
		final ClickListener l = new ClickListener();
		final ListView listView = (ListView) findViewById(R.id.app_listview);
		listView.setOnItemClickListener(l);
		listView.setAdapter(mListAdapter);
	}
}
