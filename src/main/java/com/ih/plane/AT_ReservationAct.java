/*
 * Booking screen that holds a departure city, an arrival city, their three-letter codes and a
 * departure date, and starts the flight query from them. Taps on the city area or the date area
 * open AT_CityListAct or AT_ReservationCalendarAct for a result. The arrow swaps the two cities,
 * and the query button packs the current fields into an AT_ReqOrderBean for AT_QueryAct.
 * onActivityResult writes the returned cities or date back into the shared fields and labels.
 * initView binds every view before any callback runs, and it seeds the date with today through the
 * same onDateCallBack path the calendar dialog uses.
 */
package com.ih.plane;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.plane.bean.AT_ReqOrderBean;
import com.ih.plane.util.JsonUtil;
import com.sellatec.citywallet.view.CalendarDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AT_ReservationAct extends AT_AppFrameAct {
	public final static String TITLE_NAME = "机票预定";

	private CalendarDialog mCalendarDialog;
	private TextView mMonthTv;// 月
	private TextView mDayTv;// 日
	private TextView mWeekTv;// 星期
	private Button mQueryBtn;// 查询按钮
	private Button mServiceBtn;// 客服按钮
	private TextView mFromCityTv;// 出发城市
	private TextView mToCityTv;// 到达城市
	private ImageView mQHIv;// 切换城市
	private RelativeLayout mCitySelectRl;// 选择城市
	private RelativeLayout mCalendarRl;// 日历
	/**
	 * Both codes keep these defaults until a city result or a swap replaces them, and the query
	 * sends them next to the shown city names.
	 */
	private String fromCityCode = "PEK"; // 出发城市三字编码
	private String toCityCode = "SHA"; // 到达城市三字编码
	/**
	 * Holds the date in yyyy-MM-dd form, first today's date from initView and later the calendar
	 * result; it is sent as the departure date and as the preselected date for the calendar
	 * screen.
	 */
	private String dateStr; // 日历选择返回日期

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_setLeftBackGone();

		_setRightHomeGone();
		_setRightLogin();
		_setHeaderGone();
		setContentView(R.layout.at_reservation_act);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only in onCreate, so the header is set again each time the
		// user returns from another screen.
		_setRightLogin();
	}

	private void initView() {
		ClickListener onClickListener = new ClickListener();
		mQueryBtn = (Button) findViewById(R.id.at_reservation_query_btn);
		mQueryBtn.setOnClickListener(onClickListener);
		mServiceBtn = (Button) findViewById(R.id.at_reservation_service_btn);
		mServiceBtn.setOnClickListener(onClickListener);
		mCitySelectRl = (RelativeLayout) findViewById(R.id.at_reservation_layout_cityselect);
		mCitySelectRl.setOnClickListener(onClickListener);
		mCalendarRl = (RelativeLayout) findViewById(R.id.at_reservation_layout_calendar);
		mCalendarRl.setOnClickListener(onClickListener);
		mCalendarDialog = new CalendarDialog(this, onClickListener);
		mMonthTv = (TextView) findViewById(R.id.at_reservation_tv_month);
		mDayTv = (TextView) findViewById(R.id.at_reservation_tv_day);
		mWeekTv = (TextView) findViewById(R.id.at_reservation_tv_week);
		mFromCityTv = (TextView) findViewById(R.id.at_reservation_tv_from_city);
		mToCityTv = (TextView) findViewById(R.id.at_reservation_tv_to_city);
		mQHIv = (ImageView) findViewById(R.id.at_reservation_iv_arrow_center);
		mQHIv.setOnClickListener(onClickListener);

		mCalendarDialog.getWindow().setGravity(Gravity.BOTTOM);
		dateStr = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		// Formatting with yyyy-MM-dd gives zero-padded parts, so splitting on '-' yields year,
		// month and day at indexes 0, 1 and 2, as onDateCallBack expects.
		dateStr = sdf.format(calendar.getTime());
		// Going through the callback makes the first display fill the month, day and week labels
		// the same way a later date pick does.
		onClickListener.onDateCallBack(dateStr,
				CalendarDialog.getWeek(dateStr));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are told apart by result code, not request code: 0x1 is treated as the city
		// result, and 0x58 is the code AT_ReservationCalendarAct sets. Leaving a child screen with
		// back and no setResult gives RESULT_CANCELED (0), which falls to default, so a null data
		// is never read.
		switch (resultCode) {
		case 0x1:// 城市返回结果
			mFromCityTv.setText(data.getStringExtra("fromCity"));
			mToCityTv.setText(data.getStringExtra("toCity"));
			fromCityCode = data.getStringExtra("fromCityCode");
			toCityCode = data.getStringExtra("toCityCode");
			break;
		case 0x58:// 日历返回结果
			String date = data.getStringExtra("date");
			String week = data.getStringExtra("week");
			dateStr = date;
			// The date must have two '-' separators, or the index 2 read below throws
			// ArrayIndexOutOfBoundsException.
			String[] time = date.split("-");
			mMonthTv.setText(time[1]);
			mDayTv.setText(time[2]);
			mWeekTv.setText(week);
			break;
		default:
			break;
		}
	}

	class ClickListener implements View.OnClickListener, CalendarDialog.DialogCallBack {

		@Override
		public void onClick(View v) {

			int id = v.getId();
			if (id == R.id.at_reservation_query_btn) {
				Intent intent = new Intent();
				AT_ReqOrderBean mReqOrderBean = new AT_ReqOrderBean();
				intent.setClass(AT_ReservationAct.this, AT_QueryAct.class);
				// Board and off points take the shown city names, while the codes go in separate
				// fields, so names and codes must stay paired.
				mReqOrderBean.setBoard_point(mFromCityTv.getText().toString());
				mReqOrderBean.setOff_point(mToCityTv.getText().toString());
				mReqOrderBean.setstar_pos_code(fromCityCode);
				mReqOrderBean.setend_pos_code(toCityCode);
				mReqOrderBean.setDeparture_date(dateStr);
				// AT_QueryAct must read the bean under this exact key string.
				intent.putExtra("社区参数bean", mReqOrderBean);
				startActivity(intent);
			} else if (id == R.id.at_reservation_service_btn) {
				// 直拨呼叫
				final String phone = "4000000000";
				Intent phoneIntent = new Intent("android.intent.action.VIEW",
						Uri.parse("tel:" + phone));

				startActivity(phoneIntent);
			} else if (id == R.id.at_reservation_layout_cityselect) {
				Intent in = new Intent(AT_ReservationAct.this,
						AT_CityListAct.class);
				// The current names are passed so the list screen can show the present choice;
				// request code 0x0 is not matched in onActivityResult.
				in.putExtra("departure", mFromCityTv.getText().toString());
				in.putExtra("destination", mToCityTv.getText().toString());
				startActivityForResult(in, 0x0);
			} else if (id == R.id.at_reservation_layout_calendar) {
				Intent dateIntent = new Intent();
				Bundle bundle = new Bundle();
				// Sends the current date so the calendar screen can open with it selected.
				bundle.putString("date", dateStr);
				dateIntent.setClass(AT_ReservationAct.this,
						AT_ReservationCalendarAct.class);
				dateIntent.putExtras(bundle);
				startActivityForResult(dateIntent, 0x58);
			} else if (id == R.id.at_reservation_iv_arrow_center) {
				// Swaps the shown names together with fromCityCode and toCityCode, so the query
				// after a swap keeps names and codes paired.
				String city_from = mFromCityTv.getText().toString();
				String city_to = mToCityTv.getText().toString();
				mFromCityTv.setText(city_to);
				mToCityTv.setText(city_from);
				String code_from = fromCityCode;
				fromCityCode = toCityCode;
				toCityCode = code_from;
			}

		}

		@Override
		public void onDateCallBack(String date, String week) {
			dateStr = date;
			// Expects yyyy-MM-dd input; a string with fewer than two '-' separators throws on the
			// index 2 read.
			String[] time = date.split("-");
			mMonthTv.setText(time[1]);
			mDayTv.setText(time[2]);
			mWeekTv.setText(week);
		}

		@Override
		public void onHideCallBack() {
			mCalendarDialog.hide();
		}

	}

	/**
	 * 后退按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// finish() runs first, and the key is still passed to the parent handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);

		// A JSONException from parsing the data field is caught and only printed, so the screen
		// stays as it was.
		try {
			JSONArray jsonArray = new JSONArray(JsonUtil
					.getString(result, "data"));

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = (JSONObject) jsonArray.get(i);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
