/*
 * Shows a paged list of orders fetched through StoreGoodsHandler with order type "2". Each row
 * opens a detail screen when tapped and a shipping screen from its logistics link. onResume asks
 * for page 1 when needRefresh is set, and onLoadMore asks for the next page with isClickMore set.
 * The MallCallBack parses each response into typeBean, total and dataList, then posts to mHandler,
 * which rebinds or refreshes the adapter. When total is ten or fewer, the plain ListView is shown
 * in place of the XListView.
 */
package com.ih.mallstore.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.sellatec.citywallet.ticket.OrderListByTypeBean;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.sellatec.citywallet.view.XListView;

import java.util.ArrayList;

/**
 * 待收货订单列表界面
 */
public class SC_HarvestOrdersAct extends SMallAppFrameAct {

	private LayoutInflater inflater;
	private XListView lv_ordres;
	private OrderAdapter mAdapter;
	private ListView mListView;
	private TextView hint;

	/**
	 * Runs after each successful response. Load-more stays on only while fewer rows are held than
	 * the server total: 20 of 35 keeps it on, and 35 of 35 turns it off. A load-more only notifies
	 * the existing adapter, while any other response binds a new adapter to the current dataList.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			
			if(dataList.size()<total){
				lv_ordres.setPullLoadEnable(true);
			}else{
				lv_ordres.setPullLoadEnable(false);
			}
			if (isClickMore) {
				mAdapter.notifyDataSetChanged();
				isClickMore = false;
			} else {
				mAdapter = new OrderAdapter(dataList);
				lv_ordres.setAdapter(mAdapter);
			}
			if(total==0){
				hint.setVisibility(View.VISIBLE);
				hint.setText("暂时没有待收货订单，您可以继续购物");
			}
			
		}
	};

	/**
	 * total holds the server's order count, pageIndex holds the last page requested (starting at
	 * 1), and isClickMore marks a load-more request that is in flight.
	 */
	private OrderListByTypeBean typeBean = new OrderListByTypeBean();
	private ArrayList<OrderInfoBean> dataList = new ArrayList<OrderInfoBean>();
	private boolean isClickMore = false;
	private int total = 0;
	private int pageIndex = 1;

	private View footView;

