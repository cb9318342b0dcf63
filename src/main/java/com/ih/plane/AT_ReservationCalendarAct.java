/*
 * Calendar screen that lets the user pick one departure date between today and six months ahead.
 * It opens with the "date" extra it was given already selected. A pick returns the date and its
 * weekday under result code 0x58 and closes the screen, which AT_ReservationAct matches in
 * onActivityResult. Unselect and invalid-date events are only logged.
 */
package com.ih.plane;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.sellatec.citywallet.plane.util.DateUtils;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

public class AT_ReservationCalendarAct extends AT_AppFrameAct {
	private CalendarPickerView calendar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_reservation_calendar);
		initView();
	}

	private void initView() {
		// Needs the launching intent to carry extras with a "date" string, as AT_ReservationAct
		// sends. A null bundle throws here.
		String dateStr = getIntent().getExtras().getString("date");
		// 系统六个月后的日期
		Calendar lastYear = Calendar.getInstance();
		// The end of the range is six months from now, counted by calendar month.
		lastYear.add(Calendar.MONTH, +6);
		// 当前系统日期
		Date today = new Date();
		calendar = (CalendarPickerView) findViewById(R.id.calendar_view);
		calendar.init(today, lastYear.getTime())
				.inMode(CalendarPickerView.SelectionMode.SINGLE)
				.withSelectedDate(DateUtils.string2Date(dateStr));

		calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
			@Override
			public void onDateUnselected(Date date) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(date);
				System.out.println("onDateUnselected = " + cal.getTime().toString());

			}

			@Override
			public void onDateSelected(Date date) {
				Intent intent = new Intent();
				// The date string and weekday go back under the same "date" and "week" keys that
				// the caller reads.
				intent.putExtra("date", DateUtils.date2StringByDay(date));
				intent.putExtra("week", DateUtils.getWeekOfDate(date));
				// Result code 0x58 is what the caller's switch matches; finish() right after
				// returns at once on a single tap.
				setResult(0x58, intent);
				finish();
			}
		});
		
		// A tap outside the allowed range is only logged, and the screen stays open.
		calendar.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
			@Override
			public void onInvalidDateSelected(Date date) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(date);
				System.out.println("onInvalidDateSelected = " + cal.getTime().toString());
			}
		});
	}

	/**
	 * 后退按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
