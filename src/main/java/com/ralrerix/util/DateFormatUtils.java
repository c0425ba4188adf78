/*
 * Turns a full server timestamp into its date part with a parse-then-format round trip through two
 * SimpleDateFormat patterns; any text that fails to parse is returned unchanged.
 */
package com.ralrerix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shortens the server's "yyyy-MM-dd HH:mm:ss" times to the date a list row shows.
 */
public class DateFormatUtils {

	/**
	 * @param time
	 *            a time as the server writes it, e.g. "2015-06-30 20:15:00"
	 * @return its date, e.g. "2015-06-30"; text that is not such a time comes back as it is
	 */
	public static String format(String time) {
		// SimpleDateFormat is not thread-safe, so each call makes its own.
		try {
			// Parsing is lenient and ignores trailing text, so "2015-06-30 20:15:00.0" still gives
			// "2015-06-30", and month 13 rolls over into January of the next year.
			return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
					new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time));
		} catch (ParseException e) {
			return time;
		}
	}
}
