package com.sellatec.citywallet.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The days of one month under the week-name row (Sunday first). A touch that lands on a day that may
 * be picked marks it and sends UPDATE_TEXT (data "day" = yyyy-MM-dd) and then HIDE_CALENDAR to the
 * handler. By default days before today can't be picked (bookings); after showPre() days after today
 * can't (records, which only exist in the past).
 */
public class Grid extends CalendarParent {

	private int year;
	private int month; // 0-based, as java.util.Calendar
	private int firstWeekday; // 0 = Sunday
	private int daysInMonth;
	private int rows;
	/**
	 * Fixed at construction, so a grid kept past midnight keeps the old day as today.
	 */
	private final String today;
	private String selected;
	private boolean pastMode;
	private final Set<String> marked = new HashSet<String>();

	/**
	 * -1 until a touch. Only setCellY sets touched, so setCellX must be called first.
	 */
	private float cellX = -1;
	private float cellY = -1;
	private boolean touched;

	public Grid(Context context, View view) {
		super(context, view);
		Calendar c = Calendar.getInstance();
		today = format(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		updateMonthMsg();
	}

	private static String format(int y, int m, int d) {
		// Zero-padded, so string order equals date order, which enabled() and the selected check
		// rely on. m is 0-based, hence the + 1.
		return String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d);
	}

	/** Recomputes the first weekday, day count and rows of the shown month. */
	public void updateMonthMsg() {
		Calendar c = Calendar.getInstance();
		// clear() drops the time of day and other fields, so only year, month and day 1 count.
		c.clear();
		c.set(year, month, 1);
		firstWeekday = c.get(Calendar.DAY_OF_WEEK) - 1;
		daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Weeks needed, rounded up: a 31-day month starting on Saturday (6) gives (6 + 31 + 6) / 7
		// = 6 rows.
		rows = (firstWeekday + daysInMonth + 6) / 7;
	}

	/** Steps the shown month back one (call updateMonthMsg after). */
	public void getPreMonth() {
		month--;
		if (month < 0) {
			month = 11;
			year--;
		}
	}

	/** Steps the shown month on one (call updateMonthMsg after). */
	public void getNextMonth() {
		month++;
		if (month > 11) {
			month = 0;
			year++;
		}
	}

	/** Days up to today may be picked, later ones not. */
	public void showPre() {
		pastMode = true;
	}

	/** Shows the month of the given yyyy-MM-dd day and marks that day as picked. */
	public void setSelectedDay(String day) {
		selected = day;
		// day must be yyyy-MM-dd. Shorter or non-numeric text throws here.
		year = Integer.parseInt(day.substring(0, 4));
		month = Integer.parseInt(day.substring(5, 7)) - 1;
		updateMonthMsg();
	}

	public String getSelectedDay() {
		return selected;
	}

	/** The shown month as yyyy-MM. */
	public String getShownMonth() {
		return String.format(Locale.US, "%04d-%02d", year, month + 1);
	}

	/** Days (yyyy-MM-dd) that get a mark under their number. */
	public void setMarkedDays(Set<String> days) {
		marked.clear();
		if (days != null) {
			marked.addAll(days);
		}
	}

	public float getGridHeight() {
		// Rows of days plus one margin. The week-name row is not counted.
		return rows * dayGridSize + borderMargin;
	}

	public void setCellX(float x) {
		cellX = x;
	}

	public void setCellY(float y) {
		cellY = y;
		touched = true;
	}

	private float cellWidth() {
		// Seven equal columns inside the left and right margins. Before the view is measured this
		// is 0 or less.
		return (view.getMeasuredWidth() - borderMargin * 2) / 7f;
	}

	private float top() {
		return borderMargin + weekGridSize;
	}

	/** The day under the last touch, or 0. */
	private int touchedDay() {
		float w = cellWidth();
		// Touches left of the margin, above the day rows, or on an unmeasured view hit no day.
		if (w <= 0 || cellX < borderMargin || cellY < top()) {
			return 0;
		}
		int col = (int) ((cellX - borderMargin) / w);
		int row = (int) ((cellY - top()) / dayGridSize);
		if (col > 6 || row >= rows) {
			return 0;
		}
		// Cell index minus the leading blanks. With the 1st on Wednesday (3), row 1 col 0 is day
		// 5.
		int day = row * 7 + col - firstWeekday + 1;
		// Blank cells before the 1st or after the last day give 0.
		return day >= 1 && day <= daysInMonth ? day : 0;
	}

	/** True when the last touch lies on a day of the shown month that may be picked. */
	public boolean inBoundary() {
		int day = touchedDay();
		return day > 0 && enabled(format(year, month, day));
	}

	private boolean enabled(String day) {
		int cmp = day.compareTo(today);
		// Today itself may be picked in both modes.
		return pastMode ? cmp <= 0 : cmp >= 0;
	}

	/** Picks the given yyyy-MM-dd day and tells the handler. */
	public void pick(String day) {
		selected = day;
		if (handler != null) {
			// UPDATE_TEXT is sent before HIDE_CALENDAR, so the date arrives before the hide.
			Message msg = handler.obtainMessage(UPDATE_TEXT);
			Bundle b = new Bundle();
			b.putString("day", day);
			msg.setData(b);
			handler.sendMessage(msg);
			handler.sendEmptyMessage(HIDE_CALENDAR);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// A touch is acted on at the next draw, so setCellY needs an invalidate to pick. touched
		// is cleared first, so one touch picks once.
		if (touched) {
			touched = false;
			if (inBoundary()) {
				pick(format(year, month, touchedDay()));
			}
		}
		float w = cellWidth();
		paint.setFakeBoldText(false);
		paint.setTextSize(dayTextSize);
		paint.setStyle(Paint.Style.FILL);
		for (int day = 1; day <= daysInMonth; day++) {
			int index = firstWeekday + day - 1;
			int col = index % 7;
			int row = index / 7;
			float cx = borderMargin + col * w + w / 2;
			float cy = top() + row * dayGridSize + dayGridSize / 2;
			String key = format(year, month, day);
			if (key.equals(selected)) {
				paint.setColor(selectedColor);
				// A circle just inside the smaller of cell width and row height, so it stays
				// within the cell.
				canvas.drawCircle(cx, cy, Math.min(w, dayGridSize) / 2 - 2, paint);
			}
			if (marked.contains(key)) {
				paint.setColor(markColor);
				canvas.drawCircle(cx, cy + dayTextSize * 0.8f, 3, paint);
			}
			String text = String.valueOf(day);
			// The order sets precedence: white on the selected circle, then grey for disabled days
			// before the today and weekend colours.
			if (key.equals(selected)) {
				paint.setColor(0xFFFFFFFF);
			} else if (!enabled(key)) {
				paint.setColor(disabledDayColor);
			} else if (key.equals(today)) {
				paint.setColor(todayColor);
			} else if (col == 0 || col == 6) {
				paint.setColor(sundaySaturdayColor);
			} else {
				paint.setColor(dayColor);
			}
			// Centred horizontally. Dropping a third of the text size puts the digits near the
			// row's middle.
			canvas.drawText(text, cx - paint.measureText(text) / 2, cy + paint.getTextSize() / 3, paint);
		}
	}

	/** Today as yyyy-MM-dd. */
	public static String today() {
		Calendar c = Calendar.getInstance();
		// The same yyyy-MM-dd as format, but read at the call rather than at construction.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
	}
}
