/*
 * Shows one train ticket order and lets the user pay for it or cancel it. onCreate reads the
 * request bean from the launching Intent, binds the views, and asks TrainHandler for the order
 * detail by id. The reply arrives in httpCallback, which parses the order and its passengers and
 * fills the screen. Pay hands the amount and order code to Pay_SelectionAct and closes this
 * screen. Cancel opens a confirmation dialog whose OK button sends a delete request, and the
 * delete reply closes the screen.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.sellatec.citywallet.bean.Train_OrderListBean;
import com.sellatec.citywallet.bean.Train_PassengerBean;
import com.sellatec.citywallet.bean.Trian_ReqOrderBean;
import com.sellatec.citywallet.plane.http.TrainHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.plane.view.AT_PromptDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 
 * @ClassName: Train_OrderDetailAAct
 * @Description: 火车票订单详情，可支付或取消订单
 */
public class Train_OrderDetailAAct extends com.sellatec.citywallet.plane.act.AT_AppFrameAct {
	/**
	 * Order parsed from the latest detail reply. It stays null until that reply arrives, which is
	 * why the pay branch checks it before reading the amount.
	 */
	private Train_OrderListBean bean;
	/**
	 * When true, the hardware back key is swallowed in onKeyDown. onCreate sets it to true
	 * whenever the screen was not opened from the order list.
	 */
	private boolean isDown = false;
	/**
	 * Request bean taken from the Intent. It supplies the order id for both the detail and delete
	 * requests, and the train date shown in the header.
	 */
	private Trian_ReqOrderBean mQeqOrderBean;
	private TextView mDate, mPrice, mTrainNum, mTime, mFromName, mToName,
			mFromTime, mToTime, // 车次详情
			mSeatPirce; // 票价
	private Button mCancelOrder, mPayOrder;

	private OrderInfoBean infoBean;

	private ArrayList<Train_PassengerBean> mPassengerList;
	private TextView mSeatName;
	private TextView mOrderId;
	private TextView mTicketPrice;
	private LinearLayout mPassengerLayout;
	private LayoutInflater inflater;
	private TextView mContactName;
	private TextView mContactPhone;
	/**
	 * Sends the train requests. Because this activity is passed in as the second argument, the
	 * replies come back through httpCallback below.
	 */
	private TrainHandler mTrainHandler = new TrainHandler(GLOBAL_CONTEXT, this);
	private ArrayList<Train_OrderListBean> orderList = new ArrayList<Train_OrderListBean>();
	private TextView mSeatType;
	/**
	 * Created anew on each cancel click. The OK branch dismisses it, so OK can only arrive after a
	 * cancel click has created it.
	 */
	private AT_PromptDialog mPromptDialog;

