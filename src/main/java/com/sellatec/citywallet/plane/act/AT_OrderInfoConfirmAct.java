/*
 * Shows a read-only summary of a flight order and submits it as a booking. onCreate reads the
 * order bean and passenger list from the launching intent, then initView binds the view holders
 * and queues message 0. mHandler uses that message to fill the flight, passenger, contact,
 * shipping and price labels. Clicking the button with id at_order_info_btn_cancel_confirm builds
 * the passenger string and calls mFlightHandler.book. httpCallback turns the book response into a
 * timeout dialog, and confirming that dialog opens AT_OrderInfoAAct with the order code stored on
 * the bean.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.plane.view.OrderCancelDialog;
import com.sellatec.citywallet.R;
import com.ih.plane.bean.AT_FlightBean;
import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.sellatec.citywallet.plane.bean.AT_ReqOrderBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.plane.http.FlightHandler;
import com.sellatec.citywallet.plane.http.OrderHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AT_OrderInfoConfirmAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "订单信息A";
	/**
	 * Running total of the passenger prices, built up inside handleMessage; the shipping fee is
	 * not part of it.
	 */
	private float priceF;
	private LinearLayout mPassengerInfoLayout;
	private LayoutInflater mLayoutInflater;
	private Button mPayBtn,mCancelBtn;
	private AirlineHolder mAirlineHolder;
	private PassengerHolder mPassengerHolder;
	private ContactHolder mContactHolder;
	private ShippingHolder mShippingHolder;
	private OrderHolder mOrderHolder;
	private AT_ReqOrderBean mReqOrderBean;
	/**
	 * Replaced by the bean's own flight object when message 0 is handled, so this initial instance
	 * is only a placeholder until then.
	 */
	private AT_FlightBean mFlightBean = new AT_FlightBean();
	private ArrayList<UserInfoBean> mList;
	private ArrayList<AT_InsureBean> mInsureList;
	private View mSelectView;
	private Intent intent;
	private OrderHandler mOrderHandler;
	private OrderCancelDialog mPromptDialog;
	private FlightHandler mFlightHandler;
	/**
	 * Both are set from the book response and read later by the dialog's click handler.
	 */
	private String order_code,ttl;
	/**
	 * The literal "num" is replaced with the timeout in minutes before the dialog shows this text.
	 */
	private String tips = "订单提交成功，未支付订单会在num分钟后自动取消！";
	public AT_OrderInfoConfirmAct() {
		super(1);
		// httpCallback identifies the book response by comparing reqUrl with
		// Constantparams.method_book.
		mOrderHandler = new OrderHandler(this, this);
		mFlightHandler = new FlightHandler(this, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_order_info_confirm);
		intent = getIntent();
		// The launching intent must carry this serializable bean and the "passenger" parcelable
		// list, because the handler and the click listener read both without null checks.
		mReqOrderBean = (AT_ReqOrderBean) intent.getSerializableExtra("社区参数bean");
		mList = intent.getExtras().getParcelableArrayList("passenger");
		initView();
	}

	private void initView() {
		Listener listener = new Listener();
		mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mPassengerInfoLayout = (LinearLayout) findViewById(R.id.at_order_info_a_passenger_info_layout_confirm);
		mCancelBtn = (Button) findViewById(R.id.at_order_info_btn_cancel_confirm);
		mCancelBtn.setOnClickListener(listener);
		mOrderHolder = new OrderHolder();
		mOrderHolder.amountTv = (TextView) findViewById(R.id.at_order_info_tv_price_confirm);
		mOrderHolder.shippingFeeTv = (TextView) findViewById(R.id.at_order_info_a_contact_tv_Shipping_fee);

		mAirlineHolder = new AirlineHolder();
		mAirlineHolder.departureTv = (TextView) findViewById(R.id.at_order_info_a_tv_departure_confirm);
		mAirlineHolder.destinationTv = (TextView) findViewById(R.id.at_order_info_a_tv_destination_confirm);
		mAirlineHolder.airlineTv = (TextView) findViewById(R.id.at_order_info_a_tv_airline_confirm);
		mAirlineHolder.planeModelTv = (TextView) findViewById(R.id.at_order_info_a_tv_type_confirm);
		mAirlineHolder.departTimeTv = (TextView) findViewById(R.id.at_order_info_tv_depart_time_confirm);
		mAirlineHolder.arriveTimeTv = (TextView) findViewById(R.id.at_order_info_tv_arrive_time_confirm);

		mPassengerHolder = new PassengerHolder();
		mPassengerHolder.mPassengerLayout = (LinearLayout) findViewById(R.id.at_order_info_a_passenger_layout_confirm);

		mContactHolder = new ContactHolder();
		mContactHolder.usernameTv = (TextView) findViewById(R.id.at_order_info_a_contact_tv_username_confirm);
		mContactHolder.phoneTv = (TextView) findViewById(R.id.at_order_info_a_contact_tv_phone_confirm);

		mShippingHolder = new ShippingHolder();
		mShippingHolder.usernameTv = (TextView) findViewById(R.id.at_order_info_a_shipping_tv_username_confirm);
		mShippingHolder.zipcodeTv = (TextView) findViewById(R.id.at_order_info_a_shipping_tv_zipcode_confirm);
		mShippingHolder.addressTv = (TextView) findViewById(R.id.at_order_info_a_shipping_tv_address_confirm);
		
		// The labels are filled when the handler processes message 0 from the queue, not directly
		// inside initView.
		mHandler.sendEmptyMessage(0);
	}
	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_order_info_btn_cancel_confirm:

				// passengers: name|type|papers type|papers id|phone|insure id|insure count, separated by ';'
				StringBuffer sb = new StringBuffer();
				// Each passenger becomes one record, and ';' goes only between records. With two
				// passengers this gives "a|ADT|...;b|ADT|...", with no trailing separator. Every
				// passenger is sent with type ADT.
				for (int i = 0; i < mList.size(); i++) {
					UserInfoBean mPassengerBean = mList.get(i);
					sb.append(mPassengerBean.getUsername());
					sb.append("|");
					sb.append("ADT");
					sb.append("|");
					sb.append(mPassengerBean.getPaperstype());
					sb.append("|");
					sb.append(mPassengerBean.getPapersid());
					sb.append("|");
					sb.append(mPassengerBean.getPhone());
					sb.append("|");
					sb.append(mPassengerBean.getInsureID());
					sb.append("|");
					sb.append(mPassengerBean.getInsureNum());

					if (i != mList.size() - 1) {
						sb.append(";");
					}

				}
				// The passenger string is stored on the bean before the booking call. The bean is
				// later passed on to AT_OrderInfoAAct.
				mReqOrderBean.setPassengers(sb.toString());
				Log.i("test", "passengers: " + mList.size());
				String departure_date = mReqOrderBean.getDeparture_date();
				String departure_time = mReqOrderBean.getAt_FlightBean().getDepart_time();
				String board_point = mReqOrderBean.getBoard_point();
				String off_point = mReqOrderBean.getOff_point();
				String carrier = mReqOrderBean.getAt_FlightBean().getCarrier();
				String flight_no = mReqOrderBean.getAt_FlightBean().getFlight_no();
				String class_code = mReqOrderBean.getClass_code();
				String passengers = sb.toString();
				String contact_name = mReqOrderBean.getContact_name();
				String contact_phone = mReqOrderBean.getContact_phone();
				String is_shipping = mReqOrderBean.getIs_shipping();
				String shipping_zip = mReqOrderBean.getShipping_zip();
				String shipping_address = mReqOrderBean.getShipping_address();
				String shipping_name = mReqOrderBean.getShipping_name();
				// The fixed value "D" is sent in the is_dom field.
				String is_dom = "D";
				mFlightHandler.book(departure_date, departure_time, board_point, off_point, carrier, flight_no,
						class_code, passengers, contact_name, contact_phone, is_shipping, shipping_zip,
						shipping_address, shipping_name, is_dom);
				break;

			default:
				break;
			}
		}

	}

	/**
	 * Each holder groups the view references of one screen section so that its labels are filled
	 * together.
	 */
	class PassengerHolder {
		LinearLayout mPassengerLayout;
		TextView usernameTv, orderidtypeTv, taxesTv, orderidTv, idTv, spaceTv, fareTv, insureTimeTv, feesTv,
				insureAmountTv;
	}
	class OrderHolder {
		TextView amountTv, shippingFeeTv;
	}
	class AirlineHolder {
		TextView departureTv, arriveTv, airlineTv, planeModelTv, departTimeTv, arriveTimeTv, departTv, destinationTv,
				ticketPolicyTv;
	}
	class ContactHolder {
		TextView phoneTv, usernameTv, idTv;
	}
	class ShippingHolder {
		TextView usernameTv, zipcodeTv, addressTv, idTv;
		EditText usernameEt, zipcodeEt, addressEt;
	}
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:

				// The flight shown is always the bean's own flight, taken at the moment this
				// message is handled.
				mFlightBean = mReqOrderBean.getAt_FlightBean();
				String mDate = mReqOrderBean.getDeparture_date();
				mAirlineHolder.departureTv.setText(mFlightBean.getDepart());
				mAirlineHolder.destinationTv.setText(mFlightBean.getArrive());
				mAirlineHolder.airlineTv
						.setText(mFlightBean.getCarrier() + mFlightBean.getFlight_no());
				mAirlineHolder.planeModelTv.setText(mFlightBean.getPlane_model());

				// Takes the part of the departure date before the first space, splits it on '-',
				// and uses the second and third pieces as month and day. For example, "Y-M-D
				// hh:mm" becomes "M月D日" followed by the flight's departure time. The arrival line
				// below uses the same date.
				mAirlineHolder.departTimeTv.setText((mDate.split(" ")[0].split("-")[1]) + "月"
						+ (mDate.split(" ")[0].split("-")[2]) + "日" + " " + mFlightBean.getDepart_time());
				mAirlineHolder.arriveTimeTv.setText((mDate.split(" ")[0].split("-")[1]) + "月"
						+ (mDate.split(" ")[0].split("-")[2]) + "日" + " " + mFlightBean.getArrive_time());

				for (int i = 0; i < mList.size(); i++) {
					// Inflates a new row for each passenger and adds it to mPassengerLayout.
					// Handling message 0 twice would add the rows again.
					View view = mLayoutInflater.inflate(R.layout.at_order_info_a_passenger, null);
					PassengerHolder mHolder = new PassengerHolder();
					UserInfoBean bean = mList.get(i);
					mHolder.usernameTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_name);
					mHolder.orderidTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_papers);
					mHolder.spaceTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_airline);
					mHolder.fareTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_fare);
					mHolder.feesTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_fees);
					mHolder.insureTimeTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_insure_num);
					mHolder.insureAmountTv = (TextView) view.findViewById(R.id.at_order_info_a_passenger_tv_insure);

					mHolder.usernameTv.setText(bean.getUsername());
					mHolder.orderidTv.setText(bean.getPapersid());
					mHolder.spaceTv.setText(mReqOrderBean.getSpaceType());

					// The fare and the taxes/fees are parsed as doubles and rounded to whole yuan
					// for display. A non-numeric value throws NumberFormatException.
					mHolder.fareTv.setText(
							"￥" + String.valueOf(Math.round(Double.parseDouble(mReqOrderBean.getFare()))));
					mHolder.feesTv.setText("￥"
							+ String.valueOf(Math.round(Double.parseDouble(mFlightBean.getTaxes()))) + "/￥"
							+ String.valueOf(Math.round(Double.parseDouble(mFlightBean.getFees()))));
					mHolder.insureTimeTv.setText(bean.getInsureNum());
					mHolder.insureAmountTv.setText("￥" + bean.getInsurePrice());

					// Per-passenger price is fare + taxes + fees + that passenger's insurance. For
					// example, 500 + 50 + 0 + 20 = 570. Two such passengers make priceF 1140, and
					// with a shipping fee of 10 the amount shows 1150.
					float price = Float.parseFloat(mReqOrderBean.getFare())
							+ Float.parseFloat(mReqOrderBean.getAt_FlightBean().getTaxes())
							+ Float.parseFloat(mReqOrderBean.getAt_FlightBean().getFees())
							+ Float.parseFloat(bean.getInsurePrice());
					priceF = priceF + price;
					// The total label is rewritten on every pass, so after the loop it shows all
					// passengers plus the shipping fee, rounded. With an empty list it is never
					// set.
					mOrderHolder.amountTv.setText(String.valueOf(
							Math.round(priceF + Float.parseFloat(mReqOrderBean.getShipping_fee()))));
					mOrderHolder.shippingFeeTv.setText(
							"￥" + String.valueOf(Math.round(Float.parseFloat(mReqOrderBean.getShipping_fee()))));
					view.setTag(mHolder);
					mPassengerHolder.mPassengerLayout.addView(view);
				}

				mContactHolder.usernameTv.setText(mReqOrderBean.getContact_name());
				mContactHolder.phoneTv.setText(mReqOrderBean.getContact_phone());

				mShippingHolder.usernameTv.setText(mReqOrderBean.getShipping_name());
				mShippingHolder.zipcodeTv.setText(mReqOrderBean.getShipping_zip());
				mShippingHolder.addressTv.setText(mReqOrderBean.getShipping_address());
				break;

			default:
				break;
			}
		};
	};
	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		if (Constantparams.method_book.equals(reqUrl)) {
			String data = JsonUtil.getJSONData(result);
			// If the data lacks order_code or ttl, the exception is logged and no dialog is shown.
			try {
				JSONObject obj = new JSONObject(data);
				order_code = obj.getString("order_code");
				ttl = obj.getString("ttl");
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			// ttl is in seconds; shown as minutes, rounded up by one
			int newttl = Integer.parseInt(ttl);
			newttl = (newttl + 60) / 60;
			mPromptDialog = new OrderCancelDialog(AT_OrderInfoConfirmAct.this, R.style.dialog,
					0, "提示", tips.replace("num", newttl+""), new android.view.View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mPromptDialog.dismiss();
							// Reuses the launching intent, so its original extras, including the
							// passenger list, go along to AT_OrderInfoAAct.
							intent.setClass(AT_OrderInfoConfirmAct.this, AT_OrderInfoAAct.class);
							intent.putExtra("社区参数bean", mReqOrderBean);
							// The order code from the response and orderList = false are set on
							// the bean handed to the next screen.
							mReqOrderBean.setOrder_code(order_code);
							mReqOrderBean.setOrderList(false);
							startActivity(intent);
						}
					});
			mPromptDialog.show();
			
		}

	}
}
