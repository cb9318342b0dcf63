/*
 * Shows the user's ticket orders as a paged list. Each request sends an offset: "0" on start and
 * on pull-to-refresh, and the current list size on load-more. The shared flags isRefresh and
 * isClickMore tell httpCallback which kind of request a reply belongs to. httpCallback either
 * appends to or replaces list, records the server's total and signals mHandler. mHandler then
 * enables or disables load-more and refreshes or rebuilds the adapter. Tapping a row opens
 * Center_OrderDetail for a result: code 1 patches that row's status, and code 2 reloads from
 * offset "0".
 */
package com.sellatec.citywallet.ticket;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.paywallet.bean.QueryOrderBean;
import com.ih.paywallet.bean.TicketOrdersBean;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.view.XListView;

import java.util.ArrayList;

/**
 * 我的订单页面
 * 
 * 
 */
public class Center_OrderListAct extends AT_AppFrameAct {

	public static final String TITLE_NAME = "订单列表";

	private XListView mListView;

	private ListAdapter mAdapter;

	private QueryOrderBean mQueryOrderBean;

	/**
	 * The server-reported order count. It is compared with list.size() to decide whether more
	 * pages can be loaded.
	 */
	private int total = 0;
	private boolean isClickMore = false;
	private boolean isRefresh = false;

	private View footView;

	private LayoutInflater mInflater;

	private TicketHandler mTicketHandler = new TicketHandler(this, this);

	private ArrayList<TicketOrdersBean> list = new ArrayList<TicketOrdersBean>();

