/*
 * Builds a month-picker dialog entirely in code: a bar with back and forward buttons around a
 * month label, a CalendarView 280dp high, and a cancel button. The grid inside the calendar
 * reports a picked day through the Handler set here, which turns it into onDateCallBack with the
 * day's week name and then onHideCallBack. The back and forward buttons step the grid's month and
 * refresh the label and drawing.
 */
package com.sellatec.citywallet.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.view.calendar.CalendarParent;
import com.sellatec.citywallet.view.calendar.CalendarView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog of the booking screens (train, flight): a month calendar from today on with
 * buttons for the month before and after. A picked day goes to the caller's DialogCallBack as
 * (yyyy-MM-dd, week name), then the caller is asked to hide the dialog.
 */
public class CalendarDialog extends Dialog {

	/** What the booking screen hears from the dialog. */
	public interface DialogCallBack {
		public void onDateCallBack(String date, String week);

		public void onHideCallBack();
	}

	private static final String[] WEEK = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	private final DialogCallBack mCallBack;
	private CalendarView mCalendarView;
	private TextView mMonthTv;
	private final String mFirstMonth;

	public CalendarDialog(Context context, DialogCallBack callBack) {
		super(context);
		mCallBack = callBack;
		// Zero-padded yyyy-MM of the month the dialog is built in, the same form as
		// getShownMonth(), so the two compare correctly as text.
		mFirstMonth = new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime());
		// Must come before setContentView, which build() calls at its end; the window then has no
		// title row.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		build(context);
	}

	private int dp(float v) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getContext().getResources().getDisplayMetrics());
	}

	private void build(Context context) {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		Button pre = new Button(context);
		pre.setText("上一月");
		Button next = new Button(context);
		next.setText("下一月");
		mMonthTv = new TextView(context);
		mMonthTv.setGravity(Gravity.CENTER);
		mMonthTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		mMonthTv.setTextColor(Color.BLACK);
		bar.addView(pre);
		bar.addView(mMonthTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(next);
		root.addView(bar);

		mCalendarView = new CalendarView(context);
		root.addView(mCalendarView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(280)));
		// Grid.pick sends UPDATE_TEXT with the day under data key "day" and then HIDE_CALENDAR, so
		// the callback hears the date before it is asked to hide.
		mCalendarView.setHandler(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == CalendarParent.UPDATE_TEXT) {
					String day = msg.getData().getString("day");
					if (mCallBack != null) {
						mCallBack.onDateCallBack(day, getWeek(day));
					}
				} else if (msg.what == CalendarParent.HIDE_CALENDAR) {
					if (mCallBack != null) {
						mCallBack.onHideCallBack();
					}
				}
			}
		});

		Button cancel = new Button(context);
		cancel.setText("取消");
		root.addView(cancel);

		// Text comparison of the two zero-padded yyyy-MM strings orders them as months, so the
		// back button does nothing once the shown month is the build month.
		pre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// never before the month of today
				if (mCalendarView.ce.grid.getShownMonth().compareTo(mFirstMonth) > 0) {
					// getPreMonth only moves year and month; updateMonthMsg must follow or the
					// grid keeps the old month's first weekday, day count and rows.
					mCalendarView.ce.grid.getPreMonth();
					mCalendarView.ce.grid.updateMonthMsg();
					showMonth();
				}
			}
		});
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCalendarView.ce.grid.getNextMonth();
				mCalendarView.ce.grid.updateMonthMsg();
				showMonth();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a callback the screen decides how to hide; without one the dialog hides
				// itself, and hide() keeps it for showing again.
				if (mCallBack != null) {
					mCallBack.onHideCallBack();
				} else {
					hide();
				}
			}
		});
		showMonth();
		setContentView(root);
	}

	private void showMonth() {
		String m = mCalendarView.ce.grid.getShownMonth();
		// Characters 0 to 3 of yyyy-MM are the year and 5 to 6 the month, which stays zero-padded
		// in the label.
		mMonthTv.setText(m.substring(0, 4) + "年" + m.substring(5, 7) + "月");
		mCalendarView.invalidate();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/** The calendar shown in the dialog. */
	public CalendarView getCalendarView() {
		return mCalendarView;
	}

	/** Week name (周日 ... 周六) of a yyyy-MM-dd date, "" when the text is no such date. */
	public static String getWeek(String date) {
		Date d = strToDate(date);
		if (d == null) {
			return "";
		}
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus one indexes WEEK from 周日.
		return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/** Parses yyyy-MM-dd; null when the text doesn't match. */
	public static Date strToDate(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// With a ParsePosition, parse returns null instead of throwing on bad text, and any text
		// after a valid date is ignored.
		return formatter.parse(strDate, new ParsePosition(0));
	}
}
