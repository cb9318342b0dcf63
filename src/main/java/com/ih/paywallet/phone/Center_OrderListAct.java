/*
 * Shows the current user's order list and opens a detail screen for a tapped order. onCreate sets
 * up the list view, builds the request handler and asks it for the order list. The success
 * callback parses the response into the shared list field and sets a new adapter over it. The
 * adapter reads that same list, and the item listener passes the bean at the tapped position to
 * PayPhone_OrderDetailAct.
 */
package com.ih.paywallet.phone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.ih.paywallet.R;
import com.ih.paywallet.bean.QueryOrderBean;
import com.ih.paywallet.bean.TicketOrdersBean;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.handler.WalletCallBack;
import com.sellatec.citywallet.util.ActUtil;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class Center_OrderListAct extends WalletAppFrameAct {
	protected EbpServiceReqHandler mEbpServiceReqHandler;
	private ListView mListView;
	private ListAdapter mAdapter;
	/**
	 * Shared by the parser, each new adapter and the click listener; parsed orders are appended
	 * here and never cleared.
	 */
	private ArrayList<TicketOrdersBean> list = new ArrayList<TicketOrdersBean>();
	private LayoutInflater mInflater;
	private int total = 0;
	private View footView;
	public static final String TITLE_NAME = "订单列表";
	private QueryOrderBean mQueryOrderBean;
	private boolean isClickMore = false;
	private boolean isRefresh = false;

	@Override
	public void httpCallback(String reqUrl, String result) {
		// Handles this method name the same way doSuccess below does, for responses that reach the
		// activity's own callback.
		if ("ih.ebp.query.getOrderList".equals(reqUrl)) {
			CampusServiceParseJson.parseOrderList(result, list);
			mAdapter = new ListAdapter(this, list);
			mListView.setAdapter(mAdapter);
		}
	}

	private void initHandler() {
		// doSuccess parses the order list reply into list and sets a new adapter, so mListView
		// must be set before any reply arrives.
		mEbpServiceReqHandler = new EbpServiceReqHandler(this, new WalletCallBack(this) {
			@Override
			public void doSuccess(String method, String jsonMessage) {
				if ("ih.ebp.query.getOrderList".equals(method)) {
					CampusServiceParseJson.parseOrderList(jsonMessage, list);
					mAdapter = new ListAdapter(Center_OrderListAct.this, list);
					mListView.setAdapter(mAdapter);
				}
			}
		});
	}

	/**
	 * Rebuilds the adapter from list for any message it receives, whatever the message holds.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mAdapter = new ListAdapter(Center_OrderListAct.this, list);
			mListView.setAdapter(mAdapter);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ebp_order_list_act);
		_setHeaderTitle("手机缴费");
		// initView runs before the request so mListView exists for the callback. initHandler runs
		// before getOrderList because the handler field is null until then.
		initView();
		initHandler();
		mEbpServiceReqHandler.getOrderList();
	}

	private void initView() {
		Listener listener = new Listener();
		mListView = (ListView) findViewById(R.id.at_order_list_list);
		mListView.setOnItemClickListener(listener);
	}

	/**
	 * Maps a numeric status to a label and a color. Codes other than 0, 1, 2, 4, 7 and 8 leave the
	 * TextView as it was, and a null or non-numeric status makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public static void getOrderStatusResID(String status, final TextView tv) {
		switch (Integer.parseInt(status)) {
		case 0:
			tv.setTextColor(Color.rgb(121, 165, 167));
			tv.setText("未支付");
			break;
		case 1:
			tv.setTextColor(Color.rgb(62, 122, 56));
			tv.setText("已支付");
			break;
		case 2:
			tv.setTextColor(Color.rgb(62, 122, 56));
			tv.setText("充值成功");
			break;
		case 4:
			tv.setTextColor(Color.rgb(121, 165, 167));
			tv.setText("已取消");
			break;
		case 7:
			tv.setTextColor(Color.RED);
			tv.setText("充值失败（待退款）");
			break;
		case 8:
			tv.setTextColor(Color.RED);
			tv.setText("充值失败（已退款）");
			break;
		default:
			break;
		}
	}

	/**
	 * Holds the list it is given by reference, so it shows the same objects the activity parses
	 * into.
	 */
	class ListAdapter extends BaseAdapter {
		private Context mContext;
		private LayoutInflater mLayoutInflater;
		private ArrayList<TicketOrdersBean> mList = null;

		public ListAdapter(Context context, ArrayList<TicketOrdersBean> list) {
			mContext = context;
			mList = list;
			mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call without reusing convertView, so each holder
			// lives only for this call.
			View view = mLayoutInflater.inflate(R.layout.ebp_order_list_item, null);
			ListHolder mListHolder = new ListHolder();
			mListHolder.mOrderIDTv = (TextView) view.findViewById(R.id.at_order_list_item_tv_orderid);
			mListHolder.mTimeTv = (TextView) view.findViewById(R.id.at_order_list_item_tv_time);
			mListHolder.mDateTv = (TextView) view.findViewById(R.id.at_order_list_item_tv_date);
			mListHolder.mDayTv = (TextView) view.findViewById(R.id.at_order_list_item_tv_day);
			mListHolder.mPriceTv = (TextView) view.findViewById(R.id.at_order_list_item_tv_price);
			mListHolder.mStateIv = (TextView) view.findViewById(R.id.at_order_list_item_iv_state);
			mListHolder.mPayTv = (TextView) view.findViewById(R.id.at_order_list_item_tv_pay);

			TicketOrdersBean bean = mList.get(position);

			mListHolder.mOrderIDTv.setText(bean.getOrderName());
			mListHolder.mTimeTv.setText(bean.getTime());
			mListHolder.mDateTv.setText(bean.getDate());
			mListHolder.mDayTv.setText(bean.getDay());
			mListHolder.mPayTv.setText(ActUtil.twoDecimal(bean.getActualPay()));
			mListHolder.mPriceTv.setText(ActUtil.twoDecimal(bean.getPrice()));
			// The state text and color come from the orderStatus string the parser stored in the
			// bean.
			getOrderStatusResID(bean.getOrderStatu(), mListHolder.mStateIv);
			return view;
		}

		class ListHolder {
			TextView mOrderIDTv, mFromCityTv, mToCityTv, mTimeTv, mDateTv, mDayTv, mPriceTv, mPayTv, mStateIv;
		}
	}

	class Listener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent();
			intent.setClass(Center_OrderListAct.this, PayPhone_OrderDetailAct.class);
			// The cast succeeds only if TicketOrdersBean is Serializable. position indexes the
			// same list the adapter displays.
			intent.putExtra("bean", (Serializable) list.get(position));
			startActivity(intent);
		}
	}
}
