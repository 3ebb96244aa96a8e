// Stand-in for com.welrefen.Tiny.util.JsonUtil of the maker's utility library (not served).
package com.welrefen.Tiny.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

/**
 * JSON conversion through fastjson.
 */
public class JsonUtil {

	/** JSON text of the bean; null properties are left out. */
	public static String beanToJSON(Object bean) {
		return JSON.toJSONString(bean);
	}

	/** JSON text of the bean with null properties written as null. */
	public static String beanToJSONWithNull(Object bean) {
		return JSON.toJSONString(bean, SerializerFeature.WriteMapNullValue);
	}

	public static JSONObject getJSONObject(String json) {
		return JSON.parseObject(json);
	}

	public static <T> T jsonToBean(String json, Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}
}
