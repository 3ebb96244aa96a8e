package com.welrefen.arthas.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount helpers: yuan (元) and fen (分, 1/100 yuan) as decimal strings.
 */
public class NumberUtil {

    /** Yuan to whole fen, rounded half up: "300000" gives "30000000", "12.345" gives "1235". */
    public static String changeYToF(String yuan) {
        return new BigDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** Fen to yuan with two decimals: "123456.00" gives "1234.56". */
    public static String changeFToY(String fen) {
        return new BigDecimal(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A fen amount as a whole Integer of fen, rounded half up: "30000000.00" gives 30000000. */
    public static Integer changeFToInt(String fen) {
        return new BigDecimal(fen).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    public static Integer nullToZero(Integer value) {
        return value == null ? 0 : value;
    }

    /** null or empty text gives "0". */
    public static String nullToZeroStr(String value) {
        return value == null || value.isEmpty() ? "0" : value;
    }

    public static Integer toInt(String value) {
        return Integer.valueOf(value);
    }
}
