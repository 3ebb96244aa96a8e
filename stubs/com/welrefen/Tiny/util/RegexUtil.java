// Stand-in for com.welrefen.Tiny.util.RegexUtil of the maker's utility library (not served).
package com.welrefen.Tiny.util;

public class RegexUtil {

	/** A plain decimal number such as "12", "-3" or "0.85" (no exponent, no grouping). */
	public static boolean checkDecimals(String value) {
		return value.matches("-?\\d+(\\.\\d+)?");
	}
}
