/*
 * Single-date picker for the flight booking. It shows a calendar from now up to six months ahead,
 * preselects the date it was given, and on a tap returns the date string and weekday with result
 * code 88, then closes. Taps that unselect a date or fall outside the range are only logged.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.util.DateUtils;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 日历时间选择 Activity（机票预定专用）
 * 
 */
public class AT_ReservationCalendarAct extends AT_AppFrameAct {
	private CalendarPickerView calendar;

	public AT_ReservationCalendarAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_reservation_calendar);

		initView();

	}

	private void initView() {

		// Needs extras holding "date", as AT_ReservationAct sends. If getExtras() returns null,
		// this line throws.
		String dateStr = getIntent().getExtras().getString("date");

		// Despite the name, this is the upper bound: the current time plus six months.
		Calendar lastYear = Calendar.getInstance();
		lastYear.add(Calendar.MONTH, 6);
		Date today = new Date();

		calendar = (CalendarPickerView) findViewById(R.id.calendar_view);
		calendar.init(today, lastYear.getTime())
				.inMode(CalendarPickerView.SelectionMode.SINGLE)
				.withSelectedDate(DateUtils.string2Date(dateStr));
		calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
			@Override
			public void onDateSelected(Date date) {
				Intent intent = new Intent();
				intent.putExtra("date", DateUtils.date2StringByDay((date)));
				intent.putExtra("week", DateUtils.getWeekOfDate(date));
				// The keys "date" and "week" and the code 88 must match what AT_ReservationAct's
				// onActivityResult reads.
				setResult(88, intent);
				finish();
			}

			@Override
			public void onDateUnselected(Date date) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				// Only logged; no result is set and the screen stays open.
				System.out.println("onDateUnselected = "
						+ calendar.getTime().toString());
			}
		});

		calendar.setOnInvalidDateSelectedListener(new CalendarPickerView.OnInvalidDateSelectedListener() {
			@Override
			public void onInvalidDateSelected(Date date) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				System.out.println("onInvalidDateSelected = "
						+ calendar.getTime().toString());
			}
		});

	}

	
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case android.view.KeyEvent.KEYCODE_BACK:
			// No result is set on back, so the caller receives the default cancel code and leaves
			// its date unchanged.
			finish();
			break;

		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

}
