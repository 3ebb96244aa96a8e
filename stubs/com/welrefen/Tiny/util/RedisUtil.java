// Stand-in for com.welrefen.Tiny.util.RedisUtil of the maker's utility library (not served).
package com.welrefen.Tiny.util;

import com.alibaba.fastjson.JSON;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Stores values as JSON in Redis under "type:key", without expiry. The server is set through the
 * instance setters (a Spring bean in arthas-stubs.xml); the pool is made on first use.
 */
public class RedisUtil {

	/** Redis host */
	private static String host = "localhost";

	/** Redis port */
	private static int port = 6379;

	/** made on first use */
	private static JedisPool pool;

	public void setHost(String host) {
		RedisUtil.host = host;
	}

	public void setPort(int port) {
		RedisUtil.port = port;
	}

	private static synchronized JedisPool pool() {
		if (pool == null) {
			pool = new JedisPool(host, port);
		}
		return pool;
	}

	public static void put(String type, String key, Object value) {
		try (Jedis jedis = pool().getResource()) {
			jedis.set(type + ":" + key, JSON.toJSONString(value));
		}
	}

	/** The stored value parsed into clazz; null when nothing is stored. */
	public static Object get(String type, String key, Class<?> clazz) {
		try (Jedis jedis = pool().getResource()) {
			String json = jedis.get(type + ":" + key);
			return json == null ? null : JSON.parseObject(json, clazz);
		}
	}
}
