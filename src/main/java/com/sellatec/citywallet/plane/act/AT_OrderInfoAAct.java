/*
 * Shows one air-ticket order and lets the user pay for it or cancel it. onCreate reads the order
 * code from an AT_ReqOrderBean passed in the launching Intent, and initView asks OrderHandler for
 * that order's detail and binds the views. httpCallback parses the detail JSON into order,
 * airline, ticket, passenger, contact and shipping beans, then posts message 0 so mHandler fills
 * the views. The pay button opens the payment selection screen with the order's amount and code.
 * The cancel button opens a confirm dialog whose OK sends a delete request, and the delete reply
 * closes this screen.
 */
package com.sellatec.citywallet.plane.act;

import android.annotation.SuppressLint;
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

import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AppMainForVip;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.sellatec.citywallet.plane.bean.AT_AirlineBean;
import com.sellatec.citywallet.plane.bean.AT_ContactBean;
import com.sellatec.citywallet.plane.bean.AT_OrderBean;
import com.sellatec.citywallet.plane.bean.AT_PassengerOrderBean;
import com.sellatec.citywallet.plane.bean.AT_ReqOrderBean;
import com.sellatec.citywallet.plane.bean.AT_ShippingBean;
import com.sellatec.citywallet.plane.bean.AT_TicketInfoBean;
import com.sellatec.citywallet.plane.http.OrderHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.plane.view.AT_PromptDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 机票订单详情页面
 */
@SuppressLint("HandlerLeak")
public class AT_OrderInfoAAct extends AT_AppFrameAct {

