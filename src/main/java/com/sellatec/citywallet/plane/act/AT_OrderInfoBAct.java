/*
 * Shows the details of one flight order. The order code, price and state come from the launching
 * Intent's extras, and airline, ticket and passenger data come from a detail request made through
 * OrderHandler. When httpCallback gets a result, it fills mOrderBean, mAirlineBean, mTicketList
 * and mPassengerList and then posts message 0 to mHandler, which inflates one row per passenger
 * into mLinearLayout. The handler reads those fields, so they must be assigned before the message
 * is sent.
 */
package com.sellatec.citywallet.plane.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.bean.AT_AirlineBean;
import com.sellatec.citywallet.plane.bean.AT_OrderBean;
import com.sellatec.citywallet.plane.bean.AT_PassengerOrderBean;
import com.sellatec.citywallet.plane.bean.AT_TicketInfoBean;
import com.sellatec.citywallet.plane.http.OrderHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.plane.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AT_OrderInfoBAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "订单B";

	private ImageView mStateIv;
	private TextView mOrderCodeTv;
	private TextView mPriceTv;
	private LayoutInflater mLayoutInflater;
	private LinearLayout mLinearLayout;
	private PassengerHolder mPassengerHolder;
	private AirlineHolder mAirlineHolder;
	private OrderHandler mOrderHandler;
	private AT_OrderBean mOrderBean;
	private AT_AirlineBean mAirlineBean;
	/**
	 * Read by position alongside mPassengerList, so row i shows ticket i next to passenger i.
	 */
	private ArrayList<AT_TicketInfoBean> mTicketList;
	private AT_TicketInfoBean mTicketInfoBean;
	/**
	 * Replaced on each httpCallback, and its size sets how many rows the handler adds.
	 */
	private ArrayList<AT_PassengerOrderBean> mPassengerList;
	private String orderCode;
	/**
	 * State code from the extras; initData picks an image only for 0, 2, 3 and 9.
	 */
	private int state;
	private String price;
	private TextView mShippingFeeTv;

	// Message 0: order detail loaded, build one view per passenger
	private Handler mHandler = new Handler() {
		// The Handler is bound to the Looper of the thread that created the activity, which is the
		// UI thread, so the view changes here run there. Rows are only appended, and existing
		// children of mLinearLayout are not cleared first.
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// The ticket lookup below uses the same index, so mTicketList needs at least as
				// many entries as mPassengerList; otherwise get throws IndexOutOfBoundsException.
				for (int i = 0; i < mPassengerList.size(); i++) {
					View view = mLayoutInflater.inflate(R.layout.at_order_info_b_passenger, null);
					// A new holder is made for each row and stored in the field, so after the loop
					// the field refers to the last row's views.
					mAirlineHolder = new AirlineHolder();
					mAirlineHolder.airlineTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_airline);
					mAirlineHolder.departTimeTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_depart_time);
					mAirlineHolder.arriveTimeTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_arrive_time);

					mAirlineHolder.departTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_depart);
					mAirlineHolder.arriveTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_arrive);
					mAirlineHolder.ticketNoTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_ticket_no);
					mAirlineHolder.layout = (LinearLayout) view.findViewById(R.id.at_order_info_b_passenger_ticket_no_layout);
					mAirlineHolder.statusTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_status);

					mAirlineHolder.departTv.setText(mAirlineBean.getDepart());
					mAirlineHolder.arriveTv.setText(mAirlineBean.getArrive());
					mAirlineHolder.airlineTv.setText(mAirlineBean.getAirline());
					mAirlineHolder.ticketNoTv.setText(mTicketList.get(i).getTicket_no());
					// Codes "0" through "6" each set a label; any other value leaves the text from
					// the layout, and a null status throws NullPointerException at equals.
					String status = mTicketList.get(i).getStatus();
					if (status.equals("0")) {
						mAirlineHolder.statusTv.setText("未出票");
					}
					if (status.equals("1")) {
						mAirlineHolder.statusTv.setText("已出票 ");
					}
					if (status.equals("2")) {
						mAirlineHolder.statusTv.setText("已退票 ");
					}
					if (status.equals("3")) {
						mAirlineHolder.statusTv.setText("退票未退款");
					}
					if (status.equals("4")) {
						mAirlineHolder.statusTv.setText("退票已退款");
					}
					if (status.equals("5")) {
						mAirlineHolder.statusTv.setText("待退票 ");
					}
					if (status.equals("6")) {
						mAirlineHolder.statusTv.setText("待退款 ");
					}

					// Expects a date and a time separated by a space, with date parts split on "-"
					// and time parts on ":". The year and seconds are dropped, so "YYYY-MM-DD
					// hh:mm:ss" shows as "MM-DD hh:mm". Input with fewer parts throws
					// ArrayIndexOutOfBoundsException.
					String[] departDate = mAirlineBean.getDepart_time().split(" ");
					String[] departTime = departDate[1].split(":");
					mAirlineHolder.departTimeTv.setText(departDate[0].split("-")[1] + "-" + departDate[0].split("-")[2] + " " + departTime[0] + ":" + departTime[1]);
					// Same reshaping as the departure time, applied to arrive_time.
					String[] arriveDate = mAirlineBean.getArrive_time().split(" ");
					String[] arriveTime = arriveDate[1].split(":");
					mAirlineHolder.arriveTimeTv.setText(arriveDate[0].split("-")[1] + "-" + arriveDate[0].split("-")[2] + " " + arriveTime[0] + ":" + arriveTime[1]);

					PassengerHolder mHolder = new PassengerHolder();
					AT_PassengerOrderBean passengerBean = mPassengerList.get(i);
					mHolder.usernameTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_name);
					mHolder.fareTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_fare);
					mHolder.feesTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_fees);
					mHolder.insureAmountTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_insure_amount);
					mHolder.taxesTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_taxes);
					mHolder.totalTv = (TextView) view.findViewById(R.id.at_order_info_b_passenger_total);

					mHolder.usernameTv.setText(passengerBean.getUsername());
					// Each amount is parsed as a double and rounded with Math.round, which rounds
					// halves up, so "99.5" shows as 100; a null or non-numeric string throws.
					mHolder.fareTv.setText("￥"+String.valueOf(Math.round(Double.parseDouble(mAirlineBean.getFare()))));
					mHolder.feesTv.setText("￥"+String.valueOf(Math.round(Double.parseDouble(mAirlineBean.getFees()))));
					mHolder.taxesTv.setText("￥"+String.valueOf(Math.round(Double.parseDouble(mAirlineBean.getTaxes()))));
					mHolder.insureAmountTv.setText("￥"+String.valueOf(Math.round(Double.parseDouble(passengerBean.getInsure_amount()))));
					
					// Summed from the unrounded strings as floats and rounded once, so it can
					// differ from the sum of the parts shown above. For example, fare 100.4, fees
					// 50.4, taxes 0 and insurance 20.4 display as 100, 50, 0 and 20, but the total
					// is 171.2, shown as 171. Fare, fees and taxes come from the one airline bean,
					// so only insurance differs between passengers.
					float total = Float.parseFloat(mAirlineBean.getFare()) + Float.parseFloat(mAirlineBean.getFees()) + Float.parseFloat(mAirlineBean.getTaxes()) + Float.parseFloat(passengerBean.getInsure_amount());
					mHolder.totalTv.setText("￥"+String.valueOf(Math.round(total)));
					
					// A single view outside the rows, rewritten with the same value for each
					// passenger and shown as the raw string without rounding.
					mShippingFeeTv.setText("￥"+mAirlineBean.getShipping_fee());

					// The row was inflated with a null parent, so the layout parameters of its XML
					// root are not applied when it is attached here.
					mLinearLayout.addView(view);
				}
			}
		};

	};

	public AT_OrderInfoBAct() {
		// The argument 1 goes to AT_AppFrameAct, which decides its meaning. The OrderHandler is
		// built here, before onCreate, so it already exists when initData calls getDetail.
		super(1);
		mOrderHandler = new OrderHandler(this, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initView must run before initData, because initData writes to mStateIv, mOrderCodeTv and
		// mPriceTv, which stay null until initView finds them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_order_info_b_act);
		initView();
		initData();
	}

	private void initData() {
		// getExtras() returns null when the Intent has no extras, so the starter must supply
		// order_code, state and price. A missing state reads as 0 from getInt.
		orderCode = getIntent().getExtras().getString("order_code");
		state = getIntent().getExtras().getInt("state");
		price = getIntent().getExtras().getString("price");

		// Sent before the labels below are filled; passenger rows appear only after httpCallback
		// has parsed a result and posted message 0.
		mOrderHandler.getDetail(orderCode);

		// For any state other than these four, the image stays as the layout provides it.
		switch (state) {
		case 0:
			mStateIv.setImageResource(R.drawable.at_order_list_btn_paid);
			break;
		case 9:
			mStateIv.setImageResource(R.drawable.at_order_list_btn_yiwancheng);
			break;
		case 3:
			mStateIv.setImageResource(R.drawable.at_order_list_btn_canceled);
			break;
		case 2:
			mStateIv.setImageResource(R.drawable.at_order_list_btn_refunded);
			break;
		default:
			break;
		}

		mOrderCodeTv.setText(orderCode);
		// A price of "1234.5" shows as ￥1235; a missing price makes Double.parseDouble throw
		// NullPointerException.
		mPriceTv.setText("￥"+String.valueOf(Math.round(Double.parseDouble(price))));

	}

	private void initView() {
		mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		mLinearLayout = (LinearLayout) findViewById(R.id.at_order_info_b_layout_passenger);
		mStateIv = (ImageView) findViewById(R.id.at_order_info_b_iv_state);
		mOrderCodeTv = (TextView) findViewById(R.id.at_order_info_b_tv_code_value);
		mPriceTv = (TextView) findViewById(R.id.at_order_info_b_tv_price_value);
		mShippingFeeTv = (TextView) findViewById(R.id.at_order_info_b_shipping_fee_tv);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {

		// The base class handles the result first. This method then treats every result as an
		// order detail and does not look at reqUrl.
		super.httpCallback(reqUrl, result);

		// JsonUtil hands nested values back as strings, so each level is parsed again from text:
		// first data, then airline, tickets_info and passengers inside it.
		String data = JsonUtil.getJSONData(result);
		mOrderBean = new AT_OrderBean();
		mOrderBean.setF_order_code(JsonUtil.getString(data, "f_order_code"));
		mOrderBean.setOrder_code(JsonUtil.getString(data, "order_code"));
		mOrderBean.setAmount(JsonUtil.getString(data, "amount"));
		mOrderBean.setOrder_time(JsonUtil.getString(data, "order_time"));
		mOrderBean.setDepart_time(JsonUtil.getString(data, "depart_time"));
		mOrderBean.setPlane_model(JsonUtil.getString(data, "plane_model"));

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

		String tickets_info = JsonUtil.getString(data, "tickets_info");
		// If the array text fails to parse, the new list stays empty. If one element fails, the
		// tickets read before it are kept and the rest are skipped.
		mTicketList = new ArrayList<AT_TicketInfoBean>();
		try {
			JSONArray jsonArray = new JSONArray(tickets_info);
			for (int i = 0; i < jsonArray.length(); i++) {
				String mTicketJSON = jsonArray.getString(i);
				AT_TicketInfoBean mTicketInfoBean = new AT_TicketInfoBean();
				mTicketInfoBean.setTicket_no(JsonUtil.getString(mTicketJSON, "ticket_no"));
				mTicketInfoBean.setName(JsonUtil.getString(mTicketJSON, "name"));
				mTicketInfoBean.setMoney(JsonUtil.getString(mTicketJSON, "money"));
				mTicketInfoBean.setClass_code(JsonUtil.getString(mTicketJSON, "class_code"));
				mTicketInfoBean.setCarrier(JsonUtil.getString(mTicketJSON, "carrier"));
				mTicketInfoBean.setFlight_no(JsonUtil.getString(mTicketJSON, "flight_no"));
				mTicketInfoBean.setStatus(JsonUtil.getString(mTicketJSON, "status"));
				mTicketList.add(mTicketInfoBean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String passengersInfo = JsonUtil.getString(data, "passengers");

		mPassengerList = new ArrayList<AT_PassengerOrderBean>();
		try {
			// Same failure rule as the tickets; an unparsable array leaves no passengers, so the
			// handler adds no rows.
			JSONArray jsonArray = new JSONArray(passengersInfo);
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

		// Sent only after both lists are assigned, because the handler reads them to build the
		// rows.
		mHandler.sendEmptyMessage(0);

	}

	/**
	 * Routes clicks by view id: the register id does nothing, and the login id opens AT_CenterAct
	 * through ActUtil.forwardAct. It acts only on views it has been set on with
	 * setOnClickListener.
	 */
	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_login_btn_register:

				break;
			case R.id.at_login_btn_login:
				ActUtil.forwardAct(AT_OrderInfoBAct.this, AT_CenterAct.class);
				break;
			}

		}

	}

	/**
	 * Groups the views of one order; the holder gets no values of its own, and its fields are set
	 * only by whoever fills them.
	 */
	class OrderHolder {
		TextView orderIDTv;
		TextView amountTv;
		TextView orderTimeTv;
	}

	/**
	 * The handler assigns the airline, the places, the times, the ticket number, the ticket layout
	 * and the status; the other fields stay null.
	 */
	class AirlineHolder {
		TextView airlineTv;
		TextView departTv;
		TextView arriveTv;
		TextView planeModelTv;
		TextView ticketNoTv;
		TextView ticketPolicyTv;
		TextView shippingFeeTv;
		TextView departureTv;
		TextView destinationTv;
		TextView departTimeTv;
		TextView arriveTimeTv;
		TextView statusTv;
		LinearLayout layout;

	}

	/**
	 * The handler assigns the name, fare, fees, insurance, taxes and total; the other fields stay
	 * null.
	 */
	class PassengerHolder {
		TextView idTv;
		TextView usernameTv;
		TextView orderidtypeTv;
		TextView orderidTv;
		TextView fareTv;
		TextView feesTv;
		TextView insureAmountTv;
		TextView insureTimeTv;
		TextView taxesTv;
		TextView totalTv;
		EditText usernameEt;
		EditText orderidEt;
		ImageButton deleteIb;
		ImageButton editIb;
		ImageButton rightIb;
		LinearLayout mPassengerLayout;
		TextView spaceTv;
	}
}