	public Train_OrderDetailAAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train_order_detail);

		ClickLister mListener = new ClickLister();

		findViewById(R.id.train_order_detail_layout_xuzhi).setVisibility(
				View.GONE);

		mCancelOrder = (Button) findViewById(R.id.train_order_detail_btn_cancel);
		mCancelOrder.setOnClickListener(mListener);
		mPayOrder = (Button) findViewById(R.id.train_order_detail_btn_pay);
		mPayOrder.setOnClickListener(mListener);

		// The launching Intent must carry this extra, because the next line dereferences the
		// result without a null check.
		mQeqOrderBean = (Trian_ReqOrderBean) getIntent().getSerializableExtra(
				"社区参数bean");
		// Opened from the order list, back navigation stays as usual. Otherwise the back image is
		// hidden and the back key is blocked, so the user leaves through paying or through a
		// completed cancellation.
		if (mQeqOrderBean.isOrderList()) {
			isDown = false;
		} else {
			findViewById(R.id.app_back_imagebtn).setVisibility(View.GONE);
			isDown = true;
		}

		initView();
		// Sent after initView so every TextView that httpCallback writes to is already bound when
		// the reply arrives.
		mTrainHandler.orderDetail(mQeqOrderBean.getId());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Home always, and Back only when isDown is set; every other key
		// falls through to the default handling.
		if (KeyEvent.KEYCODE_HOME == keyCode || // 不让home
				(KeyEvent.KEYCODE_BACK == keyCode && isDown)) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/***
	 * @Description: 初始化View
	 */
	private void initView() {
		mDate = (TextView) findViewById(R.id.train_order_detail_tv_date);
		mPrice = (TextView) findViewById(R.id.train_order_detail_tv_price); // 订单总价
		mTrainNum = (TextView) findViewById(R.id.train_order_detail_tv_number);
		mOrderId = (TextView) findViewById(R.id.train_order_detail_tv_orderid);
		mTime = (TextView) findViewById(R.id.train_order_detail_tv_time);
		mFromName = (TextView) findViewById(R.id.train_order_detail_tv_departure);
		mToName = (TextView) findViewById(R.id.train_order_detail_tv_destination);
		mFromTime = (TextView) findViewById(R.id.at_order_info_tv_depart_time);
		mToTime = (TextView) findViewById(R.id.train_order_detail_tv_arrive_time);
		mSeatType = (TextView) findViewById(R.id.train_order_detail_tv_seat_type);
		mTicketPrice = (TextView) findViewById(R.id.train_order_detail_tv_ticket_price);
		mSeatName = (TextView) findViewById(R.id.train_order_detail_tv_seat_type);
		mSeatPirce = (TextView) findViewById(R.id.train_order_detail_tv_ticket_price);
		mContactName = (TextView) findViewById(R.id.train_order_detail_tv_contact_username);
		mContactPhone = (TextView) findViewById(R.id.train_order_detail_tv_contact_phone);
	}

	/**
	 * Empty on purpose here: results from started activities are ignored, and the pay screen is
	 * started with plain startActivity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void httpCallback(String url, String json) {
		super.httpCallback(url, json);
		// Only two replies are handled: the detail reply fills the screen and the delete reply
		// closes it. Any other url gets only the base class handling.
		if (Constantparams.method_train_orderDetail.equals(url)) {
			String data = JsonUtil.getJSONData(json);
			bean = new Train_OrderListBean();
			bean.setTo_station(JsonUtil.getString(data, "to_station")); // 终点站
			bean.setStatus(JsonUtil.getString(data, "status")); // 订单状态
			bean.setSeat(JsonUtil.getString(data, "seat")); // 座位类型
			bean.setCreate_time(JsonUtil.getString(data, "create_time")); // 下单时间
			bean.setOrder_code(JsonUtil.getString(data, "order_code")); // 订单编号
			bean.setTrain_code(JsonUtil.getString(data, "train_code")); // 车辆编号（列车编号）
			bean.setContact_name(JsonUtil.getString(data, "contact_name")); // 联系人姓名
			bean.setId(JsonUtil.getString(data, "id")); // 订单ID字符串
			bean.setDuring_time(JsonUtil.getString(data, "during_time")); // 运行耗时
			bean.setTrain_time(JsonUtil.getString(data, "train_time")); // 发车时间
			bean.setArrive_date(JsonUtil.getString(data, "arrive_date")); // 到达日期
			bean.setArrive_time(JsonUtil.getString(data, "arrive_time")); // 到达时间
			bean.setAmount(JsonUtil.getString(data, "amount")); // 金额
			bean.setFrom_station(JsonUtil.getString(data, "from_station")); // 始发站
			bean.setTrain_date(JsonUtil.getString(data, "train_date")); // 发车日期
			bean.setContact_phone(JsonUtil.getString(data, "contact_phone")); // 联系人电话

			// 乘车人信息
			String passengersInfo = JsonUtil.getString(data, "passengers");
			// A fresh list on each detail reply. The passengers field is parsed as a JSON array,
			// and each element is read back as a string and handed to JsonUtil.
			mPassengerList = new ArrayList<Train_PassengerBean>();
			// On a JSONException the trace is printed and the list keeps the passengers read
			// before the failure. The order fields below are still shown.
			try {
				JSONArray jsonArray = new JSONArray(passengersInfo);
				for (int i = 0; i < jsonArray.length(); i++) {
					String passengerJson = jsonArray.getString(i);
					Train_PassengerBean mPassengerBean = new Train_PassengerBean();
					mPassengerBean.setOrderid(JsonUtil.getString(passengerJson,
							"orderid")); // 身份证号
					mPassengerBean.setUsername(JsonUtil.getString(
							passengerJson, "name")); // 乘车人姓名
					mPassengerBean.setOrderidtype(JsonUtil.getString(
							passengerJson, "orderid_type")); // 证件类型
					mPassengerBean.setPsg_type(JsonUtil.getString(passengerJson,
							"psg_type")); // 成人/儿童票类型
					mPassengerBean.setMoney(JsonUtil.getString(passengerJson,
							"money")); // 票价
					mPassengerList.add(mPassengerBean);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The date comes from the request bean, not from the reply. Characters 0–3 become the
			// year, 5–6 the month, and 8 to the end the day, so a yyyy-MM-dd string becomes
			// yyyy年MM月dd日. A string shorter than eight characters throws
			// StringIndexOutOfBoundsException.
			String train_date = mQeqOrderBean.getTrain_date();
			String date = train_date.substring(0, 4) + "年"
					+ train_date.subSequence(5, 7) + "月"
					+ train_date.substring(8, train_date.length()) + "日";
			mDate.setText(date);
			mPrice.setText("￥" + bean.getAmount());
			mTrainNum.setText(bean.getTrain_code());
			mOrderId.setText(bean.getOrder_code());
			mTime.setText(bean.getDuring_time());
			mFromName.setText(bean.getFrom_station());
			mToName.setText(bean.getTo_station());
			mFromTime.setText(bean.getTrain_time());
			mToTime.setText(bean.getArrive_time());
			mSeatType.setText(bean.getSeat());
			mContactName.setText(bean.getContact_name());
			mContactPhone.setText(bean.getContact_phone());

			// 填充乘车人布局
			mPassengerLayout = (LinearLayout) findViewById(R.id.train_order_detail_passenger_layout);
			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// One row is inflated per passenger and appended to the layout; existing rows are not
			// removed first.
			for (Train_PassengerBean bean : mPassengerList) {
				View passengerView = inflater.inflate(
						R.layout.train_buy_ticket_passenger_item, null);
				PassengerHolder mHolder = new PassengerHolder();
				mHolder.mPersonelName = (TextView) passengerView
						.findViewById(R.id.train_buy_ticket_a_passenger_tv_personel_name);
				mHolder.mPersonelNumber = (TextView) passengerView
						.findViewById(R.id.train_buy_ticket_a_passenger_tv_personel_number);
				// This single header view is rewritten on each pass, so after the loop it holds
				// the last passenger's fare.
				mSeatPirce.setText("￥" + bean.getMoney());
				mHolder.mPersonelName.setText(bean.getUsername());
				mHolder.mPersonelNumber.setText(bean.getOrderid());
				mPassengerLayout.addView(passengerView);
				// The holder is kept as the row's tag so the row's text views can be reached later
				// without another lookup.
				passengerView.setTag(mHolder);
			}
		} else if (Constantparams.method_train_orderDel.equals(url)) {
			// The screen closes only when the delete reply arrives, not when OK is pressed.
			finish();
		}
	}

	private class PassengerHolder {
		TextView mPersonelName;
		TextView mPersonelNumber;
	}

	/**
	 * One instance serves both buttons and is also handed to the dialog, so the dialog's OK click
	 * comes through this same switch.
	 */
	private class ClickLister implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.train_order_detail_btn_pay:
				// Pay does nothing until the detail reply has built bean, since the amount and
				// order code come from it.
				if (bean == null) {
					break;
				}
				Intent intent = new Intent();
				// The product code, the order's amount and its order code are passed as extras for
				// the payment screen.
				intent.putExtra("Produce_code", "1008");
				intent.putExtra("Amount", bean.getAmount());
				intent.putExtra("Order", bean.getOrder_code());
				intent.setClass(Train_OrderDetailAAct.this,
						Pay_SelectionAct.class);
				startActivity(intent);
				// Closing here means leaving the payment screen does not return to this order.
				finish();
				break;
			case R.id.train_order_detail_btn_cancel:
				// Passing this listener makes the dialog's OK button id arrive in the
				// dialog_button_ok case below.
				mPromptDialog = new AT_PromptDialog(
						Train_OrderDetailAAct.this, R.style.dialog, 0, "提示",
						"您确定要取消订单吗？", this);
				mPromptDialog.show();
				break;
			case R.id.dialog_button_ok:
				// Sends the delete request for the same order id used for the detail request, then
				// closes the dialog; httpCallback finishes the activity on the reply.
				mTrainHandler.orderDel(mQeqOrderBean.getId());
				mPromptDialog.dismiss();
				break;
			default:
				break;
			}
		}
	}

}
