/*
 * Lists completed orders (order type "3") page by page. onResume requests page 1, onLoadMore
 * requests the next page, and the StoreGoodsHandler callback merges each response into dataList.
 * One adapter over dataList serves both a plain ListView and a pull-to-load XListView. The
 * load-more listener and the callbacks share isClickMore and pageIndex, which decide whether a
 * response appends or replaces. Tapping a row opens the order detail screen with that order's
 * code.
 */
package com.ih.mallstore.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.sellatec.citywallet.ticket.OrderListByTypeBean;
import com.sellatec.citywallet.view.XListView;

import java.util.ArrayList;

/**
 * 已完成订单列表界面（订单类型 3），每页 10 条，上拉加载下一页；点击进入订单详情。
 */
public class SC_FinishOrdersAct extends SMallAppFrameAct {

	private XListView lv_orders;
	private ListView mListView;
	private TextView hint;
	private OrderAdapter mAdapter = new OrderAdapter();
	private ArrayList<OrderInfoBean> dataList = new ArrayList<OrderInfoBean>();
	/**
	 * Total order count reported by the server; it picks which list is shown and when load-more
	 * stops.
	 */
	private int total = 0;
	private int pageIndex = 1;
	/**
	 * Set just before a next-page request so the callback appends instead of replacing; every
	 * callback path clears it.
	 */
	private boolean isClickMore = false;

	private StoreGoodsHandler mGoodsHandler = new StoreGoodsHandler(this, new MallCallBack(this) {

		@Override
		public void doSuccess(String method, String jsonMessage) {
			OrderListByTypeBean typeBean = MallStoreJsonUtil.getOrderListByTypeJson(jsonMessage);
			try {
				// A missing or non-numeric total counts as 0, which shows the empty hint below.
				total = Integer.parseInt(typeBean.getTotal());
			} catch (NumberFormatException e) {
				total = 0;
			}
			ArrayList<OrderInfoBean> list = typeBean.getOrderInfoList();
			if (list == null) {
				list = new ArrayList<OrderInfoBean>();
			}
			if (isClickMore) {
				dataList.addAll(list);
				lv_orders.stopLoadMore();
				isClickMore = false;
			} else {
				// A first-page response replaces the whole list. The adapter reads the dataList
				// field, so it sees the new list after notifyDataSetChanged.
				dataList = list;
				pageIndex = 1;
			}
			// 十条以内用普通列表显示，多于十条用可上拉加载的列表
			if (total <= 10) {
				lv_orders.setVisibility(View.GONE);
				mListView.setVisibility(View.VISIBLE);
				mListView.setAdapter(mAdapter);
			} else {
				mListView.setVisibility(View.GONE);
				lv_orders.setVisibility(View.VISIBLE);
				// Load-more stays enabled while fewer rows are loaded than the total. For example,
				// with a total of 25, 10 and 20 loaded rows keep it on and 25 turns it off.
				lv_orders.setPullLoadEnable(dataList.size() < total);
				// The XListView adapter is attached once; later pages only need
				// notifyDataSetChanged.
				if (lv_orders.getAdapter() == null) {
					lv_orders.setAdapter(mAdapter);
				}
			}
			mAdapter.notifyDataSetChanged();
			if (total == 0) {
				hint.setVisibility(View.VISIBLE);
				hint.setText("暂时没有已完成订单，您可以继续购物");
			} else {
				hint.setVisibility(View.GONE);
			}
		}

		@Override
		public void doFailure(String method, String jsonMessage) {
			lv_orders.stopLoadMore();
			if (isClickMore) {
				// onLoadMore already incremented pageIndex before sending, so a failed next-page
				// request steps it back. The next pull then asks for the same page again: for
				// example, 2 became 3 and returns to 2.
				pageIndex--;
			}
			isClickMore = false;
			super.doFailure(method, jsonMessage);
		}

		@Override
		public void doHTTPException(String method, String jsonMessage) {
			// Same rollback as doFailure, for HTTP errors.
			lv_orders.stopLoadMore();
			if (isClickMore) {
				pageIndex--;
			}
			isClickMore = false;
			super.doHTTPException(method, jsonMessage);
		}
	});

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sc_app_lv_layout);
		_setHeaderTitle("已完成订单");
		hint = (TextView) findViewById(R.id.hint);
		lv_orders = (XListView) findViewById(R.id.c_app_lv);
		// Only pull-up loading is used, so onRefresh below stays empty.
		lv_orders.setPullRefreshEnable(false);
		lv_orders.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				isClickMore = true;
				// Pre-increment: starting from page 1, the first pull requests page "2".
				mGoodsHandler.getOrderListByType("3", String.valueOf(++pageIndex));
			}
		});
		// XListView 带头部，位置需减一
		lv_orders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openDetail(position - 1);
			}
		});
		mListView = (ListView) findViewById(R.id.c_app_listview);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openDetail(position);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needRefresh) {
			// needRefresh is inherited from SMallAppFrameAct. When it is set, the list reloads
			// from page 1 and the response replaces the rows already shown.
			mGoodsHandler.getOrderListByType("3", "1");
		}
	}

	private void openDetail(int position) {
		// Ignores taps outside the data rows; for example, the XListView header maps to -1 after
		// the shift.
		if (position < 0 || position >= dataList.size()) {
			return;
		}
		// A fresh bean carries only the order code and the finished flag to the detail screen, not
		// the whole list entry.
		OrderInfoBean infoBean = new OrderInfoBean();
		infoBean.setCode(dataList.get(position).getCode());
		infoBean.setFinishOrders(true);
		Intent intent = new Intent(this, SC_HarvestOrdersDetailAct.class);
		intent.putExtra("社区参数bean", infoBean);
		startActivity(intent);
	}

	private class OrderAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataList.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are inflated once and reused. Every field is set again on each call, and the
			// logistics view is always hidden for finished orders.
			if (convertView == null) {
				convertView = LayoutInflater.from(SC_FinishOrdersAct.this).inflate(
						R.layout.sc_harvest_orders_item_layout, null);
			}
			OrderInfoBean bean = dataList.get(position);
			((TextView) convertView.findViewById(R.id.h_harvest_orders_item_date_iv)).setText("订单时间：" + bean.getTimestamp());
			((TextView) convertView.findViewById(R.id.h_harvest_orders_item_number_iv)).setText("订单编号：" + bean.getCode());
			((TextView) convertView.findViewById(R.id.h_harvest_orders_item_price_iv)).setText("￥" + bean.getAmount());
			convertView.findViewById(R.id.logistics_info).setVisibility(View.GONE);
			return convertView;
		}
	}
}
