// Stand-in for com.welrefen.Tiny.util.NumberUtil of the maker's utility library (not served).
// Not to be confused with the project's own com.welrefen.arthas.util.NumberUtil.
package com.welrefen.Tiny.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {

	/** a / b rounded half up to the given scale, as plain text: ("12345", "100", 2) gives "123.45". */
	public static String divide(String a, String b, int scale) {
		return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toPlainString();
	}

	/** fen to yuan with two decimals: 12345 gives "123.45"; null gives null. */
	public static String changeFToY(Integer fen) {
		return fen == null ? null : divide(String.valueOf(fen), "100", 2);
	}

	/** "0" for null, else the text itself. */
	public static String nullToZeroStr(String value) {
		return value == null ? "0" : value;
	}
}
