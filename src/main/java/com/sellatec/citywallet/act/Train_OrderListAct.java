/*
 * Shows the user's train orders in a pull-to-refresh list and sends taps to order detail or
 * payment screens. Every load goes through TrainHandler.orderGet, and every reply comes back
 * through httpCallback. That method parses the JSON array into orderList, the one list the adapter
 * reads directly. The isRefresh and isLoadMore flags record which gesture started the pending
 * request, so the reply can stop the right indicator and, for a refresh, clear the old rows first.
 * Each row picks a status icon for its order, and status 1 both turns the icon into a pay button
 * and sends row taps to a different detail screen.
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
import android.widget.TextView;

import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.sellatec.citywallet.bean.Train_OrderListBean;
import com.sellatec.citywallet.bean.Train_PassengerBean;
import com.sellatec.citywallet.bean.Trian_ReqOrderBean;
import com.sellatec.citywallet.plane.act.AT_AppFrameAct;
import com.sellatec.citywallet.plane.http.TrainHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.view.XListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Train_OrderListAct extends AT_AppFrameAct {
	public static final String TITLE_NAME="订单列表";
	private OrderInfoBean infoBean;
	private XListView lv_news;
	/**
	 * Set by the XListView callbacks and cleared in httpCallback; both are false for the first
	 * load started in onCreate, so that reply only appends to the empty list and stops no
	 * indicator.
	 */
	private boolean isRefresh=false,isLoadMore=false;
	private TrainHandler mTrainHandler=new TrainHandler(GLOBAL_CONTEXT, this);
	/**
	 * Shared with ListAdapter by reference, so rows added or cleared here show up after
	 * notifyDataSetChanged without giving the adapter a new list.
	 */
	private ArrayList<Train_OrderListBean> orderList=new ArrayList<Train_OrderListBean>();
	private ArrayList<Train_PassengerBean> mPassengerList=new ArrayList<Train_PassengerBean>();
	private ListAdapter mAdapter;
	
	public Train_OrderListAct() {
		super(1);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_order_list_act);
		// An empty id asks for the first page of orders.
		mTrainHandler.orderGet("");
		initView();
	}
	
	private void initView(){
		Listener listener=new Listener();
		lv_news=(XListView) findViewById(R.id.at_order_list_list);
		mAdapter = new ListAdapter(GLOBAL_CONTEXT, orderList);
		lv_news.setAdapter(mAdapter);
		lv_news.setOnItemClickListener(listener);
		lv_news.setPullLoadEnable(true);
		lv_news.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				isRefresh=true;
				// The list is not cleared here; httpCallback clears it only when a successful
				// reply arrives, so the old rows stay on screen until then.
				mTrainHandler.orderGet("");
			}
			
			@Override
			public void onLoadMore() {
				isLoadMore=true;
				if (orderList.size()!=0) {
					// The id of the last loaded order is the cursor for the next page; with no
					// orders loaded this falls back to the first-page request.
					mTrainHandler.orderGet(orderList.get(orderList.size()-1).getId());
				}else {
					mTrainHandler.orderGet("");
				}
			}
		});
	}

	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Replies for other request URLs are left to the base class.
		if(Constantparams.method_train_orderGet.equals(reqUrl)){
			String return_code=JsonUtil.getJSONCode(result);
			// On a non-"0" code the refresh/load-more flags are reset and the header/footer
			// are stopped without touching the list; the code itself is shown as the toast.
			if ("0".equals(return_code)) {
				if (isRefresh) {
					isRefresh=false;
					lv_news.stopRefresh();
					// Cleared only after the code check, so a refresh that gets an error code
					// keeps the current rows.
					orderList.clear();
				}
				if (isLoadMore) {
					isLoadMore=false;
					lv_news.stopLoadMore();
				}
				String data=JsonUtil.getJSONData(result);
				try {
					// The data field must be a JSON array of order objects; each key is copied
					// only if present, so a missing key leaves that bean field unset.
					JSONArray jsonArray = new JSONArray(data);
					JSONObject jsonObject=null;
					for (int i=0;i<jsonArray.length();i++) {
						jsonObject=jsonArray.getJSONObject(i);
						Train_OrderListBean bean=new Train_OrderListBean();
						if (jsonObject.has("id")) {
							bean.setId(jsonObject.getString("id"));
						}
						if (jsonObject.has("order_code")) {
							bean.setOrder_code(jsonObject.getString("order_code"));
						}
						if (jsonObject.has("train_code")) {
							bean.setTrain_code(jsonObject.getString("train_code"));
						}
						if (jsonObject.has("from_station")) {
							bean.setFrom_station(jsonObject.getString("from_station"));
						}
						if (jsonObject.has("to_station")) {
							bean.setTo_station(jsonObject.getString("to_station"));
						}
						if (jsonObject.has("train_date")) {
							bean.setTrain_date(jsonObject.getString("train_date"));
						}
						if (jsonObject.has("train_time")) {
							bean.setTrain_time(jsonObject.getString("train_time"));
						}
						if (jsonObject.has("arrive_time")) {
							bean.setArrive_time(jsonObject.getString("arrive_time"));
						}
						if (jsonObject.has("during_time")) {
							bean.setDuring_time(jsonObject.getString("during_time"));
						}
						if (jsonObject.has("amount")) {
							bean.setAmount(jsonObject.getString("amount"));
						}
						if (jsonObject.has("seat")) {
							bean.setSeat(jsonObject.getString("seat"));
						}
						if (jsonObject.has("contact_name")) {
							bean.setContact_name(jsonObject.getString("contact_name"));
						}
						if (jsonObject.has("contact_phone")) {
							bean.setContact_phone(jsonObject.getString("contact_phone"));
						}
						if (jsonObject.has("status")) {
							bean.setStatus(jsonObject.getString("status"));
						}
						if (jsonObject.has("create_time")) {
							bean.setCreate_time(jsonObject.getString("create_time"));
						}
						// Appended after any rows already present: on load more this extends the
						// list, and on refresh it refills the list just cleared.
						orderList.add(bean);
					}
				} catch (JSONException e) {
				}
			}else{
				if (isRefresh) {
					isRefresh=false;
					lv_news.stopRefresh();
				}
				if (isLoadMore) {
					isLoadMore=false;
					lv_news.stopLoadMore();
				}
				_setShowToast(return_code);
			}	
			// Runs on both branches, so the list redraws after every orders reply.
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Adapts the shared order list; getItemId returns the position itself.
	 */
	class ListAdapter extends BaseAdapter{
		private ArrayList<Train_OrderListBean> mList;
		private Context mContext;
		private LayoutInflater mLayoutInflater;
		public ListAdapter(Context context,ArrayList<Train_OrderListBean> list){
			mContext=context;
			mList=list;
			mLayoutInflater=(LayoutInflater)mContext.
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
			// Each call inflates a new row and fills it; convertView is not used.
			View view=mLayoutInflater.inflate(R.layout.train_order_list_item, null);
			ListHolder mListHolder=new ListHolder();
			mListHolder.mOrderIDTv=(TextView) view.findViewById(R.id.train_order_list_item_tv_orderid);
			mListHolder.mTrainNumTv=(TextView) view.findViewById(R.id.train_order_list_item_tv_train_num);
			mListHolder.mTimeTv=(TextView) view.findViewById(R.id.train_order_list_item_tv_time);
			mListHolder.mDateTv=(TextView) view.findViewById(R.id.train_order_list_item_tv_date);
			mListHolder.mDayTv=(TextView) view.findViewById(R.id.train_order_list_item_tv_day);
			mListHolder.mFromCityTv=(TextView) view.findViewById(R.id.train_order_list_item_tv_from_city);
			mListHolder.mToCityTv=(TextView) view.findViewById(R.id.train_order_list_item_tv_to_city);
			mListHolder.mPriceTv=(TextView) view.findViewById(R.id.train_order_list_item_tv_price);
			mListHolder.mStateIv = (ImageView) view.findViewById(R.id.train_order_list_item_iv_state);
			final Train_OrderListBean bean=mList.get(position);
			mListHolder.mOrderIDTv.setText(bean.getOrder_code());
			mListHolder.mTrainNumTv.setText(bean.getTrain_code());
			mListHolder.mTimeTv.setText(bean.getTrain_time());
			String date=bean.getTrain_date();
			// Expects train_date in yyyy-MM-dd form: indices 0 to 3 give the year and 5 to 6 the
			// month, while index 8 onward gives the day, shown in its own view.
			mListHolder.mDateTv.setText(date.substring(0, 4)+"年"+date.substring(5, 7)+"月");
			mListHolder.mDayTv.setText(date.substring(8, date.length()));
			mListHolder.mFromCityTv.setText(bean.getFrom_station());
			mListHolder.mToCityTv.setText(bean.getTo_station());
			// The amount string is parsed and rounded to a whole number, so "123.5" shows as ￥124
			// and "99.4" as ￥99.
			mListHolder.mPriceTv.setText("￥"+String.valueOf((Math.round(Double.parseDouble(bean.getAmount())))));
			// status must parse as an integer; 0 and 2 to 15 each pick a matching icon, and any
			// other value leaves the image as inflated.
			switch (Integer.valueOf(bean.getStatus())) {
			case 0:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_0);
				break;
			case 1:
				mListHolder.mStateIv.setImageResource(R.drawable.at_order_list_btn_pay_selector);
				// Tapping the pay button opens Pay_SelectionAct with product code 1008, the order
				// amount and the order code.
				mListHolder.mStateIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent=new Intent();
						intent.setClass(Train_OrderListAct.this, Pay_SelectionAct.class);
						intent.putExtra("Produce_code", "1008");
						intent.putExtra("Amount", bean.getAmount());
						intent.putExtra("Order", bean.getOrder_code());
						startActivity(intent);
					}
				});
				break;
			case 2:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_2);
				break;
			case 3:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_3);
				break;
			case 4:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_4);
				break;
			case 5:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_5);
				break;
			case 6:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_6);
				break;
			case 7:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_7);
				break;
			case 8:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_8);
				break;
			case 9:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_9);
				break;
			case 10:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_10);
				break;
			case 11:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_11);
				break;
			case 12:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_12);
				break;
			case 13:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_13);
				break;
			case 14:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_14);
				break;
			case 15:
				mListHolder.mStateIv.setImageResource(R.drawable.icon_order_status_15);
				break;
			default:
				break;
			}
			return view;
		}
		
		class ListHolder{
			TextView mOrderIDTv,mTrainNumTv,mTimeTv,mDateTv,mDayTv,mFromCityTv,mToCityTv,mPriceTv;
			ImageView mStateIv;
		}
	}
	
	/**
	 * Opens a detail screen for the tapped order.
	 */
	class Listener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The clicked position is one ahead of the adapter index, so position 1 maps to
			// orderList entry 0.
			Train_OrderListBean bean=(Train_OrderListBean) mAdapter.getItem(position-1);
			Trian_ReqOrderBean mQeqOrderBean=new Trian_ReqOrderBean();
			Intent intent=new Intent();
			// Status 1, the same status that shows the pay button, goes to Train_OrderDetailAAct
			// with the list flag and train date set; every other status goes to
			// Train_OrderDetailBAct with only the order code and id.
			if (1==Integer.valueOf(bean.getStatus())) {
				intent.setClass(Train_OrderListAct.this, Train_OrderDetailAAct.class);
				intent.putExtra("社区参数bean", mQeqOrderBean);
				mQeqOrderBean.setOrderList(true);
				mQeqOrderBean.setTrain_date(bean.getTrain_date());
				mQeqOrderBean.setOrder_code(bean.getOrder_code());
				mQeqOrderBean.setId(bean.getId());
				startActivity(intent);
			}else{
				intent.setClass(Train_OrderListAct.this, Train_OrderDetailBAct.class);
				intent.putExtra("社区参数bean", mQeqOrderBean);
				mQeqOrderBean.setOrder_code(bean.getOrder_code());
				mQeqOrderBean.setId(bean.getId());
				startActivity(intent);
			}
		}
		
	}
}
