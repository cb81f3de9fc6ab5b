/*
 * Converts between date strings and epoch milliseconds using caller-supplied SimpleDateFormat
 * patterns. parseToMillis chains parse and toMillis, so a caller gets a number instead of a
 * checked exception.
 */
package com.ixlevo.admin.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * 按指定格式把日期字符串转化为毫秒时间, 解析失败返回0
	 */
	public static long parseToMillis(String text, String pattern) {
		// Any exception here is swallowed and ends in the return of 0 below, including a null text
		// or an invalid pattern.
		try {
			Date date = parse(text, pattern);
			return date == null ? 0 : toMillis(date);
		} catch (Exception e) {
		}
		return 0;
	}

	public static long toMillis(Date date) {
		return date.getTime();
	}

	/**
	 * Each call builds a new formatter, which uses the default locale and time zone.
	 */
	public static String format(long time, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(time);
	}

	/**
	 * SimpleDateFormat.parse(String) may stop before the end of the text, so trailing characters
	 * after a match do not cause a failure.
	 */
	public static Date parse(String text, String format) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.parse(text);
	}
}
