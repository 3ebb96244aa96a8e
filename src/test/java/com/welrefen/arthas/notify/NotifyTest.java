/*
 * Tests outgoing notices: payment and insurer-payment notices that update an order and are then
 * posted to the origin's registered URLs, and SMS texts posted to a configured SMS URL. A JDK
 * HttpServer, started before each test on a free loopback port, is the receiving end. Its handler
 * appends each request's body and path to shared lists and keeps the last request's headers, so
 * tests read what was sent by index. The server is stopped after each test.
 */
package com.welrefen.arthas.notify;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.welrefen.arthas.ServiceTestBase;
import com.welrefen.arthas.domain.dto.atin.*;
import com.welrefen.arthas.domain.model.*;
import com.welrefen.arthas.mapper.*;
import com.welrefen.arthas.service.OriginNotifyUrlService;
import com.welrefen.arthas.service.common.AuthHelper;
import com.welrefen.arthas.service.common.NotifyUtil;
import com.welrefen.arthas.service.constant.SmsConfig;
import com.welrefen.arthas.util.SmsUtil;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class NotifyTest extends ServiceTestBase {

	@Autowired NotifyUtil notifyUtil;
	@Autowired OriginNotifyUrlService notifyUrlService;
	@Autowired AtinPolicyMapper policyMapper;
	@Autowired AtinPolicyCoverageMapper policyCoverageMapper;
	@Autowired AtinCoverageMapper coverageMapper;
	@Autowired AtinPayLogMapper payLogMapper;

	/**
	 * Filled by the handler in arrival order; index 0 holds the first request a test sent.
	 */
	final List<String> bodies = new ArrayList<>();
	final List<String> paths = new ArrayList<>();
	Headers headers;
	HttpServer server;

	@Before
	public void startReceiver() throws Exception {
		// Port 0 lets the system pick a free port; url() reads the actual port back from the
		// server.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			bodies.add(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
			paths.add(ex.getRequestURI().getPath());
			headers = ex.getRequestHeaders();
			// The content length of 2 matches the two bytes of "ok", which notifyOrigin is
			// expected to return as its result.
			ex.sendResponseHeaders(200, 2);
			ex.getResponseBody().write("ok".getBytes());
			ex.close();
		});
		server.start();
	}

	@After
	public void stopReceiver() {
		server.stop(0);
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
	}



	/**
	 * Checks the headers of the last request received: the origin code, and a sign over the time
	 * string that AuthHelper.apiAuth accepts for the token "token-" followed by the origin code.
	 */
	void assertSigned(String origin) {
		assertEquals(origin, headers.getFirst("origin"));
		assertTrue(AuthHelper.apiAuth(origin, headers.getFirst("timeStr"), headers.getFirst("sign"), "token-" + origin));
	}

	@Test
	public void paymentNoticesUpdateOrderAndNotifyOrigin() {
		String origin = newOrigin("0.1");
		OriginUser user = newUser(origin);
		Integer id = newConfirmedOrder(user);
		AtinOrder order = orderService.getByID(id);
		AtinPolicy policy = policyMapper.selectByPrimaryKey(order.getPolicyId());
		// With no notify URL registered for the origin yet, notifyOrigin reports success without
		// sending anything.
		assertEquals("success", notifyUtil.notifyOrigin(order, "rm_notify"));
		assertTrue(bodies.isEmpty());
		// Registers one receiver path per notice type, so the recorded path shows which type was
		// posted.
		for (String type : new String[] { "rm_notify", "cbs_notify" }) {
			OriginNotifyUrl row = new OriginNotifyUrl();
			row.setOriginCode(origin);
			row.setNotifyType(type);
			row.setUrl(url(type));
			notifyUrlService.insert(row);
		}

		RmNotifyDto rm = new RmNotifyDto();
		rm.setInnerPlcyNo(policy.getInnerPlcyNo());
		rm.setChargeNo("C" + id);
		rm.setOutChargeNo("O" + id);
		rm.setChargeComCode("WX");
		rm.setChargeStatus(RmNotifyDto.STATUS_SUCCESS);
		rm.setTotalFee(order.getSumAmount().intValue());
		// The success notice marks the order paid and writes the charge numbers to the pay log,
		// with the total fee as the pay amount.
		AtinOrder paid = orderService.rmNotify(rm);
		AtinOrder read = orderService.getByID(id);
		assertEquals(AtinOrder.PAY_STATUS_PAID, read.getPayStatus());
		assertEquals(AtinOrder.ORDER_STATUS_USER_PAID, read.getOrderStatus());
		AtinPayLog log = payLogMapper.getByOrderId(id);
		assertEquals(Integer.valueOf(1), log.getIsPaid());
		assertNotNull(log.getPayTime());
		assertEquals(0, log.getPayAmount().compareTo(new BigDecimal(rm.getTotalFee())));
		assertEquals("C" + id, log.getChargeNo());
		assertEquals("O" + id, log.getOutChargeNo());
		// A repeat notice with a different fee leaves the status paid and the logged amount
		// unchanged, and the payment action is recorded only once.
		rm.setTotalFee(1);
		assertEquals(AtinOrder.PAY_STATUS_PAID, orderService.rmNotify(rm).getPayStatus());
		assertEquals(0, payLogMapper.getByOrderId(id).getPayAmount().compareTo(log.getPayAmount()));
		assertEquals(1, Collections.frequency(actions(id), "付款成功"));

		assertEquals("ok", notifyUtil.notifyOrigin(paid, "rm_notify"));
		assertEquals("/rm_notify", paths.get(0));
		assertSigned(origin);
		RmOutNotifyDto out = orderService.getRmOutNotify(paid);
		// Both sides go through fastjson serialization, so the posted body is compared field by
		// field with the DTO built from the same order, whatever its formatting.
		assertEquals(JSON.toJSONString(out), JSON.toJSONString(JSON.parseObject(bodies.get(0), RmOutNotifyDto.class)));
		assertEquals(policy.getInnerPlcyNo(), out.getInnerPlcyNo());
		assertEquals(policy.getLicenseNo(), out.getLicenseNo());
		assertEquals(user.getUniqueId(), out.getUniqueId());
		assertEquals(AtinOrder.PAY_STATUS_PAID, out.getPayStatus());
		assertEquals(yuan(policy.getPremium()), out.getPremium());
		assertEquals(yuan(policy.getTciPremium()), out.getTciPremium());
		assertEquals(yuan(policy.getVciPremium()), out.getVciPremium());
		assertEquals(yuan(policy.getSumTravelTax()), out.getSumTravelTax());
		assertEquals(yuan(policy.getLuborPremium()), out.getOriginPremium());
		// The discount is sent as a two-decimal string rounded half up, while the amounts go
		// through yuan().
		assertEquals(policy.getLuborDiscount().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), out.getOriginDiscount());
		assertEquals(insurerService.getAll().stream().filter(i -> i.getCode().equals(policy.getInsuCom()))
				.findFirst().get().getAbbreviation(), out.getInsuComName());
		List<AtinPolicyCoverage> covs = policyCoverageMapper.getCoverageList(policy.getId());
		assertFalse(covs.isEmpty());
		assertEquals(covs.size(), out.getCoverageList().size());
		// The sent coverage list keeps the order of the policy's stored coverage list, and each
		// name is looked up by coverage code.
		for (int i = 0; i < covs.size(); i++) {
			AtinPolicyCoverage c = covs.get(i);
			RmOutNotifyCoverageDto o = out.getCoverageList().get(i);
			assertEquals(c.getCoverageCode(), o.getCoverageCode());
			assertEquals(coverageMapper.getAll().stream().filter(a -> a.getCoverageCode().equals(c.getCoverageCode()))
					.findFirst().get().getName(), o.getName());
			assertEquals(yuan(c.getAmount()), o.getAmount());
			assertEquals(yuan(c.getPremium()), o.getPremium());
		}

		CbsNotifyDto cbs = new CbsNotifyDto();
		cbs.setInnerPlcyNo(policy.getInnerPlcyNo());
		cbs.setTciPolicyNo("T" + id);
		cbs.setVciPolicyNo("V" + id);
		AtinOrder insured = orderService.cbsNotify(cbs);
		// A second insurer notice with another TCI number does not overwrite the first: the stored
		// number stays T plus the id, and the action appears once.
		cbs.setTciPolicyNo("X" + id);
		orderService.cbsNotify(cbs);
		read = orderService.getByID(id);
		assertEquals(AtinOrder.PAY_STATUS_PAY_INSURE, read.getPayStatus());
		assertEquals(AtinOrder.ORDER_STATUS_LUOBO_PAID, read.getOrderStatus());
		assertEquals("T" + id, policyMapper.selectByPrimaryKey(policy.getId()).getTciPolicyNo());
		assertEquals("V" + id, policyMapper.selectByPrimaryKey(policy.getId()).getVciPolicyNo());
		assertEquals(1, Collections.frequency(actions(id), "向保险公司付款成功"));

		assertEquals("ok", notifyUtil.notifyOrigin(insured, "cbs_notify"));
		// Index 1, because the payment notice was the first request this receiver got.
		assertEquals("/cbs_notify", paths.get(1));
		assertSigned(origin);
		CbsOutNotifyDto sent = JSON.parseObject(bodies.get(1), CbsOutNotifyDto.class);
		assertEquals(JSON.toJSONString(orderService.getCbsNotifyDto(insured)), JSON.toJSONString(sent));
		assertEquals(policy.getInnerPlcyNo(), sent.getInnerPlcyNo());
		assertEquals(AtinOrder.PAY_STATUS_PAY_INSURE, sent.getPayStatus());
		assertEquals("T" + id, sent.getTciPolicyNo());
		assertEquals("V" + id, sent.getVciPolicyNo());
	}

	@Test
	public void smsNoticesPostTheirTextToTheSmsUrl() {
		// The SMS settings are static, so they are saved here and restored in finally, keeping
		// other tests on their own values.
		String old = SmsConfig.SMS_URL, phone = SmsConfig.SMS_TARGET_PHONE, ip = SmsConfig.getIp();
		try {
			// the test server's ip, set after the class loaded, selects the test url and phone
			new SmsConfig().setIp("203.0.113.10");
			assertEquals("http://testmsg.example/sms/sendSms 13900000000", SmsConfig.SMS_URL + " " + SmsConfig.SMS_TARGET_PHONE);
			// Points the SMS posts at the local receiver after the assertion above has checked the
			// test URL chosen by setIp.
			SmsConfig.SMS_URL = url("sms");
			SmsUtil.sendMsgSubmitPolicy("o1", "13912345678", "P1");
			// An empty user phone still produces a message, shown by the second body.
			SmsUtil.sendMsgPayPolicy("o2", "", "P2");
			// A URL away from the receiver: the send must return without throwing, and only the
			// two earlier bodies arrive.
			SmsConfig.SMS_URL = "http://127.0.0.1:1/";
			SmsUtil.sendMsgPayPolicy("o3", "1", "P3");
		} finally {
			SmsConfig.SMS_URL = old;
			SmsConfig.SMS_TARGET_PHONE = phone;
			SmsConfig.ip = ip;
		}
		assertEquals(2, bodies.size());
		SmsDto submit = JSON.parseObject(bodies.get(0), SmsDto.class);
		SmsDto pay = JSON.parseObject(bodies.get(1), SmsDto.class);
		for (SmsDto sms : new SmsDto[] { submit, pay }) {
			// Each message goes to the configured target phone, not to the user's number quoted in
			// the text.
			assertEquals("13900000000", sms.getTelephone());
			assertEquals(SmsConfig.SMS_TOKEN, sms.getToken());
		}
		assertTrue(submit.getContent(), submit.getContent().contains("用户o1(手机号13912345678)已提交投保单，系统投保单号P1。"));
		assertTrue(pay.getContent(), pay.getContent().contains("用户o2(手机号)已支付保费，系统投保单号P2。"));
	}
}
