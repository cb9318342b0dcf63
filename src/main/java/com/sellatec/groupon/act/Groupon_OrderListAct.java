/*
 * Shows a pull-to-refresh, load-more list of the user's group-buy orders for the type given in the
 * "order_type" extra. onCreate asks Groupon_HttpHandle for the first page. The callback parses the
 * reply into mOrderListBeans, either appending to it or replacing it after a refresh, and then
 * notifies the adapter. The adapter builds each row from that list. Orders with status "1" get a
 * pay button that opens a payment screen loaded by class name. Other orders list their sub-items
 * with coupon links. Tapping any row opens the order detail page for a result.
 */
package com.sellatec.groupon.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.sellatec.groupon.R;
import com.sellatec.groupon.bean.Groupon_CouponListBean;
import com.sellatec.groupon.bean.Groupon_OrderListBean;
import com.sellatec.groupon.http.Groupon_HttpHandle;
import com.sellatec.groupon.http.Groupon_HttpParse;
import com.sellatec.groupon.http.Groupon_RequestCallBack;
import com.sellatec.groupon.utils.ActUtils;
import com.sellatec.groupon.utils.DateUtils;
import com.sellatec.groupon.utils.Groupon_StatusUtil;
import com.sellatec.groupon.utils.SharedPreferencesUtils;
import com.sellatec.groupon.xlistview.IXListViewLoadMore;
import com.sellatec.groupon.xlistview.IXListViewRefreshListener;
import com.sellatec.citywallet.view.XListView;
import com.ih.impl.xml.XmlParse;

import java.util.ArrayList;

/**
 * 
 * 我的订单
 * 
 */
public class Groupon_OrderListAct extends Groupon_AppFrameAct implements IXListViewRefreshListener,IXListViewLoadMore {
	
	
	private XListView mListView;
	private GrouponOrderListAdapter mOrderListAdapter;
	private Groupon_HttpHandle mHandle;
	/**
	 * Backing store for the adapter. The callback adds each parsed page here, and clears the list
	 * first when a refresh is pending.
	 */
	private ArrayList<Groupon_OrderListBean> mOrderListBeans = new ArrayList<Groupon_OrderListBean>();
	/**
	 * Read from the "order_type" extra; the menu page sends "1" or "2". It is passed unchanged to
	 * every getOrderList call.
	 */
	private String order_type = "";
	
