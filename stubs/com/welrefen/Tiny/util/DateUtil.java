// Stand-in for com.welrefen.Tiny.util.DateUtil of the maker's utility library (not served).
package com.welrefen.Tiny.util;

import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * Date parsing, formatting and arithmetic; a null or unparsable input gives null.
 */
public class DateUtil {

	/** The whole text in the given pattern (e.g. "yyyy-MM-dd"), strictly; null if it does not fit. */
	public static Date parseDate(String text, String pattern) {
		if (text == null) {
			return null;
		}
		try {
			return DateUtils.parseDateStrictly(text, pattern);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String formatDate(Date date, String pattern) {
		return date == null ? null : DateFormatUtils.format(date, pattern);
	}

	/** yyyy-MM-dd */
	public static String formatDate(Date date) {
		return formatDate(date, "yyyy-MM-dd");
	}

	/** yyyy-MM-dd HH:mm:ss */
	public static String formatDateTime(Date date) {
		return formatDate(date, "yyyy-MM-dd HH:mm:ss");
	}

	public static Date addDays(Date date, int days) {
		return date == null ? null : DateUtils.addDays(date, days);
	}
}