	public Center_OrderListAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.order_list_act);
		
		initView();

		mTicketHandler.getOrders("0");
	}

	private void initView() {

		AdapterView.OnItemClickListener listener = new Listener();
		mListView = (XListView) this.findViewById(R.id.at_order_list_list);
		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				isRefresh = true;
				mTicketHandler.getOrders("0");
			}

			@Override
			public void onLoadMore() {
				isClickMore = true;
				// The offset is the number of orders already shown. For example, with 10 rows
				// loaded the request is getOrders("10").
				mTicketHandler.getOrders(list.size() + "");
			}
		});
		mListView.setOnItemClickListener(listener);
	}

	class Listener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

		}
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {

			// For example, with total 25, 10 loaded rows enable load-more, while 25 rows disable
			// it.
			if (list.size() < total) {
				mListView.setPullLoadEnable(true);
			} else if (list.size() >= total) {
				mListView.setPullLoadEnable(false);
			}
			// Load-more appends into the same ArrayList the adapter holds, so a notify is enough.
			// A refresh replaces list with a new object, so the adapter has to be rebuilt to see
			// it.
			if (isClickMore) {
				mAdapter.notifyDataSetChanged();
				isClickMore = false;
			} else {
				mAdapter = new ListAdapter(Center_OrderListAct.this, list);
				mListView.setAdapter(mAdapter);
				isRefresh = false;
			}
		};
	};

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);

		mListView.removeFooterView(footView);
		try {
			if (isRefresh) {
				mListView.stopRefresh();
			}
			mQueryOrderBean = TicketJsonUtil.getOrdersByJson(result);

			ArrayList<TicketOrdersBean> newList = new ArrayList<TicketOrdersBean>();

			if (isClickMore) {
				newList = mQueryOrderBean.getmOrderBeans();
				for (int i = 0; i < newList.size(); i++) {

					list.add(newList.get(i));
				}
				mListView.stopLoadMore();
			} else {
				// This replaces the reference; the current adapter keeps showing the old list
				// until mHandler rebuilds it.
				list = mQueryOrderBean.getmOrderBeans();
			}
			// total is only re-read while list holds 10 or fewer orders. For example, a first page
			// of 10 with total "25" sets total to 25, but after a load-more brings the list to 20
			// the stored 25 is kept.
			if (list.size() <= 10) {
				total = Integer.parseInt(mQueryOrderBean.getTotal());
			}
		} catch (GlbsHttpRequestFailureException e) {
			e.printStackTrace();
		} catch (GlbsServerReturnCodeFaitureError e) {
			e.printStackTrace();
		} catch (GlbsServerReturnJsonError e) {
			e.printStackTrace();
		}
		// A failed load more stops its footer as well; the handler clears the flag.
		if (isClickMore) {
			mListView.stopLoadMore();
		}
		// Sent even after a parse failure, so the adapter is still refreshed or rebuilt from
		// whatever list holds.
		mHandler.sendEmptyMessage(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 1:
			// Each row whose order_id matches the returned id gets the new status. mHandler then
			// rebuilds the adapter, because isClickMore is false here.
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getOrder_id()
						.equals(data.getStringExtra("order_id"))) {
					list.get(i).setOrder_status(
							data.getStringExtra("order_status"));
				}
			}

			mHandler.sendEmptyMessage(0);
			break;

		case 2:
			isRefresh = true;
			mTicketHandler.getOrders("0");
			break;
		default:
			break;
		}
	}

	/**
	 * 列表adapter
	 * 
	 * 
	 */
	class ListAdapter extends BaseAdapter {
		private LayoutInflater mLayoutInflater;

		private ArrayList<TicketOrdersBean> mList;

		private Context mContext;

		public ListAdapter(Context context, ArrayList<TicketOrdersBean> list) {
			mContext = context;
			mList = list;
			mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row view is inflated for every position; convertView is not reused.
			View view = mLayoutInflater.inflate(R.layout.order_list_item, null);

			ListHolder mListHolder = new ListHolder();

			mListHolder.mOrderIDTv = (TextView) view
					.findViewById(R.id.at_order_list_item_tv_orderid);
			mListHolder.mTimeTv = (TextView) view
					.findViewById(R.id.at_order_list_item_tv_time);
			mListHolder.mDateTv = (TextView) view
					.findViewById(R.id.at_order_list_item_tv_date);
			mListHolder.mDayTv = (TextView) view
					.findViewById(R.id.at_order_list_item_tv_day);
			mListHolder.mPriceTv = (TextView) view
					.findViewById(R.id.at_order_list_item_tv_price);
			mListHolder.mStateIv = (ImageView) view
					.findViewById(R.id.at_order_list_item_iv_state);

			final TicketOrdersBean bean = mList.get(position);

			mListHolder.mOrderIDTv.setText(bean.getOrder_id());
			mListHolder.mTimeTv.setText(bean.getTime());
			mListHolder.mDateTv.setText(bean.getDate());
			mListHolder.mDayTv.setText(bean.getDay());
			mListHolder.mPriceTv.setText("￥"
					+ ActUtil.noDecimal(bean.getOrder_amount(), false));

			// Status "1" shows the pay button image. Every other status gets an image chosen by
			// SampleUtil.
			if ("1".equals(bean.getOrder_status())) {
				mListHolder.mStateIv
						.setImageResource(R.drawable.at_order_list_btn_pay_selector);

			} else {
				mListHolder.mStateIv.setImageResource(SampleUtil
						.getOrderStatusResID(bean.getOrder_status()));
			}

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Bundle bundle = new Bundle();
					bundle.putString("order_id", bean.getOrder_id());
					bundle.putString("from", "list");
					// The detail screen compares this number with 1 to decide whether to show its
					// total section. The status string must parse as an int here.
					bundle.putInt("state",
							Integer.parseInt(bean.getOrder_status()));

					Intent i = new Intent(Center_OrderListAct.this,
							Center_OrderDetail.class);
					i.putExtras(bundle);
					startActivityForResult(i, 0);

				}
			});

			return view;
		}

		class ListHolder {
			TextView mOrderIDTv;
			TextView mFromCityTv;
			TextView mToCityTv;
			TextView mTimeTv;
			TextView mDateTv;
			TextView mDayTv;
			TextView mPriceTv;
			ImageView mStateIv;
		}

	}

}
