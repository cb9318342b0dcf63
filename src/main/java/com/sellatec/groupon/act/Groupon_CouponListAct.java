/*
 * Fetches the user's coupons from the server and shows them as a list, each row opening a detail
 * screen. onCreate starts the request with the saved app channel, then finds the ListView; the
 * callback parses the response into beans and only then creates and sets the adapter, whose
 * methods all read that bean list. Row clicks pass the clicked bean to the detail screen under the
 * key bean.
 */
package com.sellatec.groupon.act;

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
import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_CouponListBean;
import com.sellatec.groupon.http.Groupon_HttpHandle;
import com.sellatec.groupon.http.Groupon_HttpParse;
import com.sellatec.groupon.http.Groupon_RequestCallBack;
import com.sellatec.groupon.utils.Groupon_StatusUtil;

import java.util.ArrayList;

public class Groupon_CouponListAct extends Groupon_AppFrameAct {

	private ListView mListView;
	private ArrayList<Groupon_CouponListBean> mCouponListBeans;
	private GrouponCouponListAdapter mCouponListAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_coupon_list);
		
		Groupon_HttpHandle mHandle = new Groupon_HttpHandle(this, new Groupon_OrderListRequestCallBack());
		String app_channel = SharedPreferencesUtil.getString(Groupon_CouponListAct.this, "app_channel");
		// The two remaining arguments are passed as empty strings; the channel comes from the
		// shared preference stored under app_channel.
		mHandle.getCouponList(app_channel, "", "");
		
		initView();
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.groupon_coupon_list_listview);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Groupon_CouponListAct.this, Groupon_CouponDetailAct.class);
				// putExtra with an object only compiles for a Serializable or Parcelable value, so
				// the bean type must be one of them; the index matches because the adapter reads
				// the same list in order.
				intent.putExtra("bean", mCouponListBeans.get(position));
				startActivity(intent);
			}
		});
	}

	class GrouponCouponListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public GrouponCouponListAdapter() {
			mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mCouponListBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return mCouponListBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are just positions, matching the click listener, which indexes the bean list
			// by position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = mInflater.inflate(R.layout.groupon_coupon_list_item, null);
			// 产品名称
			TextView tv_goods_name = (TextView) view.findViewById(R.id.groupon_coupon_list_tv_goods_name);
			tv_goods_name.setText(mCouponListBeans.get(position).getGoods_name());
			// 有效期
			TextView tv_expire_time = (TextView) view.findViewById(R.id.groupon_coupon_list_tv_goods_expire_time);
			tv_expire_time.setText("有效期至："+mCouponListBeans.get(position).getExpire_time());
			// 产品价格
			TextView tv_price = (TextView) view.findViewById(R.id.groupon_coupon_list_tv_sub_price);
			tv_price.setText(mCouponListBeans.get(position).getGoods_price()+"元");
			// 序列号
			TextView tv_dummyid = (TextView) view.findViewById(R.id.groupon_coupon_list_tv_serial_num);
			tv_dummyid.setText(mCouponListBeans.get(position).getDummyid());
			// 状态
			ImageView iv_status = (ImageView) view.findViewById(R.id.groupon_coupon_list_iv_status);
			// The raw order status is mapped to a drawable resource id by Groupon_StatusUtil, so
			// the badge image depends only on that status.
			iv_status.setImageResource(Groupon_StatusUtil.getGrouponOrderStatusResId(mCouponListBeans.get(position).getOrder_status()));
			return view;
		}
	}

	class Groupon_OrderListRequestCallBack extends Groupon_RequestCallBack {
		public Groupon_OrderListRequestCallBack() {
			super(Groupon_CouponListAct.this);
		}

		@Override
		public void onResult(String result) {
			// The adapter is built only here, after the list is filled, because getCount, getItem
			// and getView read mCouponListBeans directly.
			mCouponListBeans = Groupon_HttpParse.parseCouponListBeans(result);
			mCouponListAdapter = new GrouponCouponListAdapter();
			mListView.setAdapter(mCouponListAdapter);
		}
	}
	
}