	private StoreGoodsHandler mGoodsHandler = new StoreGoodsHandler(this,
			new MallCallBack(this) {

				@Override
				public void doSuccess(String method, String jsonMessage) {
					typeBean = MallStoreJsonUtil
							.getOrderListByTypeJson(jsonMessage);
					// The total is parsed with Integer.parseInt, so a non-numeric total throws
					// NumberFormatException before any list is updated.
					total = Integer.parseInt(typeBean.getTotal());
					// For ten or fewer orders the XListView is hidden and the plain ListView gets
					// its own adapter. That list has no header, so its click handler uses position
					// without an offset.
					if(total<=10){
						dataList = typeBean.getOrderInfoList();
						lv_ordres.setVisibility(View.GONE);
						mListView.setVisibility(View.VISIBLE);
						mAdapter = new OrderAdapter(dataList);
						mListView.setAdapter(mAdapter);
					}
					
					// A load-more page is appended to dataList, and any other response replaces
					// it. pageIndex is not reset here; a refresh in onResume sets it back to page 1
					// before fetching.
					if(isClickMore) {
						// These rows go into the same list instance the adapter was built on, so
						// notifyDataSetChanged in mHandler is enough to show them.
						ArrayList<OrderInfoBean> newList = typeBean.getOrderInfoList();
						for (int i = 0; i < newList.size(); i++) {
							dataList.add(newList.get(i));
						}
						lv_ordres.stopLoadMore();
					} else {
						dataList = typeBean.getOrderInfoList();
					}
					// This re-reads the same server total; for lists of up to ten it has no effect
					// beyond the assignment above.
					if(dataList.size()<=10){
						total = Integer.parseInt(typeBean.getTotal());
					}
					mHandler.sendEmptyMessage(0);
				}
				
				@Override
				public void doFailure(String method, String jsonMessage) {
					// Undoes the increment made in onLoadMore so a retry asks for the same page.
					// If page 3 fails, pageIndex returns to 2 and the next load-more requests 3
					// again.
					lv_ordres.stopLoadMore();
					if (isClickMore) {
						isClickMore = false;
						pageIndex--;
					}
					super.doFailure(method, jsonMessage);
				}
				
				@Override
				public void doHTTPException(String method, String jsonMessage) {
					// Applies the same rollback as doFailure when the request ends in an HTTP
					// exception.
					lv_ordres.stopLoadMore();
					if (isClickMore) {
						isClickMore = false;
						pageIndex--;
					}
					super.doHTTPException(method, jsonMessage);
				}
			});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for OrderAdapter.getView, which inflates its rows with it.
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setContentView(R.layout.sc_app_lv_layout);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// needRefresh is not set anywhere in this class. Resetting pageIndex with isClickMore
		// false makes the response replace dataList rather than append to it.
		if(needRefresh){
			pageIndex = 1;
			mGoodsHandler.getOrderListByType("2", "1");
		}
		
	}

	private void initView() {
		ClickLister clickLister = new ClickLister();
		_setHeaderTitle("待收货订单");
		lv_ordres = (XListView) findViewById(R.id.c_app_lv);
		// Pull-to-refresh is disabled, which is why onRefresh below does nothing.
		lv_ordres.setPullRefreshEnable(false);
		mListView = (ListView) findViewById(R.id.c_app_listview);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
	
				// Only the order code and the harvest flag are passed to the detail screen, in a
				// fresh bean.
				Intent intent = new Intent();
				intent.setClass(SC_HarvestOrdersAct.this,SC_HarvestOrdersDetailAct.class);
				OrderInfoBean infoBean = new OrderInfoBean();
				infoBean.setCode(dataList.get(position).getCode());
				infoBean.setHarvestOrders(true);
				intent.putExtra("社区参数bean", infoBean);
				startActivity(intent);				
			}
		});
		lv_ordres.setXListViewListener(new XListView.IXListViewListener() {
			// 下拉刷新监听
			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				// The flag must be set before the request so the callback appends the page. The
				// pre-increment makes the request ask for the next page, for example 1 becomes 2.
				isClickMore = true;
				
				mGoodsHandler.getOrderListByType("2",
						String.valueOf(++pageIndex));
			}
		});

		lv_ordres.setOnItemClickListener(clickLister);
		hint=(TextView)findViewById(R.id.hint);
	}

	private class ClickLister implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			
			// XListView 带头部，位置需减一
			Intent intent = new Intent();
			intent.setClass(SC_HarvestOrdersAct.this,SC_HarvestOrdersDetailAct.class);
			OrderInfoBean infoBean = new OrderInfoBean();
			infoBean.setCode(dataList.get(position-1).getCode());
			infoBean.setHarvestOrders(true);
			intent.putExtra("社区参数bean", infoBean);
			startActivity(intent);
			
		}
	}

	private class OrderAdapter extends BaseAdapter {

		/**
		 * Holds the list reference passed in, not a copy, so later appends to that list show up
		 * after a notify.
		 */
		final ArrayList<OrderInfoBean> dataList;
		public OrderAdapter(ArrayList<OrderInfoBean> mList) {
			this.dataList = mList;
		}

		@Override
		public int getCount() {
			return dataList.size() > 0 ? dataList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			ViewHolder vh;

			// A row is inflated only when no recycled view is given. Its four views are looked up
			// once and cached in the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.sc_harvest_orders_item_layout,
						null);
				vh = new ViewHolder();
				vh.tv_date = (TextView) convertView
						.findViewById(R.id.h_harvest_orders_item_date_iv);
				vh.tv_number = (TextView) convertView
						.findViewById(R.id.h_harvest_orders_item_number_iv);
				vh.tv_price = (TextView) convertView
						.findViewById(R.id.h_harvest_orders_item_price_iv);
				vh.logistics_info=(TextView)convertView.findViewById(R.id.logistics_info);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			// The listener is set again on every bind, so a recycled row opens the shipping screen
			// for its current position and not the one it was first built for.
			vh.logistics_info.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(SC_HarvestOrdersAct.this,SC_ShippingDetail.class);
					intent.putExtra("orderCode", dataList.get(position).getCode());
					startActivity(intent);
				}
			});
			vh.tv_date
					.setText("订单时间：" + dataList.get(position).getTimestamp());
			vh.tv_number.setText("订单编号：" + dataList.get(position).getCode());
			vh.tv_price.setText("￥" + dataList.get(position).getAmount());
			vh.logistics_info.setVisibility(View.VISIBLE);
			return convertView;
		}

		class ViewHolder {
			TextView tv_date;
			TextView tv_number;
			TextView tv_price;
			TextView logistics_info;
		}
	}
}
