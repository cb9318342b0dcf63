/*
 * Shows a flight order passed in from the previous screen for a final check, then submits it as a
 * booking. onCreate reads the order bean and passenger list from the Intent, and initView binds
 * the views and posts message 0 to mHandler. mHandler fills in the flight, one row per passenger,
 * the contact and the shipping details, adding up the total price as it goes. The button with id
 * at_order_info_btn_cancel_confirm packs the passengers into one string and calls
 * FlightHandler.book. httpCallback handles the method_book reply by showing the auto-cancel time,
 * then opens AT_OrderInfoAAct with the new order code.
 */
package com.ih.plane;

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

import com.ih.plane.bean.AT_FlightBean;
import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.ih.plane.bean.AT_ReqOrderBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.ih.plane.http.FlightHandler;
import com.ih.plane.http.OrderHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.plane.util.JsonUtil;
import com.ih.plane.view.OrderCancelDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *             订单提交和确认页合二为一，名称为订单信息A(已确认订单)
 */
public class AT_OrderInfoConfirmAct extends AT_AppFrameAct{

	public static final String TITLE_NAME = "订单信息A";
	
	/**
	 * Passenger list from the "passenger" extra; its order decides both the row order on screen
	 * and the entry order in the booking string.
	 */
	private ArrayList<UserInfoBean> mList;
	
	private ShippingHolder mShippingHolder;
	private PassengerHolder mPassengerHolder;
	private ContactHolder mContactHolder;
	private LayoutInflater mLayoutInflater;
	
	private AT_ReqOrderBean mReqOrderBean;
	private LinearLayout mPassengerInfoLayout;
	private Button mCancelBtn;
	private Button mPayBtn;
	private View mSelectView;

	private OrderHolder mOrderHolder;
	
	/**
	 * Created at field initialisation, before onCreate has run.
	 */
	private OrderHandler mOrderHandler = new OrderHandler(this,this);
	/**
	 * Running total of per-passenger prices; it starts at 0 and is only ever added to in mHandler.
	 */
	private float priceF;
	
	private AirlineHolder mAirlineHolder;
	//航班信息Bean
	private AT_FlightBean mFlightBean = new AT_FlightBean();
	
	private ArrayList<AT_InsureBean> mInsureList; 
	
	private OrderCancelDialog mPromptDialog;
	
	/**
	 * The literal "num" is replaced with the minute count in httpCallback.
	 */
	private String tips = "订单提交成功，未支付订单会在num分钟后自动取消！";
	
	/**
	 * Kept so the dialog's click handler can reuse the incoming Intent, with its existing extras,
	 * to start the next screen.
	 */
	private Intent intent;
	private String order_code;
	private String ttl;
	
	private FlightHandler mFlightHandler = new FlightHandler(this,this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.at_order_info_confirm);
		//获取Intent传递过来的数据包
		intent = getIntent();
		// The same key is used when forwarding the bean to AT_OrderInfoAAct, so both screens must
		// agree on it.
		mReqOrderBean = (AT_ReqOrderBean) intent.getSerializableExtra("社区参数bean");
		mList = intent.getExtras().getParcelableArrayList("passenger");
		
		initView();
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		
		Listener listener = new Listener();
		//实例化一个LayoutInflater对象
		mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		mPassengerInfoLayout = (LinearLayout) this.findViewById(R.id.at_order_info_a_passenger_info_layout_confirm);
		
		mCancelBtn = (Button) this.findViewById(R.id.at_order_info_btn_cancel_confirm);
		mCancelBtn.setOnClickListener(listener);
		
		mOrderHolder = new OrderHolder();
		//刷新价钱
		mOrderHolder.amountTv 				= (TextView) this.findViewById(R.id.at_order_info_tv_price_confirm);
		mOrderHolder.shippingFeeTv 			= (TextView) this.findViewById(R.id.at_order_info_a_contact_tv_Shipping_fee);
		