	public final static String TITLE_NAME = "订单信息A";
	/**
	 * Created with no Looper argument during construction, so it is bound to the thread that
	 * builds the Activity and message 0 is handled there. It also reads the beans that
	 * httpCallback assigned before sending the message.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				//订单信息
				mOrderHolder.orderIDTv.setText(mOrderBean.getOrder_code());
				// The amount string must parse as a double; it is rounded to a whole number, e.g.
				// "1234.5" becomes 1235 and shows as "￥1235".
				mOrderHolder.amountTv.setText("￥" + String.valueOf(Math.round(Double.parseDouble(mOrderBean.getAmount()))));
				mOrderHolder.orderTimeTv.setText(mOrderBean.getOrder_time());
				// The shipping fee comes from the airline bean, not the order bean, and is shown
				// as received without rounding.
				mOrderHolder.shippingFeeTv.setText("￥" + mAirlineBean.getShipping_fee());
				//航班信息
				mAirlineHolder.departureTv.setText(" " + mAirlineBean.getDepart());
				mAirlineHolder.destinationTv.setText(" " + mAirlineBean.getArrive());
				mAirlineHolder.airlineTv.setText(mAirlineBean.getAirline());
				mAirlineHolder.planeModelTv.setText(mAirlineBean.getPlane_model());
				mAirlineHolder.departTimeTv.setText(mAirlineBean.getDepart_time());
				mAirlineHolder.arriveTimeTv.setText(mAirlineBean.getArrive_time());
				//乘机人信息
				for (int i = 0; i < mPassengerList.size(); i++) {
					// Inflated with no parent, so the row only joins the layout through the
					// addView call below.
					View view = mLayoutInflater.inflate(R.layout.at_order_info_a_passenger, null);
					// PassengerHolder is reused here as a per-row holder; only its TextView fields
					// are set, not mPassengerLayout.
					PassengerHolder mHolder = new PassengerHolder();
					AT_PassengerOrderBean bean = mPassengerList.get(i);
					mHolder.usernameTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_name);
					mHolder.orderidTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_papers);
					mHolder.spaceTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_airline);
					mHolder.fareTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_fare);
					mHolder.feesTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_fees);
					mHolder.insureTimeTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_insure_num);
					mHolder.insureAmountTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_insure);
					
					mHolder.usernameTv.setText(bean.getUsername());
					mHolder.orderidTv.setText(bean.getOrderid());
					// Cabin class, fare and taxes/fees come from the single airline bean, so every
					// passenger row shows the same values.
					mHolder.spaceTv.setText(mAirlineBean.getAt_Class());
					mHolder.fareTv.setText("￥" + String.valueOf(Math.round(Double.parseDouble(mAirlineBean.getFare()))));
					// Shows taxes and fees together as "￥taxes/￥fees", each rounded, e.g. taxes
					// "50.0" and fees "110.4" give "￥50/￥110".
					mHolder.feesTv.setText("￥" + new StringBuilder(String.valueOf(Math.round(Double.parseDouble(mAirlineBean.getTaxes())))).append("/￥")
							.append(String.valueOf(Math.round(Double.parseDouble(mAirlineBean.getFees())))));
					mHolder.insureTimeTv.setText(bean.getInsure_time());
					// The insurance amount must be numeric, since it goes through
					// Double.parseDouble like the prices above.
					mHolder.insureAmountTv.setText("￥" + String.valueOf(Math.round(Double.parseDouble(bean.getInsure_amount()))));
					
					view.setTag(mHolder);
					mPassengerHolder.mPassengerLayout.addView(view);
				}
				//联系人信息
				mContactHolder.usernameTv.setText(mContactBean.getUsername());
				mContactHolder.phoneTv.setText(mContactBean.getPhone());
				//收件人信息
				mShippingHolder.usernameTv.setText(mShippingBean.getUsername());
				mShippingHolder.zipcodeTv.setText(mShippingBean.getZipcode());
				mShippingHolder.addressTv.setText(mShippingBean.getAddress());
				
				break;
			default:
				break;
			}
		}
	};
	private OrderInfoBean infoBean;
	private Intent intent;
	private Button mPayBtn, mCancelBtn;
	/**
	 * Set in initView and used by message 0 to inflate passenger rows, so initView must run before
	 * that message is handled.
	 */
	private LayoutInflater mLayoutInflater;//填充器
	//机票订单模型
	private AT_AirlineBean mAirlineBean;//航空航线
	private AT_OrderBean mOrderBean;//订单
	/**
	 * The bean passed in the launching Intent; it supplies the order code and whether the page was
	 * opened from the order list.
	 */
	private AT_ReqOrderBean mReqOrderBean;//传递
	private AT_ContactBean mContactBean;//联系人
	/**
	 * Filled from "tickets_info" on each detail reply but not shown by message 0.
	 */
	private AT_TicketInfoBean mTicketInfoBean;//电子客票号
	private ArrayList<AT_PassengerOrderBean> mPassengerList;//乘机人信息
	private AT_ShippingBean mShippingBean;//快递接收信息
	//视图组件
	private AT_PromptDialog mPromptDialog;//提示框
	private View mSelectView;
	private LinearLayout mPassengerInfoLayout;//乘机人信息布局
	/**
	 * Order code used for the detail request, the delete request and the payment extras.
	 */
	private String orderid = "";
	/**
	 * True when the page was not opened from the order list; onKeyDown then swallows the back key,
	 * and onCreate hides the back button.
	 */
	private boolean isDown = false;//不是从订单列表进入时屏蔽返回键
	//处理
	private OrderHandler mOrderHandler = new OrderHandler(this, this);
	//视图容器
	private OrderHolder mOrderHolder;
	private AirlineHolder mAirlineHolder;
	private PassengerHolder mPassengerHolder;
	private ContactHolder mContactHolder;
	private ShippingHolder mShippingHolder;
	
