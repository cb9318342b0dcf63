/*
 * Shows a guarantee payment screen for one room booking and submits the order. onCreate binds the
 * views, reads a RoomsBean and a parcelable guest list from the launching intent, fills the labels
 * and computes the room total. Tapping the pay button sends a GenerateHotelOrder request through
 * HttpHotelReqAsyncTask, which reports back to httpCallback on this activity. httpCallback parses
 * the reply into a GenerateHotelOrderBean and then either shows the server's error in a dialog or
 * forwards the same intent to HotelUserInfoOkAct.
 */
package braviria.com.cn.act;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import braviria.com.cn.bean.GenerateHotelOrderBean;
import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.bean.RoomsBean;
import braviria.com.cn.bean.UserInfoBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.HttpHotelReqAsyncTask;
import braviria.com.cn.http.JsonReq;
import braviria.com.cn.util.JsonHotelUtil;
import braviria.com.cn.util.Pay_DialogAct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VouchSetPayAct extends HotelAppFrameAct{
	private Intent intent;
	private RoomsBean roomsBean;
	private TextView tv_totalPrice;
	private TextView tv_payType;
	private TextView tv_hotelName;
	private TextView tv_address;
	private TextView tv_roomType;
	private TextView tv_checkInData;
	private TextView tv_checkOutData;
	private TextView tv_arriveData;
	private TextView tv_guestNames;
	private TextView tv_phone;
	private float total;
	private String getTime;
	private HttpHotelReqAsyncTask asyncTask;
	/**
	 * Guest names in the order of the "guestName" extra. The array is created in the constructor
	 * so that initData can append to it.
	 */
	private JSONArray GuestNames;
	private GenerateHotelOrderBean bean;
	private ArrayList<UserInfoBean> mList;
	private Pay_DialogAct dialog;
	
	public VouchSetPayAct() {
		super(1);
		asyncTask = new HttpHotelReqAsyncTask(this, this);
		GuestNames = new JSONArray();
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.vouch_set_pay);
		// initView must run before initData, because initData writes into the TextViews that
		// initView looks up; swapping the two calls gives a NullPointerException.
		initView();
		initData();
	}

	//初始化数据
	private void initData() {
		intent = getIntent();
		roomsBean = (RoomsBean) intent.getSerializableExtra(GetHotelDetailBean.Intent_Key);
		// The "guestName" extra must be present: getParcelableArrayList returns null for a missing
		// key, and the loop below would then throw.
		mList = intent.getExtras().getParcelableArrayList("guestName");
		for (UserInfoBean bean:mList) {
			GuestNames.put(bean.getName());
		}
		// Both strings must parse as numbers or this throws NumberFormatException. For example, a
		// room count of "2" and a price of "300.5" give 601.0, which is later sent as "601.0".
		total = Integer.valueOf(roomsBean.getRoomCount()).intValue()
				* Float.parseFloat(roomsBean.getTotalPrice());// 房间数*房间价格
		// This label shows the guarantee amount from the VouchSetBean, not the computed total.
		tv_totalPrice.setText("￥"+roomsBean.getVouchSetBean().getVouchMoney());
		tv_payType.setText(roomsBean.getVouchSetBean().getVouchMoneyType());
		tv_address.setText(roomsBean.getAddress());
		tv_hotelName.setText(roomsBean.getHotelName());
		tv_checkInData.setText(roomsBean.getArriveDate());
		tv_checkOutData.setText(roomsBean.getLeaveDate());
		tv_roomType.setText(roomsBean.getDescription());
		tv_phone.setText(roomsBean.getConnectorMobile());
	}

	private void initView() {
		ClickLister l = new ClickLister();
		_setRightHomeGone();
		findViewById(R.id.vouch_set_pay_btn).setOnClickListener(l);
		tv_totalPrice = (TextView) findViewById(R.id.vouch_set_pay_total_price_tv);
		tv_payType = (TextView) findViewById(R.id.vouch_set_pay_pay_type_tv);
		tv_hotelName = (TextView) findViewById(R.id.vouch_set_pay_hotel_name_tv);
		tv_address = (TextView) findViewById(R.id.vouch_set_pay_address_tv);
		tv_checkInData = (TextView) findViewById(R.id.vouch_set_pay_check_in_date_tv);
		tv_checkOutData = (TextView) findViewById(R.id.vouch_set_pay_check_out_date_tv);
		tv_arriveData = (TextView) findViewById(R.id.vouch_set_pay_arrive_date_tv);
		tv_roomType = (TextView) findViewById(R.id.vouch_set_pay_room_type_tv);
		tv_guestNames = (TextView) findViewById(R.id.vouch_set_pay_guest_name_tv);
		tv_phone = (TextView) findViewById(R.id.vouch_set_pay_phone_tv);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		Log.i("Json", "预订成功结果==>" + result);
		// A null result ends the callback without showing anything to the user.
		if (result == null) {
			// 服务器失败时
			return;
		} else {
			try {
				bean = JsonHotelUtil.jsonGenerateHotelOrder(result);
				// Only the exact text "false" counts as failure; any other value takes the branch
				// that opens the confirmation screen.
				if (bean.getIsSucceed().equals("false")) {
					// 获取错误信息
					JSONObject jsonObject = new JSONObject(result);
					// A dialog is built only when the reply carries ErrorMessage. Otherwise the
					// check below shows whatever dialog an earlier failure left in the field, or
					// nothing.
					if (jsonObject.has("ErrorMessage")) {
						String message = jsonObject.getString("ErrorMessage");
						dialog = new Pay_DialogAct(this, R.style.dialog, 0, "提示", message, null);
					}
					if (dialog != null) {
						dialog.show();
					}
				}else{
					// The incoming intent is retargeted, so its extras travel on. The order bean
					// is stored under the same key the RoomsBean was read from, which replaces the
					// RoomsBean.
					intent.setClass(this, HotelUserInfoOkAct.class);
					intent.putExtra(GetHotelDetailBean.Intent_Key, bean);
					bean.setHotelName(roomsBean.getHotelName());
					startActivity(intent);
				}
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private class ClickLister implements View.OnClickListener {



		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.vouch_set_pay_btn: //点击支付按钮
				// An AsyncTask instance can run only once, so each tap builds a new one.
				asyncTask = new HttpHotelReqAsyncTask(VouchSetPayAct.this, VouchSetPayAct.this);
				// The guarantee amount and type strings must hold whole numbers, since
				// Integer.valueOf throws on a value such as "200.00".
				asyncTask.execute(
						Constantparams.GenerateHotelOrder,
						JsonReq.generateHotelOrder(VouchSetPayAct.this, "190000000004111018",
								roomsBean.getHotelId(), roomsBean.getRoomTypeId(), roomsBean.getRatePlanId()
										, roomsBean.getArriveDate(), roomsBean.getLeaveDate(),
										roomsBean.getArriveTimeEarly(), roomsBean.getArriveTimeLate(),
										String.valueOf(total) , roomsBean.getRoomCount(),
										roomsBean.getGuestType(), roomsBean.getConnectorMobile(),
										roomsBean.getConnectorName(),
										Integer.valueOf(roomsBean.getVouchSetBean().getVouchMoney()),
										Integer.valueOf(roomsBean.getVouchSetBean().getVouchMoneyType()),
										"RMB" ,GuestNames , roomsBean.getPaymentType(), null));
				break;
			}
		}

	}
}
