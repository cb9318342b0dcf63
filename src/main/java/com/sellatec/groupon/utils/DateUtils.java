/*
 * Turns times into display text. currentDate2Second formats now in the FORMAT_SECOND pattern.
 * getTimeDifference parses two time strings through parse and renders the gap as days, hours and
 * minutes.
 */
package com.sellatec.groupon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：当前时间文字（列表刷新时间）、到截止时间还剩多久（商品详情）。
 */
public class DateUtils {

	private static final String FORMAT_SECOND = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 当前时间，精确到秒，如 2014-05-06 12:30:45
	 */
	public static String currentDate2Second() {
		// A new formatter per call means no SimpleDateFormat instance is shared between threads;
		// that class is not thread-safe.
		return new SimpleDateFormat(FORMAT_SECOND, Locale.CHINA).format(new Date());
	}

	/**
	 * 从 start 到 end（end 早于 start 时为已结束）还剩的时间，如 "剩余3天5小时20分"；
	 * 两个时间为 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd，读不出时返回空串
	 */
	public static String getTimeDifference(String end, String start) {
		Date endDate = parse(end);
		Date startDate = parse(start);
		if (endDate == null || startDate == null) {
			return "";
		}
		long diff = endDate.getTime() - startDate.getTime();
		if (diff <= 0) {
			return "已结束";
		}
		// Seconds are dropped. For example, a gap of 3 days 5 h 20 min 30 s gives minutes = 4640,
		// so days = 4640/1440 = 3, hours = 320/60 = 5 and mins = 4640%60 = 20. A gap under one
		// minute yields only "0分".
		long minutes = diff / (60 * 1000);
		long days = minutes / (24 * 60);
		long hours = minutes % (24 * 60) / 60;
		long mins = minutes % 60;
		StringBuilder sb = new StringBuilder("剩余");
		if (days > 0) {
			sb.append(days).append("天");
		}
		// Hours are shown whenever days are: exactly 2 days gives 2天0小时0分. Under a day, a zero
		// hour is left out.
		if (days > 0 || hours > 0) {
			sb.append(hours).append("小时");
		}
		sb.append(mins).append("分");
		return sb.toString();
	}

	private static Date parse(String text) {
		if (text == null) {
			return null;
		}
		String t = text.trim();
		try {
			// Text longer than 10 characters, the length of yyyy-MM-dd, is read with the
			// second-precision pattern. Anything shorter or equal is read as a date only, at
			// midnight.
			if (t.length() > 10) {
				return new SimpleDateFormat(FORMAT_SECOND, Locale.CHINA).parse(t);
			}
			return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(t);
		} catch (ParseException e) {
			return null;
		}
	}
}