	/**
	 * Passes a fixed argument to AT_AppFrameAct.
	 */
	public AT_OrderInfoAAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_order_info_a_act);
		intent = getIntent();
		// The sender must put the bean under exactly this key; if it is missing, the order-code
		// read on the next line fails.
		mReqOrderBean = (AT_ReqOrderBean) intent
				.getSerializableExtra("社区参数bean");
		orderid = mReqOrderBean.getOrder_code();
		// Opened from the order list, back navigation stays enabled; otherwise the title-bar back
		// button is hidden and the back key is blocked through isDown.
		if(mReqOrderBean.isOrderList()){
			isDown = false;
		}else{
			findViewById(R.id.app_back_imagebtn).setVisibility(View.GONE);
			isDown = true;
		}
		initView();			
	}
	
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key: Home always, and Back only when isDown is true. Other
        // keys go to the default handling.
        if (KeyEvent.KEYCODE_HOME == keyCode || (KeyEvent.KEYCODE_BACK == keyCode && isDown)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

	private void initView() {
		// The detail request is sent first, and the views are bound further down. The views only
		// need to exist once message 0 is handled, not when the request goes out.
		mOrderHandler.getDetail(orderid);
		Listener listener = new Listener();
		mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		mPassengerInfoLayout = (LinearLayout) findViewById(R.id.at_order_info_a_passenger_info_layout);

		mPayBtn = (Button) findViewById(R.id.at_order_info_btn_pay);
		mPayBtn.setOnClickListener(listener);
		mCancelBtn = (Button) findViewById(R.id.at_order_info_btn_cancel);
		// Both buttons share one Listener, which tells them apart by view id.
		mCancelBtn.setOnClickListener(listener);
		//视图容器
		mOrderHolder = new OrderHolder();
		mOrderHolder.orderIDTv = (TextView) findViewById(R.id.at_order_info_tv_orderid);//订单单号
		mOrderHolder.amountTv = (TextView) findViewById(R.id.at_order_info_tv_price);//价格
		mOrderHolder.orderTimeTv = (TextView) findViewById(R.id.at_order_info_tv_time);//下单时间
		mOrderHolder.shippingFeeTv = (TextView) findViewById(R.id.at_order_info_tv_Shipping_fee);//配送费用
		mAirlineHolder = new AirlineHolder();
		mAirlineHolder.departureTv = (TextView) findViewById(R.id.at_order_info_a_tv_departure);//出发点
		mAirlineHolder.destinationTv = (TextView) findViewById(R.id.at_order_info_a_tv_destination);//到达点
		mAirlineHolder.airlineTv = (TextView) findViewById(R.id.at_order_info_a_tv_airline);//航班信息
		mAirlineHolder.planeModelTv = (TextView) findViewById(R.id.at_order_info_a_tv_type);//机型
		mAirlineHolder.departTimeTv = (TextView) findViewById(R.id.at_order_info_tv_depart_time);//出发时间
		mAirlineHolder.arriveTimeTv = (TextView) findViewById(R.id.at_order_info_tv_arrive_time);//降落时间
		mPassengerHolder = new PassengerHolder();
		mPassengerHolder.mPassengerLayout = (LinearLayout) findViewById(R.id.at_order_info_a_passenger_layout);//乘机人布局
		mContactHolder = new ContactHolder();
		mContactHolder.usernameTv = (TextView) findViewById(R.id.at_order_info_a_contact_tv_username);//联系人
		mContactHolder.phoneTv = (TextView) findViewById(R.id.at_order_info_a_contact_tv_phone);//联系人电话
		mShippingHolder = new ShippingHolder();
		mShippingHolder.usernameTv = (TextView) findViewById(R.id.at_order_info_a_shipping_tv_username);//收件人
		mShippingHolder.zipcodeTv = (TextView) findViewById(R.id.at_order_info_a_shipping_tv_zipcode);//邮编
		mShippingHolder.addressTv = (TextView) findViewById(R.id.at_order_info_a_shipping_tv_address);//地址
	}
	
	//http返回
	@Override
	public void httpCallback(String reqUrl, String result) {
		// The parent's handling runs first, then the reply is matched by its request method
		// constant.
		super.httpCallback(reqUrl, result);
		if (Constantparams.method_getPlaneOrderDetail.equals(reqUrl)) {
			// JsonUtil.getString returns nested objects and arrays as strings, and these strings
			// are parsed again by key below.
			String data = JsonUtil.getJSONData(result);
			//订单详情
			mOrderBean = new AT_OrderBean();
			mOrderBean.setF_order_code(JsonUtil.getString(data, "f_order_code"));
			mOrderBean.setOrder_code(JsonUtil.getString(data, "order_code"));
			mOrderBean.setAmount(JsonUtil.getString(data, "amount"));
			mOrderBean.setOrder_time(JsonUtil.getString(data, "order_time"));
			mOrderBean.setDepart_time(JsonUtil.getString(data, "depart_time"));
			mOrderBean.setPlane_model(JsonUtil.getString(data, "plane_model"));
			//航线详情
			String airlineInfo = JsonUtil.getString(data, "airline");
			mAirlineBean = new AT_AirlineBean();
			mAirlineBean.setDepart_time(JsonUtil.getString(airlineInfo, "depart_time"));
			mAirlineBean.setTaxes(JsonUtil.getString(airlineInfo, "taxes"));
			mAirlineBean.setAt_Class(JsonUtil.getString(airlineInfo, "class"));
			mAirlineBean.setFare(JsonUtil.getString(airlineInfo, "fare"));
			mAirlineBean.setFees(JsonUtil.getString(airlineInfo, "fees"));
			mAirlineBean.setAirline(JsonUtil.getString(airlineInfo, "airline"));
			mAirlineBean.setDeparture(JsonUtil.getString(airlineInfo, "departure"));
			mAirlineBean.setDepart(JsonUtil.getString(airlineInfo, "depart"));
			mAirlineBean.setDepart_at(JsonUtil.getString(airlineInfo, "depart_at"));
			mAirlineBean.setDestination(JsonUtil.getString(airlineInfo, "destination"));
			mAirlineBean.setArrive(JsonUtil.getString(airlineInfo, "arrive"));
			mAirlineBean.setArrive_at(JsonUtil.getString(airlineInfo, "arrive_at"));
			mAirlineBean.setPlane_model(JsonUtil.getString(airlineInfo, "plane_model"));
			mAirlineBean.setArrive_time(JsonUtil.getString(airlineInfo, "arrive_time"));
			mAirlineBean.setTicket_policy(JsonUtil.getString(airlineInfo, "ticket_policy"));
			mAirlineBean.setShipping_fee(JsonUtil.getString(airlineInfo, "shipping_fee"));
			//电子客票号
			String tickets_info = JsonUtil.getString(data, "tickets_info");
			mTicketInfoBean = new AT_TicketInfoBean();
			mTicketInfoBean.setTicket_no(JsonUtil.getString(tickets_info, "ticket_no"));
			mTicketInfoBean.setName(JsonUtil.getString(tickets_info, "name"));
			mTicketInfoBean.setMoney(JsonUtil.getString(tickets_info, "money"));
			mTicketInfoBean.setClass_code(JsonUtil.getString(tickets_info, "class_code"));
			mTicketInfoBean.setCarrier(JsonUtil.getString(tickets_info, "carrier"));
			mTicketInfoBean.setFlight_no(JsonUtil.getString(tickets_info, "flight_no"));
			mTicketInfoBean.setStatus(JsonUtil.getString(tickets_info, "status"));
			//乘机人
			String passengersInfo = JsonUtil.getString(data, "passengers");
			// Each detail reply builds a fresh list. A JSONException stops the loop, but
			// passengers already added are kept and still rendered.
			mPassengerList = new ArrayList<AT_PassengerOrderBean>();
			try {
				JSONArray jsonArray = new JSONArray(passengersInfo);
				for (int i = 0; i < jsonArray.length(); i++) {
					// Each array element is read back as a JSON string so the same
					// JsonUtil.getString calls can pull its fields.
					String mPassengerJSON = jsonArray.getString(i);
					AT_PassengerOrderBean mPassengerBean = new AT_PassengerOrderBean();
					mPassengerBean.setId(JsonUtil.getString(mPassengerJSON, "id"));
					mPassengerBean.setInsure_amount(JsonUtil.getString(mPassengerJSON, "insure_amount"));
					mPassengerBean.setOrderidtype(JsonUtil.getString(mPassengerJSON, "orderidtype"));
					mPassengerBean.setUsername(JsonUtil.getString(mPassengerJSON, "username"));
					mPassengerBean.setOrderid(JsonUtil.getString(mPassengerJSON, "orderid"));
					mPassengerBean.setInsure_time(JsonUtil.getString(mPassengerJSON, "insure_time"));
					mPassengerList.add(mPassengerBean);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			//联系人
			String contactInfo = JsonUtil.getString(data, "contact");
			mContactBean = new AT_ContactBean();
			mContactBean.setId(JsonUtil.getString(contactInfo, "id"));
			mContactBean.setPhone(JsonUtil.getString(contactInfo, "phone"));
			mContactBean.setUsername(JsonUtil.getString(contactInfo, "username"));
			//收件人信息
			String shippingInfo = JsonUtil.getString(data, "shipping");
			mShippingBean = new AT_ShippingBean();
			mShippingBean.setId(JsonUtil.getString(shippingInfo, "id"));
			mShippingBean.setUsername(JsonUtil.getString(shippingInfo, "username"));
			mShippingBean.setAddress(JsonUtil.getString(shippingInfo, "address"));
			mShippingBean.setZipcode(JsonUtil.getString(shippingInfo, "zipcode"));
			// Rendering happens in mHandler rather than here, so the view updates run on the
			// handler's thread after every bean is assigned.
			mHandler.sendEmptyMessage(0);
		} else if (Constantparams.method_delOrder.equals(reqUrl)) {
			// The reply to the delete request sent from the dialog's OK button closes this page.
			finish();
		}
	}
	
	//监听器
	public class Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_order_info_btn_pay://支付
				// mOrderBean stays null until the detail reply is parsed.
				if (mOrderBean == null) {
					break;
				}
				Intent intent = new Intent();
				// Fixed product code passed to the payment screen with the amount and order code.
				intent.putExtra("Produce_code", "1002");
				// Uses the amount from the loaded detail, so tapping pay before the detail
				// response arrives is ignored.
				intent.putExtra("Amount", mOrderBean.getAmount());
				intent.putExtra("Order", orderid);
				intent.setClass(AT_OrderInfoAAct.this, Pay_SelectionAct.class);
				startActivity(intent);
				// The detail page closes once payment starts, so returning from payment does not
				// land here.
				finish();
				break;
			case R.id.at_order_info_btn_cancel://取消订单
				// This same listener is passed to the dialog, so the dialog's OK button arrives
				// back in onClick as dialog_button_ok.
				mPromptDialog = new AT_PromptDialog(AT_OrderInfoAAct.this,R.style.dialog,0, "提示", "您确定要取消订单吗？", this);
				mPromptDialog.show();
				break;
			case R.id.dialog_button_ok:
				// The delete request is sent and the app moves to the main screen at once, without
				// waiting for the delete reply.
				mOrderHandler.del(orderid);
				mPromptDialog.dismiss();
				ActUtil.assignAct(AT_OrderInfoAAct.this,AppMainForVip.class);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Holders only group view references. They are filled once in initView and read by message 0.
	 */
	class OrderHolder {
		TextView orderIDTv, amountTv, orderTimeTv, shippingFeeTv;
	}
	
	class AirlineHolder{
		TextView departTv,arriveTv,airlineTv,ticketPolicyTv,departureTv,
			destinationTv,planeModelTv,departTimeTv,arriveTimeTv;
	}
	
	/**
	 * Serves both as the page-level holder for the passenger container and as the per-row holder
	 * stored as each row's tag.
	 */
	class PassengerHolder{
		LinearLayout mPassengerLayout;
		TextView idTv,orderidTv,usernameTv,orderidtypeTv,taxesTv,spaceTv,fareTv,feesTv,insureTimeTv,insureAmountTv;
	}
	
	class ContactHolder{
		TextView idTv,usernameTv,phoneTv;
	}
	
	class ShippingHolder{
		TextView idTv,usernameTv,zipcodeTv,addressTv;
	}
	
}
