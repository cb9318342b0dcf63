/*
 * Converts between date text and Date with a fresh SimpleDateFormat in the China locale on each
 * call, falling back to a default pattern when the format is null or empty. Neither method throws
 * on bad input: it returns null or an empty string instead.
 */
package com.sellatec.mtickets.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间文字与日期互转。格式为空时按 yyyy-MM-dd HH:mm:ss（只有日期的文字按 yyyy-MM-dd）。
 */
public class TimeUtil {

	private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 文字转日期；读不出时返回 null
	 */
	public static Date stringToDate(String time, String format) {
		if (time == null) {
			return null;
		}
		String text = time.trim();
		String pattern = format;
		if (pattern == null || pattern.length() == 0) {
			// Text length picks the default: a 19-character date-and-time text uses the full
			// pattern, and a 10-character date-only text uses yyyy-MM-dd.
			pattern = text.length() > 10 ? DEFAULT_FORMAT : "yyyy-MM-dd";
		}
		try {
			// Creating a new formatter on every call means no SimpleDateFormat instance is shared
			// between threads.
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 日期转文字；日期为 null 时返回空串
	 */
	public static String dateToString(Date date, String format) {
		if (date == null) {
			return "";
		}
		String pattern = (format == null || format.length() == 0) ? DEFAULT_FORMAT : format;
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}
}
