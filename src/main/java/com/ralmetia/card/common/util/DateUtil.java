package com.ralmetia.card.common.util;

import java.util.Calendar;

public class DateUtil {

	/**
	 * Compares calendar days in the default time zone, not a 24-hour window.
	 */
	public static boolean isToday(long time) {
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());

		Calendar source = Calendar.getInstance();
		source.setTimeInMillis(time);

		return source.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
				(source.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)) == 0;
	}

	public static boolean isYesterday(long time) {
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());

		Calendar source = Calendar.getInstance();
		source.setTimeInMillis(time);

		// Counted within the same calendar year, as a day-of-year difference of exactly -1.
		return source.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
				(source.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)) == -1;
	}

}
