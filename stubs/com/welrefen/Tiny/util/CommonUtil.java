// Stand-in for com.welrefen.Tiny.util.CommonUtil of the maker's utility library (not served).
package com.welrefen.Tiny.util;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * Emptiness and equality checks that accept null.
 */
public class CommonUtil {

	/** null or "" */
	public static boolean isEmpty(String value) {
		return StringUtils.isEmpty(value);
	}

	public static boolean isNotEmpty(String value) {
		return StringUtils.isNotEmpty(value);
	}

	/** null or no elements */
	public static boolean isEmpty(Collection<?> list) {
		return CollectionUtils.isEmpty(list);
	}

	public static boolean isNotEmpty(Collection<?> list) {
		return !CollectionUtils.isEmpty(list);
	}

	public static boolean isNotEmpty(Map<?, ?> map) {
		return !CollectionUtils.isEmpty(map);
	}

	/** Equal, or both null. */
	public static boolean isSame(Object a, Object b) {
		return Objects.equals(a, b);
	}
}