	/**
	 * Sent as the page value on creation and on each refresh. It is never changed, because
	 * load-more sends the last order's id in this slot instead.
	 */
	private int req_page = 0;
	private int page_size = 20;
	/**
	 * Set by onRefresh and cleared by the next result, so that one response replaces the list
	 * instead of being appended to it.
	 */
	private boolean isRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupon_order_list);
		// The callback writes into mOrderListBeans and notifies mOrderListAdapter. initView
		// creates that adapter later in this same method, so it has to exist before any result is
		// handled.
		mHandle = new Groupon_HttpHandle(this, new Groupon_OrderListRequestCallBack());
		order_type = this.getIntent().getStringExtra("order_type");
		mHandle.getOrderList(order_type, req_page+"",page_size+"");
		initView();
	}
	private void initView(){
		mListView = (XListView) findViewById(R.id.groupon_order_list_listview);
		mListView.setPullRefreshEnable(this);
		mListView.setPullLoadEnable(this);
		mOrderListAdapter = new GrouponOrderListAdapter();
		mListView.setAdapter(mOrderListAdapter);
	}
	class Groupon_OrderListRequestCallBack extends Groupon_RequestCallBack{

		public Groupon_OrderListRequestCallBack() {
			super(Groupon_OrderListAct.this);
		}

		@Override
		public void onResult(String data) {
			ArrayList<Groupon_OrderListBean> mResultBeans = Groupon_HttpParse.parseOrderListBeans(data);
			// Example: with 20 rows shown, a load-more reply of 20 gives 40 rows. After a refresh,
			// the clear leaves only the new reply's rows.
			if(isRefresh){//刷新
				isRefresh = false;
				mOrderListBeans.clear();
			}
			mOrderListBeans.addAll(mResultBeans);
			mOrderListAdapter.notifyDataSetChanged();
		}
		
	}
	
	class GrouponOrderListAdapter extends BaseAdapter{
		private LayoutInflater mInflater;

		public GrouponOrderListAdapter() {
			this.mInflater = (LayoutInflater) Groupon_OrderListAct.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mOrderListBeans.size();
		}

		@Override
		public Object getItem(int position) {
			return mOrderListBeans.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call, so the sub views and pay button added below
			// always go into empty containers.
			View view = mInflater.inflate(R.layout.groupon_order_list_item, null);
			TextView tv_brand_name = (TextView) view.findViewById(R.id.groupon_order_list_tv_brand_name);
			TextView tv_created_at = (TextView) view.findViewById(R.id.groupon_order_list_tv_created_at);
			TextView tv_goods_expire_time = (TextView) view.findViewById(R.id.groupon_order_list_tv_goods_expire_time);
			TextView tv_goods_name = (TextView) view.findViewById(R.id.groupon_order_list_tv_goods_name);
			TextView tv_ordre_sn = (TextView) view.findViewById(R.id.groupon_order_list_tv_ordre_sn);
			TextView tv_total_amount = (TextView) view.findViewById(R.id.groupon_order_list_tv_total_amount);
			TextView tv_total_count = (TextView) view.findViewById(R.id.groupon_order_list_tv_total_count);
			LinearLayout ll_sub = (LinearLayout) view.findViewById(R.id.groupon_order_list_ll_sub);
			LinearLayout ll_paybtn = (LinearLayout) view.findViewById(R.id.groupon_order_list_ll_paybtn);
			
			final Groupon_OrderListBean mOrderListBean = mOrderListBeans.get(position);
			tv_brand_name.setText(mOrderListBean.getBrand_name());
			tv_created_at.setText(mOrderListBean.getCreated_at());
			tv_ordre_sn.setText(mOrderListBean.getOrder_sn());
			tv_total_amount.setText(mOrderListBean.getTotal_amount()+"元");
			tv_total_count.setText(mOrderListBean.getTotal_count());
			tv_goods_expire_time.setText("有效期至："+mOrderListBean.getExpire_time());
			
			ImageView iv_status = (ImageView) view.findViewById(R.id.groupon_order_list_iv_status);
			iv_status.setImageResource(Groupon_StatusUtil.getGrouponOrderStatusResId(mOrderListBean.getStatus()));
			ArrayList<Groupon_OrderListBean.Groupon_OrderListSubBean> mOrderListSubBeans = mOrderListBean.getmOrderListSubBeans();
			// Status "1" gets a pay button and shows only the first sub-item's name. Any other
			// status lists every sub-item with its price, serial number and a coupon link.
			if("1".equals(mOrderListBean.getStatus())){
				if(mOrderListSubBeans.size()!=0){
					tv_goods_name.setText(mOrderListSubBeans.get(0).getGoods_name());
				}
				View view_paybtn = mInflater.inflate(R.layout.groupon_order_list_item_paybtn, null);
				final String amount = mOrderListBean.getTotal_amount();
				final String order_id = mOrderListBean.getOrder_sn();
				Button btn = (Button) view_paybtn.findViewById(R.id.groupon_order_list_btn_pay);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						try {
							// The pay screen's class name is read from XmlParse when the button is
							// clicked and loaded by name. If loading fails, the error is logged
							// and no screen opens.
							Class mLoadClass = Groupon_OrderListAct.this.getClassLoader().loadClass(XmlParse.getIntentPayAction(Groupon_OrderListAct.this));
							Intent intent = new Intent(Groupon_OrderListAct.this, mLoadClass);
							// The produce code comes from shared preferences, with a fixed default
							// when none is stored.
							intent.putExtra("Produce_code", (String)SharedPreferencesUtils.getParam(Groupon_OrderListAct.this, "produce_code", "1063"));
							intent.putExtra("Amount", amount);
							intent.putExtra("Order", order_id);
							startActivity(intent);
						} catch (ClassNotFoundException e) {
							LogUtils.e(e.getMessage(), e.getCause());
						}
					}
				});
				ll_paybtn.addView(view_paybtn);
			}else{
				for(int i=0;i<mOrderListSubBeans.size();i++){
					// Each pass overwrites the title, so the row ends up showing the last
					// sub-item's goods name.
					tv_goods_name.setText(mOrderListSubBeans.get(i).getGoods_name());
					View view_sub = mInflater.inflate(R.layout.groupon_order_list_item_sub, null);
					TextView tv_sub_price = (TextView) view_sub.findViewById(R.id.groupon_order_list_tv_sub_price);
					tv_sub_price.setText(mOrderListSubBeans.get(i).getGoods_price()+"元");
					TextView tv_serial_num = (TextView) view_sub.findViewById(R.id.groupon_order_list_tv_serial_num);
					tv_serial_num.setText(mOrderListSubBeans.get(i).getDummyid());
					
					// Built once per sub-item and captured by its listener, so tapping the serial
					// icon opens the coupon detail for that sub-item.
					final Groupon_CouponListBean mCouponListBean = new Groupon_CouponListBean(mOrderListSubBeans.get(i).getGoods_name(), 
							mOrderListSubBeans.get(i).getDummyid(), mOrderListSubBeans.get(i).getGoods_price(), 
							mOrderListSubBeans.get(i).getExpire_time(), mOrderListSubBeans.get(i).getOrder_status());
					
					ImageView iv_serial = (ImageView) view_sub.findViewById(R.id.groupon_order_list_iv_serial);
					iv_serial.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ActUtils.forwardCouponDetail(Groupon_OrderListAct.this, mCouponListBean);
						}
					});
					ll_sub.addView(view_sub);
				}
			}
			final Groupon_OrderListBean mBean = mOrderListBeans.get(position);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new  Intent(Groupon_OrderListAct.this, Groupon_OrderDetailAct.class);
					intent.putExtra("bean", mBean);
					// Request code 1; onActivityResult looks only at the result code.
					startActivityForResult(intent,1);
				}
			});
			return view;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 from the opened page closes this list as well; any other code keeps it
		// open.
		switch(resultCode){
		case 1:
			this.finish();
			break;
		}
	}
	@Override
	public void onLoadMore() {
		// There is no last item to page from, so the footer is reset without sending a request.
		if(mOrderListBeans.isEmpty()){
			mListView.stopLoadMore();
			return;
		}
		// The last shown order's id is sent where the page number goes in the request.
		String last_id = mOrderListBeans.get(mOrderListBeans.size()-1).getId();
		 mHandle.getOrderList(order_type, last_id+"", page_size+"");
		 mListView.stopLoadMore();
	}
	@Override
	public void onRefresh() {
		isRefresh = true;
		mHandle.getOrderList(order_type, req_page+"",page_size+"");
		// The refresh indicator stops at once, labelled with the current time. The list itself
		// changes only when the callback runs.
		mListView.stopRefresh(DateUtils.currentDate2Second());
	}

}
