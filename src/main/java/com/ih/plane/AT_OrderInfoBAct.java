/*
 * Shows the details of one flight order. onCreate binds the views, then reads the order code,
 * state and price from the launching intent. It fills the header and asks OrderHandler for the
 * order detail, and for the refund rule when state is 0. httpCallback tells the two responses
 * apart by URL: the rule goes into refuseBean, and anything else is parsed into order, airline,
 * ticket and passenger beans. Each branch stores its result in fields, then posts message 0 to its
 * own Handler, which does the view work. Passenger and ticket lists are read by the same index, so
 * row i pairs passenger i with ticket i.
 */
package com.ih.plane;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.plane.bean.AT_AirlineBean;
import com.sellatec.citywallet.plane.bean.AT_OrderBean;
import com.ih.plane.bean.AT_PassengerOrderBean;
import com.sellatec.citywallet.plane.bean.AT_TicketInfoBean;
import com.ih.plane.bean.RefuseBean;
import com.ih.plane.http.OrderHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.plane.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 *  订单详情
 *
 */
public class AT_OrderInfoBAct extends AT_AppFrameAct {

	public static final String TITLE_NAME = "订单B";
	
	/**
	 * Set in initView and used by mHandler to inflate one at_order_info_b_passenger view per
	 * passenger.
	 */
	private LayoutInflater mLayoutInflater;
	/**
	 * Receives the passenger rows. Nothing here removes rows, so each detail response appends its
	 * whole set again.
	 */
	private LinearLayout mLinearLayout;
	private ImageView mStateIv;
	private TextView mOrderCodeTv;
	private TextView mPriceTv,mShippingFeeTv,refuseRuleTv;
	
	/**
	 * Visible only when state is 0, the same case in which the refund rule is requested.
	 */
	private LinearLayout refuse_lay;
	
	private AirlineHolder mAirlineHolder;
	private PassengerHolder mPassengerHolder;
	
	/**
	 * All three come from intent extras in initData. price must parse as a double, or the header
	 * line throws.
	 */
	private String orderCode,price;
	/**
	 * Picks the status icon: 0 paid, 2 refunded, 3 canceled. Any other value leaves the layout's
	 * default image.
	 */
	private int state;
	
// 数据层
	private AT_OrderBean mOrderBean;	// 订单
	/**
	 * Filled from tickets_info. The row loop reads get(i) for every passenger index, so it needs
	 * at least as many entries as mPassengerList, or the loop throws.
	 */
	private ArrayList<AT_TicketInfoBean> mTicketList;
	private AT_TicketInfoBean mTicketInfoBean;
	private ArrayList<AT_PassengerOrderBean> mPassengerList;
	private AT_AirlineBean mAirlineBean;
	/**
	 * Written in httpCallback just before txtHandler is sent message 0, which reads it.
	 */
	private RefuseBean refuseBean;
	
	/**
	 * Requests for the detail and the refund rule go through this object. The responses handled in
	 * httpCallback are matched by their URL string.
	 */
	private OrderHandler mOrderHandler = new OrderHandler(this, this);
	
