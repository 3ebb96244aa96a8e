// Stand-in for com.welrefen.Tiny.util.CityLicense of the maker's utility library (not served).
// Holds only a small sample of plates; the codes follow CityCodeConvert (municipalities XX0000).
package com.welrefen.Tiny.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a licence plate to the 6-digit code of its city.
 */
public class CityLicense {

	/** plate prefix (province character, plus the city letter outside the municipalities) to city code */
	private static final Map<String, String> CITY = new HashMap<>();

	static {
		CITY.put("京", "110000");
		CITY.put("津", "120000");
		CITY.put("沪", "310000");
		CITY.put("渝", "500100");
		CITY.put("粤A", "440100");
		CITY.put("粤B", "440300");
		CITY.put("浙A", "330100");
		CITY.put("浙B", "330200");
		CITY.put("苏A", "320100");
		CITY.put("苏E", "320500");
		CITY.put("川A", "510100");
		CITY.put("鄂A", "420100");
		CITY.put("鲁B", "370200");
		CITY.put("闽D", "350200");
	}

	/** The city code of the plate, or null for an unknown plate. */
	public static String getCityCodeByLicense(String licenseNo) {
		if (licenseNo == null || licenseNo.isEmpty()) {
			return null;
		}
		String code = CITY.get(licenseNo.substring(0, Math.min(2, licenseNo.length())));
		return code != null ? code : CITY.get(licenseNo.substring(0, 1));
	}
}
