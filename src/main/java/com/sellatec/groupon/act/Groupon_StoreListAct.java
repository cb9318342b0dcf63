/*
 * Lists the stores of the Groupon_GoodsDetailBean passed under "bean", one row per store with
 * name, phone and address. The adapter reads the activity's mStoreListBeans directly. Tapping a
 * phone number asks for confirmation and then places a call. Tapping an address opens
 * Groupon_StoreMapAct with a one-element list holding that store.
 */
package com.sellatec.groupon.act;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_GoodsDetailBean;
import com.sellatec.groupon.bean.Groupon_GoodsDetailBean.Groupon_GetGoodsDetailStoreInfoBean;
import com.sellatec.citywallet.util.StringUtils;

import java.util.ArrayList;

public class Groupon_StoreListAct extends Groupon_AppFrameAct {

	private ListView mListView;
	private ArrayList<Groupon_GoodsDetailBean.Groupon_GetGoodsDetailStoreInfoBean> mStoreListBeans;
	private GrouponStoreListAdapter mStoreListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_store_list);
		mStoreListBeans = ((Groupon_GoodsDetailBean) getIntent()
				.getSerializableExtra("bean")).getmStoreInfoBeans();
		initView();

	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.groupon_store_list_listview);
		mStoreListAdapter = new GrouponStoreListAdapter();
		mListView.setAdapter(mStoreListAdapter);
	}

	class GrouponStoreListAdapter extends BaseAdapter {

		private LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		public GrouponStoreListAdapter() {

		}

		@Override
		public int getCount() {
			// Assumes the bean's store list is non-null.
			return mStoreListBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return mStoreListBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every call builds a new row and binds fresh listeners, so each listener captures
			// only the data of its own position.
			View view = mInflater.inflate(R.layout.groupon_store_list_item,
					null);
			TextView tv_store_name = (TextView) view
					.findViewById(R.id.groupon_store_list_tv_store_name);

			TextView tv_store_phone = (TextView) view
					.findViewById(R.id.groupon_store_list_tv_store_phone);

			TextView tv_store_addr = (TextView) view
					.findViewById(R.id.groupon_store_list_tv_store_addr);

			tv_store_name.setText(mStoreListBeans.get(position).getStore_name());
			// An empty tel shows "无"; the click handler below then shows a toast instead of
			// offering a call.
			tv_store_phone.setText(StringUtils.isEmpty(mStoreListBeans.get(
					position).getTel()) ? "无" : mStoreListBeans.get(position)
					.getTel());
			tv_store_addr.setText(mStoreListBeans.get(position).getAddress());

			// The raw value is captured, not the "无" display text, so the emptiness check in the
			// listener sees the real number.
			final String tel = mStoreListBeans.get(position).getTel();
			tv_store_phone.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (StringUtils.isNotEmpty(tel)) {
						AlertDialogUtils.displayAlert4Choice(
								Groupon_StoreListAct.this, "商家电话", tel, "呼叫",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// ACTION_CALL dials straight away rather than opening the
										// dialer, and needs the CALL_PHONE permission.
										Intent intent = new Intent(
												Intent.ACTION_CALL, Uri
														.parse("tel:" + tel));
										startActivity(intent);
									}
								}, "取消", null);
					} else {
						ToastUtils.displayTextLong(Groupon_StoreListAct.this,
								"暂无商家电话");
					}
				}
			});

			final Groupon_GetGoodsDetailStoreInfoBean mBean = mStoreListBeans
					.get(position);
			tv_store_addr.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// A new list is built on each tap, so only the tapped store is sent under
					// "bean".
					ArrayList<Groupon_GetGoodsDetailStoreInfoBean> mArrayList = new ArrayList<Groupon_GetGoodsDetailStoreInfoBean>();
					mArrayList.add(mBean);
					Intent intent = new Intent();
					intent.putExtra("bean", mArrayList);
					intent.setClass(Groupon_StoreListAct.this,
							Groupon_StoreMapAct.class);
					startActivity(intent);
				}
			});

			return view;
		}

	}

}