	/**
	 * Message 0 turns the beans parsed in httpCallback into views. It runs only after
	 * mAirlineBean, mTicketList and mPassengerList have all been assigned.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what==0) {
				for (int i = 0; i < mPassengerList.size(); i++) {
					View view = mLayoutInflater.inflate(R.layout.at_order_info_b_passenger, null);
					mAirlineHolder = new AirlineHolder();
					mAirlineHolder.airlineTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_airline);					//航空公司
					mAirlineHolder.departTimeTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_depart_time);			//起飞时间
					mAirlineHolder.arriveTimeTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_arrive_time);			//降落时间
					mAirlineHolder.departTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_depart);					//出发地
					mAirlineHolder.arriveTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_arrive);					//到达地
					mAirlineHolder.ticketNoTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_ticket_no);				//机票号
					mAirlineHolder.layout = (LinearLayout) view.findViewById(R.id.at_order_info_b_passenger_ticket_no_layout);		//机票号布局
					mAirlineHolder.statusTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_status);					//机票状态
					// Route, airline and times come from the single mAirlineBean, so every
					// passenger row shows the same flight.
					mAirlineHolder.departTv.setText(mAirlineBean.getDepart());
					mAirlineHolder.arriveTv.setText(mAirlineBean.getArrive());
					mAirlineHolder.airlineTv.setText(mAirlineBean.getAirline());
					mAirlineHolder.ticketNoTv.setText(mTicketList.get(i).getTicket_no());
					String status =mTicketList.get(i).getStatus();
					// These are separate ifs, not else-ifs, but the codes exclude each other. A
					// code outside 0 to 6 leaves the layout's default text. A null status throws
					// here.
					if (status.equals("0")) {	//未出票
						mAirlineHolder.statusTv.setText("未出票");
					}
					if (status.equals("1")) {	//已出票
						mAirlineHolder.statusTv.setText("已出票 ");
					}
					if (status.equals("2")) {	//已退票
						mAirlineHolder.statusTv.setText("已退票 ");
					}
					if (status.equals("3")) {	//退票未退款
						mAirlineHolder.statusTv.setText("退票未退款");
					}
					if (status.equals("4")) {	//退票已退款
						mAirlineHolder.statusTv.setText("退票已退款");
					}
					if (status.equals("5")) {	//待退票
						mAirlineHolder.statusTv.setText("待退票 ");
					}
					if (status.equals("6")) {	//待退款
						mAirlineHolder.statusTv.setText("待退款 ");
					}
					// Expects a date, a space, then a time, as in yyyy-MM-dd HH:mm:ss. It keeps
					// month, day, hour and minute, giving MM-dd HH:mm. A value with no space or
					// fewer dash parts throws ArrayIndexOutOfBoundsException.
					String[] departDateArgs = mAirlineBean.getDepart_time().split(" ");
					String[] departTimeArgs = departDateArgs[1].split(":");
					mAirlineHolder.departTimeTv.setText(new StringBuilder()
							.append(departDateArgs[0].split("-")[1]).append("-")	// 月
							.append(departDateArgs[0].split("-")[2]).append(" ")	// 日
							.append(departTimeArgs[0]).append(":")					// 时
							.append(departTimeArgs[1]).toString());					// 分
					String[] arriveDateArgs = mAirlineBean.getArrive_time().split(" ");
					String[] arriveTimeArgs = arriveDateArgs[1].split(":");
					mAirlineHolder.arriveTimeTv.setText(new StringBuilder()
							.append(arriveDateArgs[0].split("-")[1]).append("-")	// 月
							.append(arriveDateArgs[0].split("-")[2]).append(" ")	// 日
							.append(arriveTimeArgs[0]).append(":")					// 时
							.append(arriveTimeArgs[1]).toString());					// 分
					PassengerHolder mPassengerHolder = new PassengerHolder();
					AT_PassengerOrderBean passengerBean = mPassengerList.get(i);
					mPassengerHolder.usernameTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_name);			// 乘客
					mPassengerHolder.fareTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_fare);				// 票价
					mPassengerHolder.feesTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_fees);				// 燃油费
					mPassengerHolder.insureAmountTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_insure_amount);	// 保险
					mPassengerHolder.taxesTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_taxes);						// 机建费
					mPassengerHolder.totalTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_total);						//总计
					mPassengerHolder.usernameTv.setText(passengerBean.getUsername());
					// Each amount is shown rounded to a whole unit. For example "680.5" becomes
					// 681 and "680.4" becomes 680.
					mPassengerHolder.fareTv.setText("￥" + String.valueOf(Math.round(Double.parseDouble(mAirlineBean.getFare()))));
					mPassengerHolder.feesTv.setText("￥" + String.valueOf(Math.round(Double.parseDouble(mAirlineBean.getFees()))));
					mPassengerHolder.taxesTv.setText("￥" + String.valueOf(Math.round(Double.parseDouble(mAirlineBean.getTaxes()))));
					mPassengerHolder.insureAmountTv.setText("￥" +String.valueOf(Math.round(Double.parseDouble(passengerBean.getInsure_amount()))));
					// The total adds the unrounded values as floats and rounds once, so it can
					// differ from the sum of the shown parts. Fare, fees and taxes of 100.4, 50.4
					// and 50.4 with 0 insurance show as 100, 50 and 50, but the total is 201.2,
					// shown as 201.
					float total = Float.parseFloat(mAirlineBean.getFare()) + Float.parseFloat(mAirlineBean.getFees()) + 
							Float.parseFloat(mAirlineBean.getTaxes()) +Float.parseFloat(passengerBean.getInsure_amount());
					mPassengerHolder.totalTv.setText("￥" + String.valueOf(Math.round(total)));
					// The shipping fee is shown as the raw string, without rounding. It is written
					// again on every row with the same value. With no passengers it is never set.
					mShippingFeeTv.setText("￥" + mAirlineBean.getShipping_fee());
					mLinearLayout.addView(view);
				}
			}
		};
	};
	/**
	 * Message 0 puts the refund rule text into refuseRuleTv. Any other what value is ignored.
	 */
	private Handler txtHandler =new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				 refuseRuleTv.setText(" " + refuseBean.getrefund());
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before initData, because initData writes into the views that initView
		// looks up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_order_info_b_act);
		initView();
		initData();
	}
	/**
	 * 初始化
	 */
	private void initData() {
		// getExtras() returning null would throw here, so the caller must always pass order_code,
		// state and price.
		orderCode=getIntent().getExtras().getString("order_code");
		state=getIntent().getExtras().getInt("state");
		price=getIntent().getExtras().getString("price");
		// The detail request is always made. The refund rule is fetched only for state 0, the only
		// state in which refuse_lay is shown.
		mOrderHandler.getDetail(orderCode);
		if (state==0) {
			getRufuseRule(orderCode);
		}
		switch (state) {
		case 0:
			mStateIv.setImageResource(R.drawable.at_order_list_btn_paid);
			break;
		case 2:
			mStateIv.setImageResource(R.drawable.at_order_list_btn_refunded);
			break;
		case 3:
			mStateIv.setImageResource(R.drawable.at_order_list_btn_canceled);
			break;

		default:
			break;
		}
		mOrderCodeTv.setText(orderCode);
		// The header price is rounded the same way as the row amounts. For example "1360.6" shows
		// as ￥1361.
		mPriceTv.setText("￥"+String.valueOf(Math.round(Double.parseDouble(price))));
		if (state==0) {
			refuse_lay.setVisibility(View.VISIBLE);
		}else {
			refuse_lay.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 查询退票规则
	 * 
	 * @param orderno 订单ID
	 */
	private void getRufuseRule(String orderno) {
		mOrderHandler.getRefuseRule(orderno);
	}

	/**
	 * 控件初始化
	 */
	private void initView() {
		mLayoutInflater = (LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		mLinearLayout = (LinearLayout) findViewById(R.id.at_order_info_b_layout_passenger);
		mStateIv = (ImageView) findViewById(R.id.at_order_info_b_iv_state);													// 订单状态
		mOrderCodeTv = (TextView) findViewById(R.id.at_order_info_b_tv_code_value);											// 订单编号
		mPriceTv = (TextView) findViewById(R.id.at_order_info_b_tv_price_value);												// 总价格
		mShippingFeeTv = (TextView) findViewById(R.id.at_order_info_b_shipping_fee_tv);										// 快递费用
		refuseRuleTv = (TextView) findViewById(R.id.at_order_info_b_refuse_rule_tv);										// 退票规则
		refuse_lay=(LinearLayout) findViewById(R.id.refuse_lay);
	}

	@Override
	public void httpCallback(String urlStr, String resultStr) {
		// The base class sees every response first. This method then adds its own handling.
		super.httpCallback(urlStr, resultStr);
		// Only the refund-rule URL is checked. Any other URL that reaches here is parsed as an
		// order detail.
		if(Constantparams.method_getPlaneRefuseRule.equals(urlStr)){//获取退票规则
			Log.e("退票规则", "result："+resultStr);
			 refuseBean=JsonUtil.getRefuseBean(resultStr);
			txtHandler.sendEmptyMessage(0);
		}else{
			// The payload is read in three levels: the order fields, the nested airline object,
			// then the tickets_info and passengers arrays. Only the airline, tickets and
			// passengers are shown by this class.
			String orderDataStr = JsonUtil.getJSONData(resultStr);
			mOrderBean = new AT_OrderBean();
			mOrderBean.setF_order_code(JsonUtil.getString(orderDataStr, "f_order_code"));
			mOrderBean.setOrder_code(JsonUtil.getString(orderDataStr, "order_code"));
			mOrderBean.setAmount(JsonUtil.getString(orderDataStr, "amount"));
			mOrderBean.setOrder_time(JsonUtil.getString(orderDataStr, "order_time"));
			mOrderBean.setDepart_time(JsonUtil.getString(orderDataStr, "depart_time"));
			mOrderBean.setPlane_model(JsonUtil.getString(orderDataStr, "plane_model"));
			// 航班
			String airlineJSON = JsonUtil.getString(orderDataStr, "airline");
			mAirlineBean = new AT_AirlineBean();
			mAirlineBean.setDepart_time(JsonUtil.getString(airlineJSON, "depart_time"));
			mAirlineBean.setTaxes(JsonUtil.getString(airlineJSON, "taxes"));
			mAirlineBean.setAt_Class(JsonUtil.getString(airlineJSON, "class"));
			mAirlineBean.setFare(JsonUtil.getString(airlineJSON, "fare"));
			mAirlineBean.setFees(JsonUtil.getString(airlineJSON, "fees"));
			mAirlineBean.setAirline(JsonUtil.getString(airlineJSON, "airline"));
			mAirlineBean.setDeparture(JsonUtil.getString(airlineJSON, "departure"));
			mAirlineBean.setDepart(JsonUtil.getString(airlineJSON, "depart"));
			mAirlineBean.setDepart_at(JsonUtil.getString(airlineJSON, "depart_at"));
			mAirlineBean.setDestination(JsonUtil.getString(airlineJSON, "destination"));
			mAirlineBean.setArrive(JsonUtil.getString(airlineJSON, "arrive"));
			mAirlineBean.setArrive_at(JsonUtil.getString(airlineJSON, "arrive_at"));
			mAirlineBean.setPlane_model(JsonUtil.getString(airlineJSON, "plane_model"));
			mAirlineBean.setArrive_time(JsonUtil.getString(airlineJSON, "arrive_time"));
			mAirlineBean.setTicket_policy(JsonUtil.getString(airlineJSON, "ticket_policy"));
			mAirlineBean.setShipping_fee(JsonUtil.getString(airlineJSON, "shipping_fee"));
			// 机票号数组
			String ticketListJSON = JsonUtil.getString(orderDataStr, "tickets_info");
			mTicketList = new ArrayList<AT_TicketInfoBean>();
			// On a JSONException the loop stops. mTicketList keeps the tickets parsed so far, and
			// parsing continues with the passengers.
			try {
				JSONArray jsonArray = new JSONArray(ticketListJSON);
				for (int i = 0; i < jsonArray.length(); i++) {
					String mTicketJSON = jsonArray.getString(i);
					AT_TicketInfoBean mTicketInfoBean = new AT_TicketInfoBean();
					mTicketInfoBean.setTicket_no(JsonUtil.getString(mTicketJSON, "ticket_no"));
					mTicketInfoBean.setName(JsonUtil.getString(mTicketJSON, "name"));
					mTicketInfoBean.setMoney(JsonUtil.getString(mTicketJSON, "money"));
					mTicketInfoBean.setClass_code(JsonUtil.getString(mTicketJSON, "class_code"));
					mTicketInfoBean.setCarrier(JsonUtil.getString(mTicketJSON, "carrier"));
					mTicketInfoBean.setFlight_no(JsonUtil.getString(mTicketJSON, "flight_no"));
					mTicketInfoBean.setStatus(JsonUtil.getString(mTicketJSON,"status"));
					mTicketList.add(mTicketInfoBean);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// 乘客
			String passengerListJSON = JsonUtil.getString(orderDataStr, "passengers");
			mPassengerList = new ArrayList<AT_PassengerOrderBean>();
			// Fails the same way as the ticket loop: a bad array leaves mPassengerList partly
			// filled, or empty, which renders no rows.
			try {
				JSONArray jsonArray = new JSONArray(passengerListJSON);
				for (int i = 0; i < jsonArray.length(); i++) {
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
			// Posted even if either array failed to parse, so the rows reflect whatever was
			// collected.
			mHandler.sendEmptyMessage(0);
		}
		
	}

	/**
	 * 乘客
	 *
	 */
	class PassengerHolder {
		TextView idTv;
		EditText usernameEt;
		TextView usernameTv;
		TextView fareTv;
		TextView feesTv;
		TextView insureAmountTv;
		EditText orderidEt;
		TextView orderidTv;
		TextView orderidtypeTv;
		TextView insureTimeTv;
		TextView spaceTv;
		LinearLayout mPassengerLayout;
		ImageButton deleteIb;
		ImageButton editIb;
		ImageButton rightIb;
		TextView taxesTv;
		TextView totalTv;
	}
	class OrderHolder {
		TextView orderTimeTv;
		TextView amountTv;
		TextView orderIDTv;
	} 
	/**
	 * 航班
	 *
	 */
	class AirlineHolder {
		LinearLayout layout;
		TextView airlineTv;
		TextView planeModelTv;
		TextView departTimeTv;
		TextView departureTv;	// 出发机场
		TextView departTv;		// 出发城市
		TextView arriveTv;		// 到达城市
		TextView destinationTv;
		TextView arriveTimeTv;
		TextView ticketNoTv;
		TextView shippingFeeTv;
		TextView ticketPolicyTv;
		TextView statusTv;
	}
	
	public class Listener implements View.OnClickListener
	{
		/**
		 * Dispatches on the clicked view's id. The register id calls ActUtil.Login and the login
		 * id opens AT_CenterAct. Any other id does nothing.
		 */
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.at_login_btn_register){
				// 登陆
				ActUtil.Login(getApplicationContext());
			}else if (id == R.id.at_login_btn_login) {
				// 个人中心
				ActUtil.forwardAct(AT_OrderInfoBAct.this, AT_CenterAct.class);
			}
		}
	}
}