		//航班界面
		mAirlineHolder = new AirlineHolder();
		mAirlineHolder.departureTv 			= (TextView) findViewById(R.id.at_order_info_a_tv_departure_confirm);
		mAirlineHolder.destinationTv 		= (TextView) findViewById(R.id.at_order_info_a_tv_destination_confirm);
		mAirlineHolder.airlineTv 			= (TextView) findViewById(R.id.at_order_info_a_tv_airline_confirm);
		mAirlineHolder.planeModelTv 		= (TextView) findViewById(R.id.at_order_info_a_tv_type_confirm);
		
		mAirlineHolder.departTimeTv 		= (TextView) findViewById(R.id.at_order_info_tv_depart_time_confirm);
		mAirlineHolder.arriveTimeTv 		= (TextView) findViewById(R.id.at_order_info_tv_arrive_time_confirm);
		
		//乘机人界面
		mPassengerHolder = new PassengerHolder();
		mPassengerHolder.mPassengerLayout = (LinearLayout) this.findViewById(R.id.at_order_info_a_passenger_layout_confirm);
		
		//联系人界面
		mContactHolder = new ContactHolder();
		mContactHolder.usernameTv 			= (TextView) this.findViewById(R.id.at_order_info_a_contact_tv_username_confirm);
		mContactHolder.phoneTv				= (TextView) this.findViewById(R.id.at_order_info_a_contact_tv_phone_confirm);
		
		//配送信息
		mShippingHolder = new ShippingHolder();
		mShippingHolder.usernameTv 			= (TextView) this.findViewById(R.id.at_order_info_a_shipping_tv_username_confirm);
		mShippingHolder.zipcodeTv			= (TextView) this.findViewById(R.id.at_order_info_a_shipping_tv_zipcode_confirm);
		mShippingHolder.addressTv			= (TextView) this.findViewById(R.id.at_order_info_a_shipping_tv_address_confirm);
		
