/*
 * Flight booking screen that gathers a departure city, a destination city and a date, then passes
 * them to AT_QueryAct. The date starts as today in yyyy-MM-dd form and is replaced by the answer
 * from AT_ReservationCalendarAct. The cities come back from AT_CityListAct through
 * onActivityResult. The dateStr field is shared by the click handlers, the date callback and the
 * result handler. One ClickListener serves both view clicks and the CalendarDialog callbacks.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.plane.bean.AT_ReqOrderBean;
import com.sellatec.citywallet.plane.http.HttpCallback;
import com.sellatec.citywallet.view.CalendarDialog;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 机票预订 Activity
 * 
 */
public class AT_ReservationAct extends AppFrameAct implements HttpCallback {

	public static final String TITLE_NAME = "机票预定";

	private Button mQueryBtn;
	private Button mServiceBtn;
	private RelativeLayout mCitySelectRl;
	private RelativeLayout mCalendarRl;
	private CalendarDialog mCalendarDialog;
	private TextView mMonthTv;
	private TextView mDayTv;
	private TextView mWeekTv;
	private TextView mFromCityTv;
	private TextView mToCityTv;
	/**
	 * Selected date as yyyy-MM-dd. It is written by onDateCallBack and by result code 88, and read
	 * when launching the query and calendar screens. The month and day labels depend on this
	 * three-part format.
	 */
	private String dateStr;

	public AT_ReservationAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_reservation_act);

		initView();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initView() {

		// A single instance handles every clickable view and is also handed to CalendarDialog as
		// its DialogCallBack.
		ClickListener onClickListener = new ClickListener();
		mQueryBtn = (Button) findViewById(R.id.at_reservation_query_btn);
		mQueryBtn.setOnClickListener(onClickListener);

		mServiceBtn = (Button) findViewById(R.id.at_reservation_service_btn);
		mServiceBtn.setOnClickListener(onClickListener);
		mCitySelectRl = (RelativeLayout) findViewById(R.id.at_reservation_layout_cityselect);
		mCitySelectRl.setOnClickListener(onClickListener);

		mCalendarRl = (RelativeLayout) findViewById(R.id.at_reservation_layout_calendar);
		mCalendarRl.setOnClickListener(onClickListener);
		mCalendarDialog = new CalendarDialog(AT_ReservationAct.this,
				onClickListener);

		mMonthTv = (TextView) findViewById(R.id.at_reservation_tv_month);
		mDayTv = (TextView) findViewById(R.id.at_reservation_tv_day);
		mWeekTv = (TextView) findViewById(R.id.at_reservation_tv_week);
		mFromCityTv = (TextView) findViewById(R.id.at_reservation_tv_from_city);
		mToCityTv = (TextView) findViewById(R.id.at_reservation_tv_to_city);

		mCalendarDialog.getWindow().setGravity(Gravity.BOTTOM);


		
		dateStr = "";
		
		
		// Seeds the selection with today, formatted so that splitting on "-" gives year, month and
		// day at indexes 0, 1 and 2.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		dateStr = sdf.format(calendar.getTime());
	// Reuses the callback so the first labels are filled exactly as a later pick would fill them.
	// It must run after the TextViews are found above, or setText would hit null fields.
	onClickListener.onDateCallBack(dateStr,
		CalendarDialog.getWeek(dateStr));

	}

	class ClickListener implements View.OnClickListener, CalendarDialog.DialogCallBack {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 查询点击
			case R.id.at_reservation_query_btn:
				Intent intent = new Intent();
				// The order is built from the label texts as they stand, plus dateStr, so whatever
				// the screen shows is what gets queried.
				AT_ReqOrderBean mReqOrderBean = new AT_ReqOrderBean();
				intent.setClass(AT_ReservationAct.this, AT_QueryAct.class);
				mReqOrderBean.setBoard_point(mFromCityTv.getText().toString());
				mReqOrderBean.setOff_point(mToCityTv.getText().toString());
				
				mReqOrderBean.setDeparture_date(dateStr);
				intent.putExtra("社区参数bean", mReqOrderBean);
				startActivity(intent);
				break;
			// 客服服务点击
			case R.id.at_reservation_service_btn:
				// Stays empty when no InitMessage is stored, so the dialer opens on a bare "tel:"
				// with no number.
				String phone = "";
				InitMessage initMessage = SharedPreferencesUtil
						.getInitMessage(GLOBAL_CONTEXT);
				if (initMessage != null) {
					phone = initMessage.getZK_SERVICE_PHONE();
				}
				// ACTION_VIEW with a tel: URI opens the dialer with the number filled in, without
				// placing the call.
				Intent phoneIntent = new Intent("android.intent.action.VIEW",
						Uri.parse("tel:" + phone));
				startActivity(phoneIntent);
				break;
			// 城市选择
			case R.id.at_reservation_layout_cityselect:
				Intent in = new Intent(AT_ReservationAct.this,
						AT_CityListAct.class);
				// The current cities go along so the list screen receives both values. The chosen
				// pair is read back in onActivityResult under result code 1.
				in.putExtra("departure", mFromCityTv.getText().toString());
				in.putExtra("destination", mToCityTv.getText().toString());
				
				// Request code 0 is never checked, because onActivityResult branches only on the
				// result code.
				startActivityForResult(in, 0);
				break;
			// 日期选择
			case R.id.at_reservation_layout_calendar:

				Intent dateIntent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("date", dateStr);
				dateIntent.setClass(AT_ReservationAct.this,
						AT_ReservationCalendarAct.class);
				dateIntent.putExtras(bundle);
				// The calendar screen answers with result code 88, which is the value
				// onActivityResult switches on.
				startActivityForResult(dateIntent, 88);
				break;

			}

		}

		@Override
		public void onDateCallBack(String date, String week) {
			dateStr = date;
			// Expects at least two dashes; for a string like yyyy-MM-dd, time[1] is the month and
			// time[2] is the day. A shorter string would throw ArrayIndexOutOfBoundsException.
			String[] time = dateStr.split("-");
			mMonthTv.setText(time[1]);
			mDayTv.setText(time[2]);
			mWeekTv.setText(week);
		}

		@Override
		public void onHideCallBack() {
			// Hides rather than dismisses, so the same dialog instance can be shown again.
			mCalendarDialog.hide();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on the result code, not the request code: 1 carries cities and 88 carries a
		// date. Any other code, such as a cancelled screen, falls to default without touching
		// data, which may then be null.
		switch (resultCode) {
		case 1:
			mFromCityTv.setText(data.getStringExtra("fromCity"));
			mToCityTv.setText(data.getStringExtra("toCity"));
			break;
		case 88:
			// Same label update as onDateCallBack, fed by the extras that
			// AT_ReservationCalendarAct puts under "date" and "week".
			String date = data.getStringExtra("date");
			String week = data.getStringExtra("week");
			dateStr = date;
			String[] time = dateStr.split("-");
			mMonthTv.setText(time[1]);
			mDayTv.setText(time[2]);
			mWeekTv.setText(week);
			break;

		default:
			break;
		}

	}

	/**
	 * 
	 * [设置返回键 finish Activity]
	 * 
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case android.view.KeyEvent.KEYCODE_BACK:
			// Finishes on back and still passes the key to the superclass, returning its result.
			finish();
			break;

		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		try {
			// Reads the response's "data" member as a JSON array and walks its elements. A parse
			// failure is printed and otherwise ignored.
			JSONArray jsonArray = new JSONArray(CityJsonUtil.getString(result,
					"data"));
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = (JSONObject) jsonArray.get(i);

			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}
}
