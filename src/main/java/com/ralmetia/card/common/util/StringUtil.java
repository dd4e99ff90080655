/*
 * Checks strings for null or empty and formats prices to two decimals.
 */
package com.ralmetia.card.common.util;

import java.text.DecimalFormat;

public class StringUtil {

	public static boolean isEmpty(String str) {
		return str == null || "".equals(str);
	}

	public static String formatPrice(String price) {
		if (price != null && !"".equals(price)) {
			float p = Float.parseFloat(price);
			DecimalFormat df = new DecimalFormat(".00");

			// The ".00" pattern has no integer digit, so 3 gives "3.00" but 0.5 gives ".50".
			// Non-numeric text throws NumberFormatException.
			return df.format(p);
		} else {
			return "0.00";
		}
	}


}