		// Posting the refresh makes the views fill in after onCreate returns, on the thread whose
		// Looper the Handler was built with.
		mHandler.sendEmptyMessage(0);
		
	}
	
	/**
	 * 读取订单数据，刷新View
	 */
	private Handler mHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			// Only message 0 is handled; the refresh reads mReqOrderBean, so it must run after
			// onCreate has set it.
			if(msg.what == 0){
				mFlightBean = mReqOrderBean.getAt_FlightBean();
				
				String mDate = mReqOrderBean.getDeparture_date();
				//刷新航班信息：航班号，出发，抵达
				mAirlineHolder.departureTv.setText(mFlightBean.getDepart());
				mAirlineHolder.destinationTv.setText(mFlightBean.getArrive());
				mAirlineHolder.airlineTv.setText(mFlightBean.getFlight_no());
				mAirlineHolder.planeModelTv.setText(mFlightBean.getPlane_model());
				// Expects a departure date of the form "YYYY-MM-DD ..." and shows "MM月DD日 " plus
				// the flight time; a date without two '-' parts throws
				// ArrayIndexOutOfBoundsException. The arrival line below also uses the departure
				// date.
				mAirlineHolder.departTimeTv.setText(mDate.split(" ")[0].split("-")[1] + "月" + mDate.split(" ")[0].split("-")[2]+"日" + " " + mFlightBean.getDepart_time());
				mAirlineHolder.arriveTimeTv.setText(mDate.split(" ")[0].split("-")[1] + "月" + mDate.split(" ")[0].split("-")[2]+"日" + " " + mFlightBean.getArrive_time());
				
				//刷新乘机人数据
				for(int i = 0;i<mList.size();i++){
					// Each passenger gets a freshly inflated row; the rows are appended in list
					// order.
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
					//计算票价
					mHolder.fareTv.setText("￥" + String.valueOf(Math.round(Double.parseDouble(mReqOrderBean.getFare()))));
					//计算税费
					mHolder.feesTv.setText("￥"+ String.valueOf(Math.round(Double.parseDouble(mFlightBean.getTaxes())))
							+ "/" + "￥" + String.valueOf(Math.round(Double.parseDouble(mFlightBean.getFees()))));
					//保险
					mHolder.insureTimeTv.setText(bean.getInsureNum());
					mHolder.insureAmountTv.setText("￥" + bean.getInsurePrice());
					// Per-passenger cost is fare + taxes + fees + this passenger's insurance, for
					// example 800 + 50 + 0 + 20 = 870.
					float price = Float.parseFloat(mReqOrderBean.getFare())
							 + Float.parseFloat(mReqOrderBean.getAt_FlightBean().getTaxes())
							 + Float.parseFloat(mReqOrderBean.getAt_FlightBean().getFees())
							 + Float.parseFloat(bean.getInsurePrice()); 
					//统计以上数值
					priceF += price;
					
					// Shipping is added once to the running total on each pass, so after the last
					// row two passengers at 870 with a shipping fee of 20 show 1760. With an empty
					// list, neither the amount nor the shipping fee is set.
					mOrderHolder.amountTv.setText(String.valueOf(Math.round((priceF + Float.parseFloat(mReqOrderBean.getShipping_fee())))));
					mOrderHolder.shippingFeeTv.setText("￥" + String.valueOf(Math.round(Float.parseFloat(mReqOrderBean.getShipping_fee()))));
					//绑定数据到Tag
					view.setTag(mHolder);
					//添加View到父布局
					mPassengerHolder.mPassengerLayout.addView(view);
					
				}
				
				//刷新联系人数据
				mContactHolder.usernameTv.setText(mReqOrderBean.getContact_name());
				mContactHolder.phoneTv.setText(mReqOrderBean.getContact_phone());
				
				//刷新配送信息数据
				mShippingHolder.usernameTv.setText(mReqOrderBean.getShipping_name());
				mShippingHolder.zipcodeTv.setText(mReqOrderBean.getShipping_zip());
				mShippingHolder.addressTv.setText(mReqOrderBean.getShipping_address());
				
				
			}
			
		}
		
	};
	
	/**
	 * 请求回调方法
	 */
	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		
		// Replies for any other URL get only the base-class handling.
		if(Constantparams.method_book.equals(reqUrl)){
			
			//获取服务器返回的json数据
			String data = JsonUtil.getJSONData(result);
			
			try {
				// The reply data must hold both order_code and ttl as JSON fields.
				JSONObject obj = new JSONObject(data);
				order_code = obj.getString("order_code");
				ttl = obj.getString("ttl");
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			// If the JSON parse fails, the catch above logs and returns without showing the dialog.
			int newttl = Integer.parseInt(ttl);
			// Integer division turns ttl into minutes rounded down plus one: 1800 gives 31, 0
			// gives 1. A ttl that is not an integer throws NumberFormatException here, outside the
			// try.
			newttl = (newttl + 60)/60;
			
			mPromptDialog = new OrderCancelDialog(this, R.style.dialog, 0 , "提示" , tips.replace("num", String.valueOf(newttl))  , new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPromptDialog.dismiss();
					//跳转到订单信息页
		            intent.setClass(AT_OrderInfoConfirmAct.this, AT_OrderInfoAAct.class);
		            //把已有的AT_ReqOrderBean对象传过去
					intent.putExtra("社区参数bean",mReqOrderBean);
					// The order code from the reply is stored on the same bean object that was put
					// into the extras.
					mReqOrderBean.setOrder_code(order_code);
					mReqOrderBean.setOrderList(false);
		            startActivity(intent);
				}
			});
			mPromptDialog.show();
		}
	}
	
	/**
	 * 接收点击事件类
	 */
	public class Listener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Only the one button id triggers booking; clicks from any other view do nothing.
			int viewId = v.getId();
			if(viewId ==R.id.at_order_info_btn_cancel_confirm){
				
				UserInfoBean mPassengerBean;
				StringBuffer sb = new StringBuffer();
				// Builds "name|paperstype|papersid|insureID|insureNum" for each passenger and
				// joins them with ';', for example "n1|A|p1|i1|1;n2|A|p2|i2|1".
				for(int i = 0;i<mList.size();i++){
					mPassengerBean = mList.get(i);
					sb.append(mPassengerBean.getUsername());
					sb.append("|");
					sb.append(mPassengerBean.getPaperstype());
					sb.append("|");
					sb.append(mPassengerBean.getPapersid());
					sb.append("|");
					sb.append(mPassengerBean.getInsureID());
					sb.append("|");
					sb.append(mPassengerBean.getInsureNum());
					// The separator goes only between entries, so the string has no trailing ';'.
					if(i != mList.size() - 1 ){
						sb.append(";");
					}
				}
				
				// The packed string is also kept on the bean, so it travels with the bean to the
				// next screen.
				mReqOrderBean.setPassengers(sb.toString());
				Log.i("test", "passengers: " + mList.size());
				
				String departure_date = mReqOrderBean.getDeparture_date();//出发日期
				String departure_time = mReqOrderBean.getAt_FlightBean().getDepart_time();//出发时间
				String board_point = mReqOrderBean.getBoard_point();//起飞机场三字码
				String off_point = mReqOrderBean.getOff_point();//抵达城市三字码
				String carrier = mReqOrderBean.getAt_FlightBean().getCarrier();//承运人二字码
				String flight_no = mReqOrderBean.getAt_FlightBean().getFlight_no();//航班号
				String class_code = mReqOrderBean.getClass_code();//舱位代码
				String passengers = sb.toString();//乘机人|证件类型|证件号|保险编码|数量
				String contact_name = mReqOrderBean.getContact_name();//联系人
				String contact_phone = mReqOrderBean.getContact_phone();//联系人手机
				String is_shipping = mReqOrderBean.getIs_shipping();//快递配送
				String shipping_zip = mReqOrderBean.getShipping_zip();//配送邮编
				String shipping_address = mReqOrderBean.getShipping_address();//配送地址
				String shipping_name = mReqOrderBean.getShipping_name();//配送收件人
				// The flag is fixed to "D" for every booking from this screen.
				String is_dom = "D";
				String guid = mReqOrderBean.getAt_FlightBean().getguid();
				
				// The reply is handled in httpCallback when its URL equals
				// Constantparams.method_book.
				mFlightHandler.book(guid, departure_date, departure_time, board_point, off_point, carrier, flight_no, class_code, passengers, contact_name, contact_phone, is_shipping, shipping_zip, shipping_address, shipping_name, is_dom);
				
			}
			
		}
		
	}
	
	
	
	
	
	/**
	 * The activity-level instance uses only mPassengerLayout, as the container; each passenger row
	 * gets its own instance that uses the TextViews and is stored as that row's tag.
	 */
	class PassengerHolder {
		//姓名
		TextView usernameTv;
		//证件类型
		TextView orderidtypeTv;
		//证件号
		TextView orderidTv;
		//ID
		TextView idTv;
		
		//舱位
		TextView spaceTv;
		//票价
		TextView fareTv;
		//税费
		TextView feesTv;
		//税
		TextView taxesTv;
		
		//保险
		TextView insureTimeTv;
		TextView insureAmountTv;
		
		LinearLayout mPassengerLayout;
	}
	
	class ContactHolder {
		//姓名
		TextView usernameTv;
		//手机
		TextView phoneTv;
		//ID
		TextView idTv;
	}
	
	/**
	 * Only the three TextViews are bound in initView; the other fields stay null.
	 */
	class ShippingHolder {
		//收件人
		TextView usernameTv;
		EditText usernameEt;
		//ID
		TextView idTv;
		//邮编
		TextView zipcodeTv;
		EditText zipcodeEt;
		//地址
		TextView addressTv;
		EditText addressEt;
	}
	
	class AirlineHolder {
		//起飞
		TextView departureTv;
		//抵达
		TextView destinationTv;
		//航空公司
		TextView airlineTv;
		//机型
		TextView planeModelTv;
		//票价政策
		TextView ticketPolicyTv;
		//起飞时间
		TextView departTimeTv;
		//抵达时间
		TextView arriveTimeTv;
		TextView departTv;
		TextView arriveTv;
	}
	
	/**
	 * Bound in initView and written on each passenger pass in mHandler.
	 */
	class OrderHolder {
		//价钱
		TextView amountTv;
		//配送费
		TextView shippingFeeTv;
	}
}
