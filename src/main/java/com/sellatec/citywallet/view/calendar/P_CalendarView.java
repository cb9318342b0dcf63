package com.sellatec.citywallet.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Month calendar of the payment notes: a month bar (previous / yyyy年MM月 / next) over a calendar
 * in which days up to today can be picked and the days that have payment records carry a mark. A
 * picked day goes to the handler as UPDATE_TEXT with data "day" = yyyy-MM-dd.
 */
public class P_CalendarView extends LinearLayout {

	private CalendarView mCalendarView;
	private TextView mMonthTv;

	public P_CalendarView(Context context) {
		super(context);
		init(context);
	}

	public P_CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		Button pre = new Button(context);
		pre.setText("上一月");
		Button next = new Button(context);
		next.setText("下一月");
		mMonthTv = new TextView(context);
		mMonthTv.setGravity(Gravity.CENTER);
		mMonthTv.setTextColor(Color.BLACK);
		mMonthTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		bar.addView(pre);
		bar.addView(mMonthTv, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(next);
		addView(bar);
		mCalendarView = new CalendarView(context);
		mCalendarView.ce.grid.showPre();
		// Fixed calendar height: 280 dp converted to pixels for this screen's density, e.g. 840 px
		// at a density of 3.
		int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
		addView(mCalendarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
		pre.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The month moves first and showMonth runs last, so the title and the redraw use
				// the month just reached.
				mCalendarView.ce.grid.getPreMonth();
				mCalendarView.ce.grid.updateMonthMsg();
				showMonth();
			}
		});
		next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// records end today: no month after the current one
				if (mCalendarView.ce.grid.getShownMonth().compareTo(Grid.today().substring(0, 7)) < 0) {
					mCalendarView.ce.grid.getNextMonth();
					mCalendarView.ce.grid.updateMonthMsg();
					showMonth();
				}
			}
		});
		showMonth();
	}

	private void showMonth() {
		String m = mCalendarView.ce.grid.getShownMonth();
		// The shown month is read as yyyy-MM: characters 0–3 are the year and 5–6 the month, so a
		// value of that form becomes yyyy年MM月.
		mMonthTv.setText(m.substring(0, 4) + "年" + m.substring(5, 7) + "月");
		mCalendarView.invalidate();
	}

	public void setHandler(Handler handler) {
		mCalendarView.setHandler(handler);
	}

	/** Marks the days (keys, yyyy-MM-dd) that have records. */
	public void setRecordMap(Map<String, ? extends List<?>> map) {
		// A null map passes null through; otherwise only the keys are used and the record lists
		// are ignored.
		mCalendarView.ce.grid.setMarkedDays(map == null ? null : map.keySet());
		mCalendarView.invalidate();
	}

	public CalendarView getCalendarView() {
		return mCalendarView;
	}
}
