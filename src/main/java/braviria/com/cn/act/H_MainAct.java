/*
 * Runs the hotel home screen. onCreate sets a default city when none is given, today and tomorrow
 * as dates, and all products in default order, then wires the city picker, two calendar dialogs
 * and the search button to that bean. A receiver for "hotel_map" broadcasts stores each reported
 * position in the static fields and shows the reported city. The binding to MapService keeps that
 * service created while this screen lives. Searching sends the bean's fields to the hotel list
 * method; a readable reply goes into the bean and on to H_ListAct, and any error shows in a
 * dialog.
 */
package braviria.com.cn.act;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import braviria.com.cn.bean.HotelListBean;
import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.bean.ReqHotelListBean;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.JsonReq;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.httpadd.http.FinalHttp;
import braviria.com.cn.util.ActUtil;
import braviria.com.cn.util.JsonHotelUtil;
import braviria.com.cn.util.Pay_DialogAct;
import braviria.com.cn.util.map.MapService;
import braviria.com.cn.view.CheckInCalendarDialog;
import braviria.com.cn.view.CheckOutCalendarDialog;

import com.sellatec.citywallet.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The hotel module's own home (opened by its AppHomeAct with an empty search bean): city, check-in
 * and check-out dates and the phone's location; 搜索 sends hotel.list and opens the list (H_ListAct)
 * with the reply in the bean. The located position is kept in myLatitude / myLongitude, where the
 * hotel search (HotelFristAct) takes it from.
 */
public class H_MainAct extends HotelAppFrameAct {

	/** The last position the location service reported (0 until then). */
	public static double myLatitude = 0.0;
	/**
	 * Both fields are static so other screens can read them without a reference to this one; each
	 * broadcast overwrites both, with 0 for a missing extra.
	 */
	public static double myLongitude = 0.0;

