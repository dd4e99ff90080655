/*
 * Tells whether a millisecond time falls on today's or yesterday's calendar day, in the default
 * calendar and time zone, by comparing year and day-of-year with the current time.
 */
package com.ralmetia.card.common.util;

import java.util.Calendar;

public class DateUtil {

	public static boolean isToday(long time) {
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());

		Calendar source = Calendar.getInstance();
		source.setTimeInMillis(time);

		// The year check stops the same day number in another year from matching.
		return source.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
				(source.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)) == 0;
	}

	public static boolean isYesterday(long time) {
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());
		now.add(Calendar.DATE, -1);

		Calendar source = Calendar.getInstance();
		source.setTimeInMillis(time);

		// The same calendar day as one day before now, so December 31 counts on January 1.
		return source.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
				(source.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)) == 0;
	}

}
