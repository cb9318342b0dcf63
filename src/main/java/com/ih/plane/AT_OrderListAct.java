/*
 * Lists the user's flight orders and opens a detail screen for the order tapped.
 * mOrderHandler.getList is called on every onResume and on each pull-down. On the response for
 * method_getPlaneOrderList, httpCallback refills mOrderList in place and notifies ListAdapter,
 * which reads the same list. stateOf and priceOf turn a bean's string fields into a state code and
 * a price label, with a fallback for text that won't parse.
 */
package com.ih.plane;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.citywallet.plane.bean.AT_OrderBean;
import com.ih.plane.bean.AT_ReqOrderBean;
import com.ih.plane.http.OrderHandler;
import com.ih.plane.util.JsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.view.XListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机票订单列表 (order.getList). An order waiting for payment (state 1) opens AT_OrderInfoAAct, where it
 * is paid or cancelled; any other order opens AT_OrderInfoBAct with its order_code, state and
 * price. Pulling the list down asks for it again.
 */
public class AT_OrderListAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "我的订单";
	/** 待支付 */
	private static final int STATE_UNPAID = 1;

	private XListView mListView;
	private ListAdapter mAdapter;
	private OrderHandler mOrderHandler;
	/**
	 * ListAdapter holds this same reference, so httpCallback clears and refills it rather than
	 * assigning a new list, which the adapter would not see.
	 */
	private ArrayList<AT_OrderBean> mOrderList = new ArrayList<AT_OrderBean>();
	/**
	 * Records a pull, so the next list response stops the refresh header; a request from onResume
	 * alone leaves the header untouched.
	 */
	private boolean isRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_order_list_act);
		mOrderHandler = new OrderHandler(this, this);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asked again on each return, so a paid or cancelled order shows its new state.
		mOrderHandler.getList();
	}

	private void initView() {
		mListView = (XListView) findViewById(R.id.at_order_list_list);
		mAdapter = new ListAdapter(this, mOrderList);
		mListView.setAdapter(mAdapter);
		// Loading more is off because one response carries the whole list; if onLoadMore is still
		// reached, it only calls stopLoadMore.
		mListView.setPullLoadEnable(false);
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				isRefresh = true;
				mOrderHandler.getList();
			}

			@Override
			public void onLoadMore() {
				mListView.stopLoadMore();
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object item = parent.getItemAtPosition(position);
				if (item instanceof AT_OrderBean) {
					openOrder((AT_OrderBean) item);
				}
			}
		});
	}

	private void openOrder(AT_OrderBean bean) {
		Intent intent = new Intent();
		if (stateOf(bean) == STATE_UNPAID) {
			AT_ReqOrderBean mReqOrderBean = new AT_ReqOrderBean();
			mReqOrderBean.setOrder_code(bean.getOrder_code());
			mReqOrderBean.setOrderList(true);
			intent.setClass(this, AT_OrderInfoAAct.class);
			intent.putExtra("社区参数bean", mReqOrderBean);
		} else {
			intent.setClass(this, AT_OrderInfoBAct.class);
			intent.putExtra("order_code", bean.getOrder_code());
			// The state goes as the parsed int, so a state that won't parse arrives as -1.
			intent.putExtra("state", stateOf(bean));
			// The price goes as the raw amount string, not the rounded label that priceOf shows in
			// the row.
			intent.putExtra("price", bean.getAmount());
		}
		startActivity(intent);
	}

	/**
	 * Any non-numeric state, including the empty string optString gives for a missing field, maps
	 * to -1, which matches no case in getView and never equals STATE_UNPAID.
	 */
	private static int stateOf(AT_OrderBean bean) {
		try {
			return Integer.parseInt(bean.getState());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Rounds to whole yuan for the row: "1280.5" shows ￥1281 and "1280.4" shows ￥1280; an amount
	 * that doesn't parse shows nothing.
	 */
	private static String priceOf(AT_OrderBean bean) {
		try {
			return "￥" + Math.round(Double.parseDouble(bean.getAmount()));
		} catch (NumberFormatException e) {
			return "";
		}
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		if (Constantparams.method_getPlaneOrderList.equals(reqUrl)) {
			if (isRefresh) {
				isRefresh = false;
				mListView.stopRefresh();
			}
			// Cleared before parsing, so a response that fails partway leaves only the orders read
			// before the error, and an empty array empties the screen.
			mOrderList.clear();
			try {
				JSONArray jsonArray = new JSONArray(JsonUtil.getJSONData(result));
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject obj = jsonArray.getJSONObject(i);
					AT_OrderBean bean = new AT_OrderBean();
					bean.setOrder_code(obj.optString("order_code"));
					// A missing amount becomes "0", so the row shows ￥0 rather than nothing; other
					// missing fields become empty strings.
					bean.setAmount(obj.optString("amount", "0"));
					bean.setOrder_time(obj.optString("order_time"));
					bean.setDepart_time(obj.optString("depart_time"));
					bean.setState(obj.optString("state"));
					bean.setDeparture(obj.optString("departure"));
					bean.setDestination(obj.optString("destination"));
					mOrderList.add(bean);
				}
			} catch (JSONException e) {
				_setShowToast("订单数据有误");
			}
			mAdapter.notifyDataSetChanged();
			if (mOrderList.isEmpty()) {
				_setShowToast("暂无订单");
			}
		}
	}

	/**
	 * Reads the activity's mOrderList by reference, so each notifyDataSetChanged shows the latest
	 * parse.
	 */
	class ListAdapter extends BaseAdapter {
		private LayoutInflater mLayoutInflater;
		private ArrayList<AT_OrderBean> mList;

		public ListAdapter(Context context, ArrayList<AT_OrderBean> list) {
			mList = list;
			mLayoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView != null ? convertView
					: mLayoutInflater.inflate(R.layout.at_order_list_item, parent, false);
			AT_OrderBean bean = mList.get(position);
			((TextView) view.findViewById(R.id.at_order_list_item_tv_orderid)).setText(bean.getOrder_code());
			((TextView) view.findViewById(R.id.at_order_list_item_tv_from_city)).setText(bean.getDeparture());
			((TextView) view.findViewById(R.id.at_order_list_item_tv_to_city)).setText(bean.getDestination());
			// depart_time is "yyyy-MM-dd HH:mm": "2014-03-08 07:30" shows 2014年03月, 08 and 07:30.
			String departTime = bean.getDepart_time();
			// An empty or date-only value splits into one element, so the time shows empty.
			String[] dateTime = departTime.split(" ");
			String date = dateTime[0];
			// Dates shorter than ten characters, such as an empty depart_time, skip the date and
			// day fields; the substrings assume the fixed yyyy-MM-dd layout.
			if (date.length() >= 10) {
				((TextView) view.findViewById(R.id.at_order_list_item_tv_date)).setText(date.substring(0, 4) + "年" + date.substring(5, 7) + "月");
				((TextView) view.findViewById(R.id.at_order_list_item_tv_day)).setText(date.substring(8, 10));
			}
			((TextView) view.findViewById(R.id.at_order_list_item_tv_time)).setText(dateTime.length > 1 ? dateTime[1] : "");
			((TextView) view.findViewById(R.id.at_order_list_item_tv_price)).setText(priceOf(bean));
			TextView stateTv = (TextView) view.findViewById(R.id.at_order_list_state);
			ImageView stateIv = (ImageView) view.findViewById(R.id.at_order_list_item_iv_state);
			// -1 from stateOf and any code not listed fall to default, which blanks both views so
			// that a recycled row doesn't keep its old state.
			switch (stateOf(bean)) {
			case 0:
				stateTv.setText("已支付");
				stateIv.setImageResource(R.drawable.at_order_list_btn_paid);
				break;
			case STATE_UNPAID:
				stateTv.setText("待支付");
				stateIv.setImageResource(R.drawable.at_order_list_btn_pay_selector);
				break;
			case 2:
				stateTv.setText("已退款");
				stateIv.setImageResource(R.drawable.at_order_list_btn_refunded);
				break;
			case 3:
				stateTv.setText("已取消");
				stateIv.setImageResource(R.drawable.at_order_list_btn_canceled);
				break;
			case 9:
				stateTv.setText("已完成");
				stateIv.setImageResource(R.drawable.at_order_list_btn_yiwancheng);
				break;
			default:
				stateTv.setText("");
				stateIv.setImageDrawable(null);
				break;
			}
			return view;
		}
	}
}
