/*
 * Shows one flight order and lets the user pay for it or cancel it. onCreate reads an
 * AT_ReqOrderBean from the Intent, takes its order code and asks OrderHandler for the order
 * detail. httpCallback parses the reply into order, airline, ticket, passenger, contact and
 * shipping beans, then sends message 0 so that mHandler fills the views. The pay button first asks
 * the server to validate the order and opens the cashier only when the reply code is "0".
 * Cancelling goes through a confirmation dialog and a delete request, then returns to the home
 * screen. Whether Back works depends on where the screen was opened from.
 */
package com.ih.plane;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.sellatec.citywallet.plane.bean.AT_AirlineBean;
import com.sellatec.citywallet.plane.bean.AT_ContactBean;
import com.sellatec.citywallet.plane.bean.AT_OrderBean;
import com.ih.plane.bean.AT_PassengerOrderBean;
import com.ih.plane.bean.AT_ReqOrderBean;
import com.sellatec.citywallet.plane.bean.AT_ShippingBean;
import com.sellatec.citywallet.plane.bean.AT_TicketInfoBean;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.ih.plane.http.OrderHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.plane.util.JsonUtil;
import com.ih.plane.view.AT_PromptDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AT_OrderInfoAAct extends AT_AppFrameAct {
	private OrderInfoBean infoBean;

	// 传递过来的Intent
	private Intent intent;

	public static final String TITLE_NAME = "订单信息A";

	private LayoutInflater mLayoutInflater;

	private Button mPayBtn;
	private Button mCancelBtn;

	// 订单bean
	private AT_OrderBean mOrderBean;

	// 机票详情bean
	private AT_AirlineBean mAirlineBean;

	/**
	 * Request bean taken from the Intent. Its order code seeds orderid, and its isOrderList flag
	 * decides whether Back is allowed.
	 */
	private AT_ReqOrderBean mReqOrderBean;

	// 机票描述bean
	private AT_TicketInfoBean mTicketInfoBean;

	// 机票详情holder
	private AirlineHolder mAirlineHolder;

	// 乘机人列表
	private ArrayList<AT_PassengerOrderBean> mPassengerList;
	private PassengerHolder mPassengerHolder;

	// 联系人bean
	private AT_ContactBean mContactBean;
	private ContactHolder mContactHolder;

	// 发票信息bean
	private AT_ShippingBean mShippingBean;
	private ShippingHolder mShippingHolder;

	// 订单信息Holder
	private OrderHolder mOrderHolder;

	// 乘机人信息LinearLayout
	private LinearLayout mPassengerInfoLayout;

	// 取消预定对话框对象
	private AT_PromptDialog mPromptDialog;

	// 订单号
	private String orderid = "";

	// 是否屏蔽返回键
	private boolean isDown = false;

	// 按钮点击事件
	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// One listener serves both buttons and the confirmation dialog, which receives this
			// same instance. The dialog_button_ok branch uses mPromptDialog, so it depends on the
			// cancel branch having created the dialog first.
			int v_id = v.getId();

			if (v_id == R.id.at_order_info_btn_pay) {
				validateOrder(orderid);
			} else if (v_id == R.id.at_order_info_btn_cancel) {

				// A new dialog is built on every cancel click and replaces the previous reference.
				mPromptDialog = new AT_PromptDialog(AT_OrderInfoAAct.this,
						R.style.dialog, 0, "提示", "您确定要取消订单吗？", this);
				mPromptDialog.show();

			} else if (v_id == R.id.dialog_button_ok) {
				mOrderHandler.del(orderid);
				mPromptDialog.dismiss();
			}
		}
	}

	// 返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 当点击了返回键和点击了home键时
		if (KeyEvent.KEYCODE_HOME == keyCode || (KeyEvent.KEYCODE_BACK == keyCode && isDown)) {
			// Returning true consumes the key. Home is always swallowed, while Back is swallowed
			// only when isDown is true, that is, when the screen was not opened from the order
			// list.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 网络接口
	private OrderHandler mOrderHandler = new OrderHandler(this, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.at_order_info_a_act);

		intent = this.getIntent();
		// The extra must hold an AT_ReqOrderBean under this key, because orderid is read from it
		// on the next statement.
		mReqOrderBean = (AT_ReqOrderBean) intent.getSerializableExtra("社区参数bean");

		// 请求订单详情信息
		orderid = mReqOrderBean.getOrder_code();

		// When opened from the order list, going back is allowed. Otherwise the back image button
		// is hidden and isDown makes onKeyDown swallow the Back key as well.
		if (mReqOrderBean.isOrderList()) {
			isDown = false;
		} else {
			findViewById(R.id.app_back_imagebtn).setVisibility(View.GONE);
			isDown = true;
		}
		initView();
	}

	private void initView() {
		// The detail request goes out before the views are looked up. Its reply is handled in
		// httpCallback, which posts to mHandler rather than touching the views itself.
		mOrderHandler.getDetail(orderid);

		Listener listener = new Listener();

		mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		mPassengerInfoLayout = (LinearLayout) findViewById(R.id.at_order_info_a_passenger_info_layout);

		mPayBtn = (Button) findViewById(R.id.at_order_info_btn_pay);
		mPayBtn.setOnClickListener(listener);

		mCancelBtn = (Button) findViewById(R.id.at_order_info_btn_cancel);
		mCancelBtn.setOnClickListener(listener);

		mOrderHolder = new OrderHolder();

		mOrderHolder.orderIDTv = (TextView) findViewById(R.id.at_order_info_tv_orderid);
		mOrderHolder.amountTv = (TextView) findViewById(R.id.at_order_info_tv_price);
		mOrderHolder.orderTimeTv = (TextView) findViewById(R.id.at_order_info_tv_time);
		mOrderHolder.shippingFeeTv = (TextView) findViewById(R.id.at_order_info_tv_Shipping_fee);

		mAirlineHolder = new AirlineHolder();

		mAirlineHolder.departureTv = (TextView) findViewById(R.id.at_order_info_a_tv_departure);
		mAirlineHolder.destinationTv = (TextView) findViewById(R.id.at_order_info_a_tv_destination);
		mAirlineHolder.airlineTv = (TextView) findViewById(R.id.at_order_info_a_tv_airline);
		mAirlineHolder.planeModelTv = (TextView) findViewById(R.id.at_order_info_a_tv_type);
		mAirlineHolder.departTimeTv = (TextView) findViewById(R.id.at_order_info_tv_depart_time);
		mAirlineHolder.arriveTimeTv = (TextView) findViewById(R.id.at_order_info_tv_arrive_time);

		mPassengerHolder = new PassengerHolder();

		// Only the container field of this shared holder is used. A separate holder is created for
		// each passenger row in mHandler.
		mPassengerHolder.mPassengerLayout = (LinearLayout) findViewById(R.id.at_order_info_a_passenger_layout);

		mContactHolder = new ContactHolder();

		mContactHolder.usernameTv = (TextView) findViewById(R.id.at_order_info_a_contact_tv_username);
		mContactHolder.phoneTv = (TextView) findViewById(R.id.at_order_info_a_contact_tv_phone);

		mShippingHolder = new ShippingHolder();

		mShippingHolder.usernameTv = (TextView) findViewById(R.id.at_order_info_a_shipping_tv_username);
		mShippingHolder.zipcodeTv = (TextView) findViewById(R.id.at_order_info_a_shipping_tv_zipcode);
		mShippingHolder.addressTv = (TextView) findViewById(R.id.at_order_info_a_shipping_tv_address);

	}

	// 机票详情Holder
	class AirlineHolder {
		TextView departureTv;
		TextView destinationTv;
		TextView ticketPolicyTv;
		TextView planeModelTv;
		TextView airlineTv;
		TextView departTv;
		TextView arriveTv;
		TextView departTimeTv;
		TextView arriveTimeTv;
	}

	// 订单信息Holder
	class OrderHolder {
		TextView orderIDTv;
		TextView amountTv;
		TextView orderTimeTv;
		TextView shippingFeeTv;
	}

	// 乘机人Holder
	class PassengerHolder {
		LinearLayout mPassengerLayout;
		TextView idTv;
		TextView usernameTv;
		TextView orderidtypeTv;
		TextView orderidTv;
		TextView spaceTv;
		TextView fareTv;
		TextView taxesTv;
		TextView feesTv;
		TextView insureTimeTv;
		TextView insureAmountTv;
	}

	// 联系人信息Holder
	class ContactHolder {
		TextView idTv;
		TextView phoneTv;
		TextView usernameTv;
	}

	// 发票信息Holder
	class ShippingHolder {
		TextView idTv;
		TextView usernameTv;
		TextView zipcodeTv;
		TextView addressTv;
	}

	// 在主线程中对表单进行填充
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 0 is sent only from the order-detail branch of httpCallback, after every
			// bean read here has been assigned.
			if (msg.what == 0) {
				// 为订单信息赋值
				mOrderHolder.orderIDTv.setText(mOrderBean.getOrder_code());
				// Amounts are parsed as doubles and rounded to whole units with Math.round. For
				// example, "1280.5" becomes 1281 and is shown as ￥1281. The shipping fee is shown
				// exactly as received.
				mOrderHolder.amountTv.setText("￥"
						+ String.valueOf(Math.round(Double
								.parseDouble(mOrderBean.getAmount()))));
				mOrderHolder.orderTimeTv.setText(mOrderBean.getOrder_time());
				mOrderHolder.shippingFeeTv.setText("￥"
						+ mAirlineBean.getShipping_fee());

				// 为机票详情信息赋值
				mAirlineHolder.departureTv.setText(" "
						+ mAirlineBean.getDepart());
				mAirlineHolder.destinationTv.setText(" "
						+ mAirlineBean.getArrive());
				mAirlineHolder.airlineTv.setText(mAirlineBean.getAirline());
				mAirlineHolder.planeModelTv.setText(mAirlineBean
						.getPlane_model());
				mAirlineHolder.departTimeTv.setText(mAirlineBean
						.getDepart_time());
				mAirlineHolder.arriveTimeTv.setText(mAirlineBean
						.getArrive_time());

				// 为乘机人信息赋值
				for (int i = 0; i < mPassengerList.size(); i++) {
					View view = mLayoutInflater.inflate(
							R.layout.at_order_info_a_passenger, null);

					PassengerHolder mHolder = new PassengerHolder();

					AT_PassengerOrderBean bean = mPassengerList.get(i);

					mHolder.usernameTv = (TextView) view
							.findViewById(R.id.at_order_info_a_passenger_tv_name);
					mHolder.orderidTv = (TextView) view
							.findViewById(R.id.at_order_info_a_passenger_tv_papers);
					mHolder.spaceTv = (TextView) view
							.findViewById(R.id.at_order_info_a_passenger_tv_airline);
					mHolder.fareTv = (TextView) view
							.findViewById(R.id.at_order_info_a_passenger_tv_fare);
					mHolder.feesTv = (TextView) view
							.findViewById(R.id.at_order_info_a_passenger_tv_fees);
					mHolder.insureTimeTv = (TextView) view
							.findViewById(R.id.at_order_info_a_passenger_tv_insure_num);
					mHolder.insureAmountTv = (TextView) view
							.findViewById(R.id.at_order_info_a_passenger_tv_insure);

					mHolder.usernameTv.setText(bean.getUsername());
					mHolder.orderidTv.setText(bean.getOrderid());
					// Class, fare and taxes/fees come from the single airline bean, so every
					// passenger row shows the same values. Only the name, document number and
					// insurance differ per passenger.
					mHolder.spaceTv.setText(mAirlineBean.getAt_Class());
					mHolder.fareTv.setText("￥"
							+ String.valueOf(Math.round(Double
									.parseDouble(mAirlineBean.getFare()))));
					// Taxes and fees are rounded separately and joined with a slash. For example,
					// taxes "50" and fees "120.4" give ￥50/￥120.
					mHolder.feesTv.setText("￥"
							+ String.valueOf(Math.round(Double
									.parseDouble(mAirlineBean.getTaxes())))
							+ "/￥"
							+ String.valueOf(Math.round(Double
									.parseDouble(mAirlineBean.getFees()))));
					mHolder.insureTimeTv.setText(bean.getInsure_time());
					mHolder.insureAmountTv.setText("￥"
							+ String.valueOf(Math.round(Double
									.parseDouble(bean.getInsure_amount()))));

					// The row keeps its own holder as its tag, separate from mPassengerHolder.
					view.setTag(mHolder);

					mPassengerHolder.mPassengerLayout.addView(view);

				}

				// 为联系人信息赋值
				mContactHolder.usernameTv.setText(mContactBean.getUsername());
				mContactHolder.phoneTv.setText(mContactBean.getPhone());
				// 为发票信息赋值
				mShippingHolder.usernameTv
						.setText(mShippingBean.getUsername());
				mShippingHolder.zipcodeTv.setText(mShippingBean.getZipcode());
				mShippingHolder.addressTv.setText(mShippingBean.getAddress());

			}
		}

	};

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);

		// reqUrl selects the branch: order detail, order deletion or order validation. Any other
		// URL gets only the superclass handling.
		if (Constantparams.method_getPlaneOrderDetail.equals(reqUrl)) {

			// 订单详情
			String data = JsonUtil.getJSONData(result);

			// 订单信息
			mOrderBean = new AT_OrderBean();

			mOrderBean.setF_order_code(JsonUtil.getString(data, "f_order_code"));
			mOrderBean.setOrder_code(JsonUtil.getString(data, "order_code"));
			mOrderBean.setAmount(JsonUtil.getString(data, "amount"));
			mOrderBean.setOrder_time(JsonUtil.getString(data, "order_time"));
			mOrderBean.setDepart_time(JsonUtil.getString(data, "depart_time"));
			mOrderBean.setPlane_model(JsonUtil.getString(data, "plane_model"));

			// 机票信息
			String airlineInfo = JsonUtil.getString(data, "airline");

			mAirlineBean = new AT_AirlineBean();

			mAirlineBean.setDepart_time(JsonUtil.getString(airlineInfo,
					"depart_time"));
			mAirlineBean.setTaxes(JsonUtil.getString(airlineInfo, "taxes"));
			mAirlineBean.setAt_Class(JsonUtil.getString(airlineInfo, "class"));
			mAirlineBean.setFare(JsonUtil.getString(airlineInfo, "fare"));
			mAirlineBean.setFees(JsonUtil.getString(airlineInfo, "fees"));
			mAirlineBean.setAirline(JsonUtil.getString(airlineInfo, "airline"));
			mAirlineBean.setDeparture(JsonUtil.getString(airlineInfo,
					"departure"));
			mAirlineBean.setDepart(JsonUtil.getString(airlineInfo, "depart"));
			mAirlineBean
					.setDepart_at(JsonUtil.getString(airlineInfo, "depart_at"));
			mAirlineBean.setDestination(JsonUtil.getString(airlineInfo,
					"destination"));
			mAirlineBean.setArrive(JsonUtil.getString(airlineInfo, "arrive"));
			mAirlineBean.setArrive_at(JsonUtil.getString(airlineInfo,
					"arrive_at"));
			mAirlineBean.setPlane_model(JsonUtil.getString(airlineInfo,
					"plane_model"));
			mAirlineBean.setArrive_time(JsonUtil.getString(airlineInfo,
					"arrive_time"));
			mAirlineBean.setTicket_policy(JsonUtil.getString(airlineInfo,
					"ticket_policy"));
			mAirlineBean.setShipping_fee(JsonUtil.getString(airlineInfo,
					"shipping_fee"));

			// 机票描述
			String tickets_info = JsonUtil.getString(data, "tickets_info");

			// The ticket description bean is filled here, but the view update in mHandler does not
			// read it.
			mTicketInfoBean = new AT_TicketInfoBean();

			mTicketInfoBean
					.setTicket_no(JsonUtil.getString(tickets_info, "ticket_no"));
			mTicketInfoBean.setName(JsonUtil.getString(tickets_info, "name"));
			mTicketInfoBean.setMoney(JsonUtil.getString(tickets_info, "money"));
			mTicketInfoBean.setClass_code(JsonUtil.getString(tickets_info,
					"class_code"));
			mTicketInfoBean
					.setCarrier(JsonUtil.getString(tickets_info, "carrier"));
			mTicketInfoBean.setFlight_no(JsonUtil.getString(tickets_info,
					"flight_no"));
			mTicketInfoBean
					.setStatus(JsonUtil.getString(tickets_info, "status"));

			// 乘机人信息
			String passengersInfo = JsonUtil.getString(data, "passengers");

			mPassengerList = new ArrayList<AT_PassengerOrderBean>();

			AT_PassengerOrderBean mPassengerBean;
			String mPassengerJSON;
			// If the passenger array cannot be parsed, the exception is printed and processing
			// continues. The list then keeps whatever passengers were added before the failure,
			// possibly none.
			try {
				JSONArray jsonArray = new JSONArray(passengersInfo);

				for (int i = 0; i < jsonArray.length(); i++) {
					mPassengerJSON = jsonArray.getString(i);

					mPassengerBean = new AT_PassengerOrderBean();

					mPassengerBean.setId(JsonUtil.getString(mPassengerJSON,
							"id"));
					mPassengerBean.setInsure_amount(JsonUtil.getString(
							mPassengerJSON, "insure_amount"));
					mPassengerBean.setOrderidtype(JsonUtil.getString(
							mPassengerJSON, "orderidtype"));
					mPassengerBean.setUsername(JsonUtil.getString(
							mPassengerJSON, "username"));
					mPassengerBean.setOrderid(JsonUtil.getString(
							mPassengerJSON, "orderid"));
					mPassengerBean.setInsure_time(JsonUtil.getString(
							mPassengerJSON, "insure_time"));

					mPassengerList.add(mPassengerBean);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// 联系人信息
			String contactInfo = JsonUtil.getString(data, "contact");

			mContactBean = new AT_ContactBean();

			mContactBean.setId(JsonUtil.getString(contactInfo, "id"));
			mContactBean.setPhone(JsonUtil.getString(contactInfo, "phone"));
			mContactBean
					.setUsername(JsonUtil.getString(contactInfo, "username"));

			// 发票信息
			String shippingInfo = JsonUtil.getString(data, "shipping");

			mShippingBean = new AT_ShippingBean();

			mShippingBean.setId(JsonUtil.getString(shippingInfo, "id"));
			mShippingBean.setUsername(JsonUtil
					.getString(shippingInfo, "username"));
			mShippingBean.setAddress(JsonUtil.getString(shippingInfo, "address"));
			mShippingBean.setZipcode(JsonUtil.getString(shippingInfo, "zipcode"));

			// The view update is handed to mHandler; it runs after this parsing has finished.
			mHandler.sendEmptyMessage(0);

		} else if (Constantparams.method_delOrder.equals(reqUrl)) {

			// This branch does not read result. Matching the delete URL is enough to show the
			// success toast and go to the home screen.
			_setShowToast("订单取消成功");

			// 删除成功后返回主界面
			ActUtil.showHome(this);

		} else if (Constantparams.method_getValidateOrder.equals(reqUrl)) {
			// 是否能出票
			String return_code = JsonUtil.getJSONCode(result);

			// Only the return code "0" leads to payment. Any other value, null included, shows the
			// "try again later" toast instead.
			if ("0".equals(return_code)) {
				skipPay();
			} else {
				Toast.makeText(this, "当前不能出票，请稍微再试！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void validateOrder(String orderCode) {
		mOrderHandler.validateOrder(orderCode);
	}

	private void skipPay() {
		// 跳转到收银台
		try {
			// The HomePage preference is written before the pay screen is resolved, so it stays
			// set even if the class lookup then fails.
			SharedPreferencesUtil.setString(AT_OrderInfoAAct.this, "HomePage",
					"com.ih.cbswallet.act.AppMainForGroupAct");
			// 先获取支付的类名
			Class mLoadClass = getClassLoader().loadClass(
					(XmlParse.getIntentPayAction(AT_OrderInfoAAct.this)));
			Intent intent = new Intent(AT_OrderInfoAAct.this, mLoadClass);
			intent.putExtra("Produce_code", "1002");
			// Amount is the unrounded string from the server, not the rounded figure shown on
			// screen.
			intent.putExtra("Amount", mOrderBean.getAmount());
			intent.putExtra("Order", mOrderBean.getOrder_code());
			startActivity(intent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

}