	private ReqHotelListBean reqBean;
	private TextView tv_city, tv_checkin, tv_checkout, tv_nearby;
	private CheckInCalendarDialog checkInDialog;
	private CheckOutCalendarDialog checkOutDialog;
	private Pay_DialogAct dialog;
	private ServiceConnection mConnection;
	/**
	 * Registered in onCreate and unregistered in onDestroy. A city of null or the text "null"
	 * leaves the location line unchanged.
	 */
	private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			myLongitude = intent.getDoubleExtra("myLongitude", 0.0);
			myLatitude = intent.getDoubleExtra("myLatitude", 0.0);
			String city = intent.getStringExtra("data");
			if (city != null && !city.equals("null")) {
				tv_nearby.setText("当前位置：" + city);
			}
		}
	};

	public H_MainAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h_main);
		_setTitle("酒店预订");
		reqBean = (ReqHotelListBean) getIntent().getSerializableExtra("社区参数beano1");
		if (reqBean == null) {
			reqBean = new ReqHotelListBean();
		}
		// A missing or empty city becomes 北京 with id 0101.
		if (reqBean.getCityName() == null || reqBean.getCityName().equals("")) {
			reqBean.setCityName("北京");
			reqBean.setCityID("0101");
		}
		// The dates are reset to today and tomorrow even when the bean arrives with dates. The
		// zero-padded yyyy-MM-dd form lets the calendar listeners order them with plain string
		// compareTo.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		reqBean.setCheckInDate(sdf.format(c.getTime()));
		c.add(Calendar.DAY_OF_YEAR, 1);
		reqBean.setCheckOutDate(sdf.format(c.getTime()));
		reqBean.setProductProperties("All");
		reqBean.setSortType("Default");

		tv_city = (TextView) findViewById(R.id.h_main_city_tv);
		tv_checkin = (TextView) findViewById(R.id.h_main_checkin_date_tv);
		tv_checkout = (TextView) findViewById(R.id.h_main_checkout_date_tv);
		tv_nearby = (TextView) findViewById(R.id.h_main_nearby_tv);
		ClickListener l = new ClickListener();
		findViewById(R.id.h_main_city_layout).setOnClickListener(l);
		findViewById(R.id.h_main_checkin_date_layout).setOnClickListener(l);
		findViewById(R.id.h_main_checkout_date_layout).setOnClickListener(l);
		findViewById(R.id.h_main_search_btn).setOnClickListener(l);
		showBean();

		checkInDialog = new CheckInCalendarDialog(this);
		checkInDialog.setCheckInListener(new CheckInCalendarDialog.CheckInSelectorListener() {
			@Override
			public void finishwork(String time) {
				reqBean.setCheckInDate(time);
				// A check-in on or after the current check-out replaces check-out with
				// ActUtil.getNextDate(time, 1).
				if (reqBean.getCheckOutDate().compareTo(time) <= 0) {
					reqBean.setCheckOutDate(ActUtil.getNextDate(time, 1));
				}
				showBean();
			}
		});
		checkOutDialog = new CheckOutCalendarDialog(this);
		checkOutDialog.setCheckOutListener(new CheckOutCalendarDialog.CheckOutSelectorListener() {
			@Override
			public void finishwork(String time) {
				// A check-out on or before check-in is refused with a toast, and the old date
				// stays.
				if (time.compareTo(reqBean.getCheckInDate()) <= 0) {
					_setShowToast("离店日期须晚于入住日期");
					return;
				}
				reqBean.setCheckOutDate(time);
				showBean();
			}
		});

		registerReceiver(locationReceiver, new IntentFilter("hotel_map"));
		// The connection does nothing; with BIND_AUTO_CREATE the binding alone keeps MapService
		// created while bound.
		mConnection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		};
		// The binding goes through the application context, so onDestroy unbinds through the same
		// context.
		getApplicationContext().bindService(new Intent(getApplicationContext(), MapService.class), mConnection,
				Context.BIND_AUTO_CREATE);
	}

	private void showBean() {
		tv_city.setText(reqBean.getCityName());
		tv_checkin.setText(reqBean.getCheckInDate());
		tv_checkout.setText(reqBean.getCheckOutDate());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 153 is the result code H_CityListAct sets. The returned bean replaces this one whole,
		// carrying the chosen city along with the dates it was sent with.
		if (resultCode == 153 && data != null) {
			reqBean = (ReqHotelListBean) data.getSerializableExtra("社区参数beano1");
			showBean();
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(locationReceiver);
		getApplicationContext().unbindService(mConnection);
		super.onDestroy();
	}

	private class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.h_main_city_layout) {
				Intent intent = new Intent(H_MainAct.this, H_CityListAct.class);
				intent.putExtra("社区参数beano1", reqBean);
				// The current bean goes along, so the city list returns it with only its city
				// fields and flags changed.
				startActivityForResult(intent, 153);
			} else if (id == R.id.h_main_checkin_date_layout) {
				checkInDialog.show();
				checkInDialog.popup();
			} else if (id == R.id.h_main_checkout_date_layout) {
				checkOutDialog.show();
				checkOutDialog.popup();
			} else if (id == R.id.h_main_search_btn) {
				search();
			}
		}
	}

	private void search() {
		String url = ActUtil.getURL(Constantparams.method_GetHotelList, JsonReq.getHotelListJson(null, null, null,
				reqBean.getHighestPrice(), reqBean.getLowestPrice(), null, 0, 0, 0, reqBean.getCheckInDate(),
				reqBean.getCheckOutDate(), 20, 1, reqBean.getProductProperties(), reqBean.getCityID(),
				reqBean.getSortType(), 0, "", ""));
		// Reset on the shared callback before every request.
		callBack.setCancalHttp(false);
		new FinalHttp().get(this, Constantparams.method_GetHotelList, url, callBack);
	}

	private final AjaxCallBack<Object> callBack = new AjaxCallBack<Object>() {
		@Override
		public void onSuccess(Object t, String method) {
			String json = (String) t;
			JsonHotelMessage message = JsonHotelUtil.logJson(json, method);
			if (message.isError()) {
				showDialog(message.getMessage());
			} else {
				httpCallback(method, json);
			}
		}

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			showDialog(strMsg);
		}
	};

	private void showDialog(String message) {
		// Any earlier dialog is dismissed first, so only the newest message shows.
		if (dialog != null) {
			dialog.dismiss();
		}
		dialog = new Pay_DialogAct(this, 0, 0, null, message, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		try {
			// The parsed list travels inside the bean to H_ListAct. A reply that cannot be parsed
			// is logged and shown as the standard failure text.
			HotelListBean listBean = JsonHotelUtil.jsonHotelListBean(result);
			reqBean.setHotelListBean(listBean);
			Intent intent = new Intent(this, H_ListAct.class);
			intent.putExtra("社区参数beano1", reqBean);
			startActivity(intent);
		} catch (Exception e) {
			LogUtil.e("H_MainAct", "hotel.list not read", e);
			showDialog(JsonHotelUtil.FAILURE_STRING);
		}
	}
}
