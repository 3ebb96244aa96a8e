/*
 * Unit tests of static helpers that run without a Spring context. They cover the API signature and
 * its time window, error-code text, the mapping of district and plate codes to city codes, amount,
 * decimal and date parsing, the layout of the order number and the quote query key. Two private
 * helpers build inputs: time formats the current time shifted back by an offset, and md5 gives
 * lowercase hex. md5 lets the expected signature be recomputed without calling AuthHelper.
 */
package com.welrefen.arthas.common;

import static org.junit.Assert.*;

import com.welrefen.arthas.service.common.AuthHelper;
import com.welrefen.arthas.service.common.CityCodeConvert;
import com.welrefen.arthas.service.common.ServiceUtil;
import com.welrefen.arthas.util.ErrorMessageUtil;
import com.welrefen.zeus.dto.quote.CoverageDataDto;
import com.welrefen.zeus.dto.quote.QuotePriceReqDto;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/** The static rules of service/common and util: signature, error text, city code, amounts, order number, query key. */
public class CommonRulesTest {

	/**
	 * agoMs is subtracted, so a negative value gives a time in the future; the result is a
	 * 14-digit yyyyMMddHHmmss string.
	 */
	private static String time(long agoMs) {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - agoMs));
	}

	/**
	 * Lowercase hex MD5 of the UTF-8 bytes, two digits per byte, giving 32 characters.
	 */
	private static String md5(String s) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
			hex.append(String.format("%02x", b));
		return hex.toString();
	}

	@Test
	public void apiSignature() throws Exception {
		// The nanoTime suffix gives each run its own origin.
		String origin = "o" + System.nanoTime(), ts = time(0);
		String token = AuthHelper.getUserToken(origin);
		assertTrue(token.matches("[0-9a-f]{32}"));
		// The token is derived from the origin alone: the same origin gives the same token, and a
		// different origin gives a different token.
		assertEquals(token, AuthHelper.getUserToken(origin));
		assertNotEquals(token, AuthHelper.getUserToken(origin + "x"));
		String sign = AuthHelper.buildSign(origin, token, ts);
		// The sign is the MD5 of the query string origin=...&timeStr=... with the token placed
		// both before and after it.
		assertEquals(md5(token + "origin=" + origin + "&timeStr=" + ts + token), sign);
		assertTrue(AuthHelper.apiAuth(origin, ts, sign, token));
		// apiAuth accepts the sign in upper case too.
		assertTrue(AuthHelper.apiAuth(origin, ts, sign.toUpperCase(), token));
	}

	@Test
	public void apiAuthRejectsEmptyWrongAndExpired() {
		String origin = "o" + System.nanoTime(), ts = time(0), token = AuthHelper.getUserToken(origin);
		// An empty origin, empty token or empty sign fails even when the sign matches its inputs.
		assertFalse(AuthHelper.apiAuth("", ts, AuthHelper.buildSign("", token, ts), token));
		assertFalse(AuthHelper.apiAuth(origin, ts, AuthHelper.buildSign(origin, "", ts), ""));
		assertFalse(AuthHelper.apiAuth(origin, ts, "", token));
		// An empty time string is rejected.
		assertFalse(AuthHelper.apiAuth(origin, "", AuthHelper.buildSign(origin, token, ""), token));
		// A sign made for a timestamp one second earlier does not match ts, and neither does a
		// sign made with a different token.
		assertFalse(AuthHelper.apiAuth(origin, ts, AuthHelper.buildSign(origin, token, time(1000)), token));
		assertFalse(AuthHelper.apiAuth(origin, ts, AuthHelper.buildSign(origin, token + "x", ts), token));
		// six minutes old, or an hour ahead: outside the five-minute window
		for (String t : new String[] { time(360000), time(-3600000) })
			assertFalse(t, AuthHelper.apiAuth(origin, t, AuthHelper.buildSign(origin, token, t), token));
		// A dash inserted after the date makes the timestamp unparsable, so it fails even with a
		// matching sign.
		String bad = ts.substring(0, 8) + "-" + ts.substring(8);
		assertFalse(AuthHelper.apiAuth(origin, bad, AuthHelper.buildSign(origin, token, bad), token));
	}

	@Test
	public void errorText() {
		// Known codes map to fixed Chinese texts; the second argument never appears in the result.
		assertEquals("车牌号不能为空", ErrorMessageUtil.errorConvert(12003, "x"));
		assertEquals("请核对身份证号", ErrorMessageUtil.errorConvert(11008, "x"));
		assertEquals("核保失败", ErrorMessageUtil.errorConvert(20601, "x"));
		// These codes all fall into the general parameter-error text.
		for (int code : new int[] { 10000, 10013, 10025, 11001, 11007 })
			assertEquals("参数异常", ErrorMessageUtil.errorConvert(code, "x"));
		// Unlisted codes, including negative ones, give the system-error text.
		for (int code : new int[] { 10026, 11000, 99999, -1 })
			assertEquals("系统错误", ErrorMessageUtil.errorConvert(code, "x"));
	}

	@Test
	public void cityCode() {
		assertEquals("440300", CityCodeConvert.convert("440305")); // city of its own (4403)
		assertEquals("370200", CityCodeConvert.convert("370212"));
		assertEquals("110000", CityCodeConvert.convert("110105")); // municipality
		assertEquals("310000", CityCodeConvert.convert("310115"));
		assertEquals("440100", CityCodeConvert.convert("440604")); // other: the province's capital
		assertEquals("320100", CityCodeConvert.convert("320106"));
		// A plate maps to a city through its prefix; a prefix with no mapping gives an empty
		// string, not null.
		assertEquals("440300", ServiceUtil.getCityCodeByLicenseNo("粤B12345"));
		assertEquals("", ServiceUtil.getCityCodeByLicenseNo("港A12345"));
	}

	@Test
	public void amountAndDateHelpers() {
		// convertAmountInt reads only the 万 form, so "7万" gives 70000, while plain digits and
		// empty text give 0.
		assertEquals(Integer.valueOf(7 * 10000), ServiceUtil.convertAmountInt("7万"));
		assertEquals(Integer.valueOf(0), ServiceUtil.convertAmountInt("70000"));
		assertEquals(Integer.valueOf(0), ServiceUtil.convertAmountInt(""));
		// convertAmount expands 万 the same way but returns plain digits unchanged, and null stays
		// null.
		assertEquals(String.valueOf(30 * 10000), ServiceUtil.convertAmount("30万"));
		assertEquals("5000", ServiceUtil.convertAmount("5000"));
		assertNull(ServiceUtil.convertAmount(null));
		assertEquals(new BigDecimal("0.85"), ServiceUtil.getBigDecimal("0.85"));
		// Null, empty, exponent and non-numeric text all give zero; compareTo is used so that the
		// scale does not matter.
		for (String bad : new String[] { null, "", "1e3", "abc" })
			assertEquals(0, BigDecimal.ZERO.compareTo(ServiceUtil.getBigDecimal(bad)));
		// getBigDic rounds half up to two places: 1.005 becomes 1.01 and 1.004 becomes 1.00.
		assertEquals(new BigDecimal("1.01"), ServiceUtil.getBigDic(new BigDecimal("1.005")));
		assertEquals(new BigDecimal("1.00"), ServiceUtil.getBigDic(new BigDecimal("1.004")));
		// Slashes become dashes, and a date that already uses dashes is kept.
		assertEquals("2024-03-05", ServiceUtil.formatStartDate("2024/03/05"));
		assertEquals("2024-03-05", ServiceUtil.formatStartDate("2024-03-05"));
	}

	@Test
	public void orderNumber() {
		// The calls are bracketed in whole seconds so the check still passes if a second ticks
		// between them.
		long before = System.currentTimeMillis() / 1000;
		String a = ServiceUtil.randomOrderSn(), b = ServiceUtil.randomOrderSn();
		long after = System.currentTimeMillis() / 1000;
		assertTrue(a, a.matches("\\d{16}") && b.matches("\\d{16}"));
		assertEquals(new SimpleDateFormat("yyMMdd").format(new Date()), a.substring(0, 6));
		assertEquals((Integer.parseInt(a.substring(6, 9)) + 1) % 1000, Integer.parseInt(b.substring(6, 9)));
		String sec = a.substring(9, 14);
		assertTrue(sec, String.valueOf(before).endsWith(sec) || String.valueOf(after).endsWith(sec));
	}

	/**
	 * A minimal request: a fixed plate and one coverage.
	 */
	private static QuotePriceReqDto query(String coverage, int amount) {
		CoverageDataDto c = new CoverageDataDto();
		c.setCoverageCode(coverage);
		c.setAmount(amount);
		QuotePriceReqDto req = new QuotePriceReqDto();
		req.setLicenseNo("粤B12345");
		req.setCoverageDataDtoList(Collections.singletonList(c));
		return req;
	}

	@Test
	public void quoteQueryStr() {
		// The key is deterministic for equal requests and changes with either the coverage code or
		// the amount.
		String s = ServiceUtil.getQuoteQueryStr(query("A", 100000));
		assertEquals(s, ServiceUtil.getQuoteQueryStr(query("A", 100000)));
		assertNotEquals(s, ServiceUtil.getQuoteQueryStr(query("A", 200000)));
		assertNotEquals(s, ServiceUtil.getQuoteQueryStr(query("B", 100000)));
	}
}
