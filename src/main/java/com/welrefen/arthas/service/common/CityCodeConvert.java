/*
 * Turns a city code into a six-digit city code using two lists of prefixes.
 */
package com.welrefen.arthas.service.common;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 城市代码转换为6位城市代码
 */
public class CityCodeConvert {
	public static String[] specialCity = new String[]{"4403", "3702", "2102", "3302", "3205", "3502", "5001"};
	public static String[] specialPro = new String[]{"11", "12", "31", "71"};
	
    public static String convert(String cityCode) {
		String four = cityCode.substring(0, 4);
		String two = cityCode.substring(0, 2);
		// A listed city keeps four digits plus 00, a listed province keeps two plus 0000, and
		// anything else gets two plus 0100. For example, 440305 gives 440300, 110105 gives 110000
		// and 320102 gives 320100. Input shorter than four characters throws.
		return ArrayUtils.contains(specialCity, four) ? four + "00" : two + (ArrayUtils.contains(specialPro, two) ? "0000" : "0100");
	}
}
