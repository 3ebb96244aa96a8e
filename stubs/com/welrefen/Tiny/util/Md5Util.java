// Stand-in for com.welrefen.Tiny.util.Md5Util of the maker's utility library (not served).
package com.welrefen.Tiny.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public class Md5Util {

	/** MD5 of the UTF-8 bytes as 32 lower-case hex characters. */
	public static String md5AsLowerHex(String text) {
		return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
	}
}
