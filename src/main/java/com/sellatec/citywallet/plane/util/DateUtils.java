package com.sellatec.citywallet.plane.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates of the flight search: the yyyy-MM-dd text the screens pass around and the week name shown
 * beside it (周日 ... 周六, as the calendar dialog shows it).
 */
public final class DateUtils {

	private static final String[] WEEK = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	private DateUtils() {
	}

	/** Parses yyyy-MM-dd; today when the text is empty or no such date. */
	public static Date string2Date(String str) {
		Date date = null;
		if (str != null) {
			// A new format on each call, because SimpleDateFormat is not thread-safe. parse with a
			// ParsePosition returns null instead of throwing, and it ignores text after the date.
			date = new SimpleDateFormat("yyyy-MM-dd").parse(str.trim(), new ParsePosition(0));
		}
		return date != null ? date : new Date();
	}

	/** The day of date as yyyy-MM-dd. */
	public static String date2StringByDay(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/** Week name of date (周日 ... 周六). */
	public static String getWeekOfDate(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus 1 indexes WEEK, which
		// starts at 周日.
		return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
	}
}
