/*
 * Builds and submits a hotel booking order from a summary screen. onCreate finds the views, then
 * initData reads the room, hotel detail, guest list and arrival slot from the launching Intent,
 * derives the arrival window and the total, and fills the labels. Tapping the submit button runs
 * bindOrder, which gathers plain parameters plus a JSON order body, and request signs them and
 * starts a HotelHttpAsyncTask. httpCallback then either shows the server's ErrorMessage in a
 * dialog or forwards the parsed order to HotelUserInfoOkAct.
 */
package braviria.com.cn.act;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import braviria.com.cn.bean.CreditCardBean;
import braviria.com.cn.bean.GenerateHotelOrderBean;
import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.bean.RoomsBean;
import braviria.com.cn.bean.UserInfoBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.HoteltHandler;
import braviria.com.cn.http.JsonReq;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.httpadd.http.HotelHttpAsyncTask;
import braviria.com.cn.httpadd.http.HttpCancal;
import braviria.com.cn.util.ActUtil;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.JsonHotelUtil;
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.Pay_DialogAct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelUserInfoAct extends HotelAppFrameAct {
	private RoomsBean roomsBean;
	/**
	 * Guest names in list order, filled once in initData and passed into the JSON order body.
	 */
	private JSONArray GuestNames = new JSONArray();
	private String getTime;
	private GetHotelDetailBean getHotelDetailBean;
	private String arriveTimeEarly;
	private String arriveTimeLate;
	private TextView tv_totalPrice;
	private TextView tv_payType;
	private TextView tv_hotelName;
	private TextView tv_address;
	private TextView tv_checkInData;
	private TextView tv_checkOutData;
	private TextView tv_arriveData;
	private TextView tv_roomType;
	private TextView tv_guestNames;
	private TextView tv_phone;
	private TextView conn_person;

	private Intent intent;
	/**
	 * Room count times unit price, set in initData; it is sent as text in both the parameter map
	 * and the JSON body and copied into the result bean.
	 */
	private float total;
	private Pay_DialogAct dialog;
	private Pay_DialogAct dialogNew;
	private HoteltHandler hotelHandler;
	/**
	 * Order parsed from the server reply in httpCallback; on success it is the object handed to
	 * the next screen.
	 */
	private GenerateHotelOrderBean bean;
	
	// 进度弹出框
	private CustomProgressDialog mPrgDlg;
	private ArrayList<UserInfoBean> mList;

	public HotelUserInfoAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hotel_user_info);
		// initView must run before initData, because initData writes into the TextViews that
		// initView looks up.
		initView();
		initData();
		hotelHandler = new HoteltHandler(this, this);
	}

	private void initData() {
		intent = getIntent();
		_setTitle( "提交订单");
		_setRightHomeGone();
		// The extra keys must match the ones the launching screen used, or these casts yield null.
		roomsBean = (RoomsBean) intent.getSerializableExtra("社区参数bean");
		getHotelDetailBean = (GetHotelDetailBean) intent
				.getSerializableExtra("社区参数bean1");
		
		LogUtil.e("HotelUserInfoAct", "roomsBean:"+roomsBean.toString());
		
		mList = intent.getExtras()
				.getParcelableArrayList("guestName");
		// Each guest's name goes into GuestNames here; the same list is joined again below for
		// display.
		for (UserInfoBean bean : mList) {
			GuestNames.put(bean.getName());
		}

		getTime = intent.getStringExtra("getTime");
		// Kept on roomsBean so httpCallback can copy the chosen slot into the result bean.
		roomsBean.setSaveTime(getTime);
		// 根据所选到店时段计算最早/最晚到店时间
		if (getTime.equals("18：00之前")) {
			arriveTimeEarly = roomsBean.getArriveDate() + " 15:00";
			arriveTimeLate = roomsBean.getArriveDate() + " 18:00";
		} else if (getTime.equals("18：00-20：00")) {
			arriveTimeEarly = roomsBean.getArriveDate() + " 18:00";
			arriveTimeLate = roomsBean.getArriveDate() + " 20:00";
		} else if (getTime.equals("20：00-23：59")) {
			arriveTimeEarly = roomsBean.getArriveDate() + " 20:00";
			arriveTimeLate = roomsBean.getArriveDate() + " 23:59";
		} else if (getTime.equals("次日6：00前")) {
			// The last slot crosses midnight, so the late bound comes from ActUtil.getNextDate
			// with offset 1: arrival date D gives D 23:59 to the next day's 06:00. The slot
			// strings use full-width colons, and a value matching none of the four leaves both
			// times null.
			arriveTimeEarly = roomsBean.getArriveDate() + " 23:59";
			arriveTimeLate = ActUtil.getNextDate(roomsBean.getArriveDate(), 1) + " 06:00";
		}
		// For example, room count "2" and price "358.5" give 717.0, shown as "￥717.0";
		// String.valueOf on a float always keeps a decimal part.
		total = Integer.valueOf(roomsBean.getRoomCount()).intValue()
				* Float.parseFloat(roomsBean.getTotalPrice());// 房间数*房间价格
		tv_totalPrice.setText("￥" + String.valueOf(total));
		tv_address.setText(roomsBean.getAddress());
		tv_hotelName.setText(roomsBean.getHotelName());
		// substring(5) drops the first five characters, which for a yyyy-MM-dd value leaves MM-dd.
		tv_checkInData.setText(roomsBean.getArriveDate().substring(5));
		tv_checkOutData.setText(roomsBean.getLeaveDate().substring(5));
		tv_roomType.setText(roomsBean.getRoomTypeName());

		tv_phone.setText(roomsBean.getConnectorMobile());
		tv_arriveData.setText(roomsBean.getArriveDate() + "  " + getTime);
		// Only SelfPay gets a label here; any other payment type leaves the layout's text in
		// place.
		if (roomsBean.getPaymentType().equals("SelfPay")) {
			tv_payType.setText("前台自付");
		}
		conn_person.setText(roomsBean.getConnectorName());

		String[] array = new String[mList.size()];
		for (int i = 0; i < mList.size(); i++) {
			array[i] = mList.get(i).getName();
		}

		// Arrays.toString gives "[A, B]", and stripping the brackets shows "A, B"; an empty guest
		// list gives "[]", which becomes an empty string.
		String nameStr = Arrays.toString(array);
		tv_guestNames.setText(nameStr.substring(1, nameStr.length() - 1));
	}

	private void initView() {
		ClickLister l = new ClickLister();
		findViewById(R.id.hotel_user_info_btn).setOnClickListener(l);
		tv_totalPrice = (TextView) findViewById(R.id.hotel_user_info_total_price_tv);
		tv_payType = (TextView) findViewById(R.id.hotel_user_info_pay_type_tv);
		tv_hotelName = (TextView) findViewById(R.id.hotel_user_info_hotel_name_tv);
		tv_address = (TextView) findViewById(R.id.hotel_user_info_address_tv);
		tv_checkInData = (TextView) findViewById(R.id.hotel_user_info_check_in_date_tv);
		tv_checkOutData = (TextView) findViewById(R.id.hotel_user_info_check_out_date_tv);
		tv_arriveData = (TextView) findViewById(R.id.hotel_user_info_arrive_date_tv);
		tv_roomType = (TextView) findViewById(R.id.hotel_user_info_room_type_tv);
		tv_guestNames = (TextView) findViewById(R.id.hotel_user_info_guest_name_tv);
		tv_phone = (TextView) findViewById(R.id.hotel_user_info_phone_tv);
		conn_person = (TextView) findViewById(R.id.hotel_user_info_name_tv);
	}
	
	/**
	 * Single listener for the screen; only the submit button is wired to it, and other ids fall
	 * through.
	 */
	private class ClickLister implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.hotel_user_info_btn:
				// 预订流程
				LogUtil.e("fillorder", "bindOrder 开始 ");
				// Concatenating total with "" yields the same text as String.valueOf(total), so
				// the map and the JSON body carry matching prices.
				bindOrder(SharedPreferencesUtil.getSessionid(HotelUserInfoAct.this)
						, ""+total
						, roomsBean.getHotelName(), 
						roomsBean.getRoomTypeName(), 
						roomsBean.getHotel_longitude(), 
						roomsBean.getHotel_latitude(), 
						roomsBean.getHotel_city());
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * 统计订单
	 * @param sessionid			会话id
	 * @param hotel_city		城市
	 * @param order_price		订单价格
	 * @param hotel_name		宾馆名字
	 * @param room_type			房间类型
	 * @param hotel_longitude	宾馆经度
	 * @param hotel_latitude	宾馆纬度
	 */
	public void bindOrder(String sessionid, String order_price, String hotel_name,
			String room_type, String hotel_longitude, String hotel_latitude, String hotel_city){
		
		LogUtil.e("fillorder", "bindOrder 进入");
		
		// Plain order fields go into this map; the JSON body is added under "data" at the end, and
		// request then signs the whole map.
		HashMap<String, String> paramMap=new HashMap<String, String>();
		
		paramMap.put("sessionid", sessionid);
		
		// 将饭店参数 放入  map中
		paramMap.put("order_price", order_price);
		paramMap.put("hotel_name", hotel_name);
		paramMap.put("room_type", room_type);
		paramMap.put("hotel_longitude", hotel_longitude);
		paramMap.put("hotel_latitude", hotel_latitude);
		paramMap.put("hotel_city", hotel_city);
		
		paramMap.put("hotel_address", roomsBean.getAddress());
		// The hotel phone comes from the detail bean, not roomsBean, so both extras must be
		// present.
		paramMap.put("hotel_tel", getHotelDetailBean.getPhone());
		
		paramMap.put("name", roomsBean.getConnectorName());
		paramMap.put("phone", roomsBean.getConnectorMobile());
		
		paramMap.put("arrival_date", roomsBean.getArriveDate());
		paramMap.put("departure_date", roomsBean.getLeaveDate());
		
		paramMap.put("rooms_num", roomsBean.getRoomCount());
		
		// Read from shared preferences, so it is whatever an earlier screen stored under
		// "channelid".
		String channelid = SharedPreferencesUtil.getString(HotelUserInfoAct.this, "channelid");//渠道id号
		paramMap.put("channelid", channelid);
		
		LogUtil.e("fillorder", "小付参数获取完毕");
		
		// The credit card travels only inside the JSON body built next, not as a plain map entry.
		CreditCardBean card = roomsBean.getcardObj();
		
		LogUtil.e("fillorder", "开始获取 tempJson");
		
		//建立请求 json 字符串
		String tempJson = JsonReq.generateHotelOrder(
				HotelUserInfoAct.this,  //上下文
				null, 					//Handler
				roomsBean.getHotelId(),  				//酒店编号
				roomsBean.getRoomTypeId(), 				//房型id
				roomsBean.getRatePlanId(), 				//价格计划编号
				roomsBean.getArriveDate(), 				//到店日期
				roomsBean.getLeaveDate(), 				//离店日期
				arriveTimeEarly, 						//最早到店时间
				arriveTimeLate, 						//最晚到店时间
				String.valueOf(total), 					//订单价格
				roomsBean.getRoomCount(), 				//房间数量
				roomsBean.getGuestType(), 				//入住人类型
				roomsBean.getConnectorMobile(), 		//联系人电话
				roomsBean.getConnectorName(), 			//联系人姓名
				0, 										//报销类型
				0, 										//报销比例
				"RMB", 									//订单货币类型  RMB
				GuestNames, 							//入住人姓名列表
				roomsBean.getPaymentType(), 			//支付方式
				card);									//用户的信用卡

		LogUtil.e("fillorder", "开始获取 getURLMap");
		
		// The order JSON is passed through ActUtil.getURLMap before being stored, and the map
		// holds that result rather than the raw JSON.
		String data = ActUtil.getURLMap(tempJson);
		
		paramMap.put("data", data);//将处理后的json字串放入 map 参数中
		
		LogUtil.e("fillorder", "bindOrder getURLMap");
		
		//请求网络
		request(Constantparams.method_BindOrder, paramMap);
	}
	
	
	/**
	 * 签名并发送请求
	 * @param paramMap 参数
	 * @param method  方法
	 */
	protected void request(String method , HashMap<String, String> paramMap){

		LogUtil.e("fillorder", "bindOrder 判断网络");
		
		// Without a connection only a toast appears and no task starts, so the screen stays as it
		// was.
		if (ActUtil.isNetworkConnected(HotelUserInfoAct.this)) {

			LogUtil.e("fillorder", "bindOrder 网络可用");
			
			// The base API address is read from shared preferences and used both for signing and
			// for the request.
			String api = SharedPreferencesUtil.getString(this, "url_api");
			// Signing runs after every parameter, "data" included, is in the map, and before the
			// URL is built and the task starts.
			SignatureUtil.sign(this, api, method, paramMap);

			// This URL is only logged; the task receives api, method and paramMap separately.
			String newUrl = ActUtil.getNewUrl(api,paramMap,method);
			LogUtil.e("--newUrl", ""+newUrl);
			
			HotelHttpAsyncTask hotelHttpAsyncTask = new HotelHttpAsyncTask(HotelUserInfoAct.this,HotelUserInfoAct.this);
			hotelHttpAsyncTask.execute(api, method, paramMap, "", false, Constantparams.method_BindOrder);
			
		} else {
			Toast.makeText(HotelUserInfoAct.this, "网络未连接", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		Log.i("Json", "预订成功结果==>" + result);
		try {
			// A null result is ignored without any message.
			if (result != null) {
				bean = JsonHotelUtil.jsonGenerateHotelOrder(result);
				 // Success is judged by the parsed bean's IsSucceed text, compared with the string
				 // "false".
				 if (bean.getIsSucceed().equals("false")) {
					 JSONObject jsonObject = new JSONObject(result);
					 if(jsonObject.has("ErrorMessage")){
						String message = jsonObject.getString("ErrorMessage");
						// A new dialog is built only when the reply has ErrorMessage; otherwise
						// the dialog field keeps whatever an earlier reply set, and is shown only
						// if non-null.
						dialog = new Pay_DialogAct(this, 0, 0, "提示", message, null);
					 }
					 
					 if (dialog != null) {
						 dialog.show();
					 }
				} else {

					// The launching Intent is reused, so its other extras carry over, while
					// "社区参数bean" is overwritten with the order bean. The setters below run after
					// putExtra but before startActivity marshals the extras, so their values reach
					// the next screen.
					intent.setClass(this, HotelUserInfoOkAct.class);
					intent.putExtra("社区参数bean", bean);
					bean.setHotel_latitude(roomsBean.getHotel_latitude());
					bean.setHotel_longitude(roomsBean.getHotel_longitude());
					bean.setHotelName(roomsBean.getHotelName());
					bean.setOrder_price(String.valueOf(total));
					bean.setRoom_type(roomsBean.getRoomTypeName());
					bean.setHotel_city(roomsBean.getHotel_city());
					bean.setSaveTime(roomsBean.getSaveTime());
					bean.setHotelPhone(getHotelDetailBean.getPhone());
					startActivity(intent);
				}
			}
		} catch (GlbsServerReturnCodeFaitureError e) {
			e.printStackTrace();
			Toast.makeText(HotelUserInfoAct.this, "提交订单失败", Toast.LENGTH_SHORT).show();
		} catch (GlbsHttpRequestFailureException e) {
			e.printStackTrace();
			Toast.makeText(HotelUserInfoAct.this, "提交订单失败", Toast.LENGTH_SHORT).show();
		} catch (GlbsServerReturnJsonError e) {
			e.printStackTrace();
			Toast.makeText(HotelUserInfoAct.this, "提交订单失败", Toast.LENGTH_SHORT).show();
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(HotelUserInfoAct.this, "提交订单失败", Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * http取消监听器
	 */
	private HttpCancal httpCancalListener = new HttpCancal(){
		// Cancelling only sets a flag on getAjaxCallBack; no request is stopped here.
		@Override
		public void cancal() {
			getAjaxCallBack.setCancalHttp(true);
		}
	};
	
	
	/**
	 * Receives the async task's outcome: replies that pass JsonHotelUtil.logJson go to
	 * httpCallback with the method name as reqUrl, and error replies show their message in a
	 * dialog.
	 */
	private AjaxCallBack getAjaxCallBack = new AjaxCallBack<Object>() {
		
		@Override
		public void onSuccess(Object t, String methordName) {
			super.onSuccess(t, methordName);

			// The reply object is cast to String, so the task must deliver the raw JSON text.
			String json = (String) t;
			JsonHotelMessage jsonMessage = JsonHotelUtil.logJson(json, methordName);

			if (!jsonMessage.isError()) {//判断是否错误
				
				httpCallback(methordName, json);
			} else {
				// The error dialog is built anew for each error, so a later error shows its own
				// message.
				if(dialogNew != null){
					dialogNew.dismiss();
				}
				dialogNew = new Pay_DialogAct(HotelUserInfoAct.this, 0, 0,
						null, jsonMessage.getMessage(),
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogNew.dismiss();
					}
				});

				dialogNew.show();
			}

			// The progress dialog is dismissed in both branches, after the reply has been handled.
			if (mPrgDlg != null) {
				mPrgDlg.dismiss();
			}

			LogUtil.e(
					"class：" + HotelUserInfoAct.this.getClass().getName(),
					"订单成功:" + t);
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			super.onFailure(t, errorNo, strMsg);
			LogUtil.e("HotelUserInfoAct", "提交订单  onFailure");
			
			// Any open dialog is closed and cleared before the failure message strMsg is shown in
			// a fresh one.
			if(dialogNew != null){
				dialogNew.dismiss();
				dialogNew = null;
			}
			
			dialogNew = new Pay_DialogAct(HotelUserInfoAct.this, 0, 0,
					null, strMsg,
			new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogNew.dismiss();
				}
			});
			
			dialogNew.show();

			if (mPrgDlg != null) {
				mPrgDlg.dismiss();
			}
		}
	};
}
