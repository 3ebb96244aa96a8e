/*
 * Tests the pay callback and the policy-status query on orders built by the base-class helpers.
 * payCallBackService.execute is checked for accepting one correct payment and for refusing unknown
 * policies, wrong amounts, an unpaid status code, cancelled orders and repeats. After each call
 * the order, the pay log and the action list are read back. policyStatusService.policyStatus is
 * checked as the order moves from confirmed to user-paid to insurer-paid, and for a policy stored
 * without any order.
 */
package com.welrefen.arthas.notify;

import static org.junit.Assert.*;

import com.welrefen.Tiny.util.DateUtil;
import com.welrefen.arthas.ServiceTestBase;
import com.welrefen.arthas.domain.dto.atin.CbsNotifyDto;
import com.welrefen.arthas.domain.dto.atin.PayCallBackResultDto;
import com.welrefen.arthas.domain.dto.atin.RmNotifyDto;
import com.welrefen.arthas.domain.dto.atin.api.JsonPolicyStatusResDto;
import com.welrefen.arthas.domain.model.*;
import com.welrefen.arthas.mapper.AtinOrderMapper;
import com.welrefen.arthas.mapper.AtinPayLogMapper;
import com.welrefen.arthas.mapper.AtinPolicyMapper;
import com.welrefen.arthas.service.PayCallBackService;
import com.welrefen.arthas.service.PolicyStatusService;
import com.welrefen.arthas.service.constant.ChannelConstants;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class PayStatusTest extends ServiceTestBase {

	@Autowired PayCallBackService payCallBackService;
	@Autowired PolicyStatusService policyStatusService;
	@Autowired AtinPolicyMapper policyMapper;
	@Autowired AtinPayLogMapper payLogMapper;
	@Autowired AtinOrderMapper orderMapper;



	@Test
	public void payCallBackPaysTheOrderOnce() {
		String origin = newOrigin("0.5");
		Integer id = newConfirmedOrder(newUser(origin));
		AtinOrder order = orderService.getByID(id);
		AtinPolicy policy = policyMapper.selectByPrimaryKey(order.getPolicyId());
		// an odd VCI premium at discount 0.5: the unrounded sum ends in half a fen
		assertEquals(1, policy.getVciPremium().intValueExact() % 2);
		// The pay log id is kept to show that the callback updates this row instead of adding a
		// new one.
		Integer logId = payLogMapper.getByOrderId(id).getId();
		// the callback brings the amount that orderPay charged, in yuan
		String amount = new BigDecimal(orderService.orderPay(id, "JSAPI").getOrderPremium()).movePointLeft(2).toPlainString();
		// callback pay status 0 means paid (the code swaps 0 and 1)
		PayCallBackResultDto r = payCallBackService.execute(policy.getInnerPlcyNo(), amount, 0, "O" + id, "WX", "微信",
				"2024-01-02 03:04:05", origin);
		// The result echoes the callback's inputs plus channel, city and insurer from the policy,
		// and the total fee equals the order's sum amount, which intValueExact requires to be a
		// whole number.
		assertTrue(r.isResult());
		assertEquals(policy.getInnerPlcyNo(), r.getInnerPlcyNo());
		assertEquals("O" + id, r.getOutChargeNo());
		assertEquals("WX", r.getChargeComCode());
		assertEquals(origin, r.getOriginCode());
		assertEquals(ChannelConstants.CHANNEL, r.getChannel());
		assertEquals(policy.getCityCode(), r.getCityCode());
		assertEquals(policy.getInsuCom(), r.getInsuCom());
		assertEquals(Integer.valueOf(order.getSumAmount().intValueExact()), r.getTotalFee());
		AtinOrder read = orderService.getByID(id);
		assertEquals(AtinOrder.PAY_STATUS_PAID, read.getPayStatus());
		assertEquals(AtinOrder.ORDER_STATUS_USER_PAID, read.getOrderStatus());
		AtinPayLog log = payLogMapper.getByOrderId(id);
		assertEquals(logId, log.getId());
		assertEquals(Integer.valueOf(1), log.getIsPaid());
		// The logged amount is the order's sum amount, and the charge status is stored as ACH.
		assertEquals(0, log.getPayAmount().compareTo(order.getSumAmount()));
		assertEquals("O" + id, log.getOutChargeNo());
		assertEquals("微信", log.getChargeComName());
		assertEquals("ACH", log.getChargeStatus());
		// The pay time is the callback's timestamp, parsed to the second.
		assertEquals(DateUtil.parseDate("2024-01-02 03:04:05", "yyyy-MM-dd HH:mm:ss"), log.getPayTime());
		assertEquals(1, Collections.frequency(actions(id), "付款成功"));
		// a paid order is no longer in a payable status
		assertFalse(payCallBackService.execute(policy.getInnerPlcyNo(), amount, 0, "O2", "WX", "微信", null, origin).isResult());
		// The refused repeat leaves both the log's first charge number and the single payment
		// action as they were.
		assertEquals("O" + id, payLogMapper.getByOrderId(id).getOutChargeNo());
		assertEquals(1, Collections.frequency(actions(id), "付款成功"));
	}

	@Test
	public void payCallBackChecksPolicyAmountAndStatus() {
		String origin = newOrigin("0.1");
		Integer id = newOrder(newUser(origin));
		AtinOrder order = orderService.getByID(id);
		String innerPlcyNo = policyMapper.selectByPrimaryKey(order.getPolicyId()).getInnerPlcyNo();
		// Yuan strings from the sum amount: a sum of 10000 gives 100.00 here and 100.01 as the
		// wrong amount, one unit over.
		String amount = order.getSumAmount().movePointLeft(2).toPlainString();
		String wrong = order.getSumAmount().add(BigDecimal.ONE).movePointLeft(2).toPlainString();
		// The refused cases in turn: a policy number with a fresh nanoTime suffix, the amount one
		// unit off, pay status 1 (not paid), and, once the order is cancelled, an otherwise
		// correct callback.
		PayCallBackResultDto[] results = {
				payCallBackService.execute("none" + System.nanoTime(), amount, 0, "O", "WX", "微信", null, origin),
				payCallBackService.execute(innerPlcyNo, wrong, 0, "O", "WX", "微信", null, origin),
				payCallBackService.execute(innerPlcyNo, amount, 1, "O", "WX", "微信", null, origin),
				null };
		orderService.cancelOrder(id);
		results[3] = payCallBackService.execute(innerPlcyNo, amount, 0, "O", "WX", "微信", null, origin);
		// Every refusal returns a result without a policy number, and together they leave the
		// order unpaid, the log unpaid and no payment action.
		for (PayCallBackResultDto r : results) {
			assertFalse(r.isResult());
			assertNull(r.getInnerPlcyNo());
		}
		assertEquals(AtinOrder.PAY_STATUS_UNPAID, orderService.getByID(id).getPayStatus());
		assertEquals(Integer.valueOf(0), payLogMapper.getByOrderId(id).getIsPaid());
		assertEquals(0, Collections.frequency(actions(id), "付款成功"));
		orderMapper.changeOrderStatus(AtinOrder.ORDER_STATUS_TIMEOUT, id); // a timed-out order can still be paid
		// It uses the same amount and charge number as the refused calls, so the order status
		// alone decides the outcome.
		assertTrue(payCallBackService.execute(innerPlcyNo, amount, 0, "O", "WX", "微信", null, origin).isResult());
	}

	@Test
	public void policyStatusFollowsTheOrder() {
		String origin = newOrigin("0.1");
		Integer id = newConfirmedOrder(newUser(origin));
		AtinPolicy policy = policyMapper.selectByPrimaryKey(orderService.getByID(id).getPolicyId());
		String no = policy.getInnerPlcyNo();
		// Right after confirmation the status is 1, pay and ship status are 0, and the stored TCI
		// number is already visible.
		JsonPolicyStatusResDto s = policyStatusService.policyStatus(no);
		assertEquals("1", s.getPolicyStatus()); // submit success
		assertEquals("0", s.getPayStatus());
		assertEquals("0", s.getShipStatus());
		assertEquals(newRoles().getApplicantName(), s.getAppName());
		assertEquals(policy.getOwner(), s.getOwnerName());
		assertEquals(policy.getLicenseNo(), s.getLicenseNo());
		assertEquals(yuan(policy.getPremium()), s.getPremium());
		assertEquals(yuan(policy.getTciPremium()), s.getTciPremium());
		assertEquals(yuan(policy.getVciPremium()), s.getVciPremium());
		assertEquals(yuan(policy.getSumTravelTax()), s.getSumTravelTax());
		assertNotNull(policy.getTciPolicyNo());
		assertEquals(policy.getTciPolicyNo(), s.getTciPolicyNo());

		// I00001 hides the policy numbers until the insurer is paid
		AtinPolicy change = new AtinPolicy();
		// A selective update changes only the insurer code, so the rest of the policy stays as
		// confirmed.
		change.setId(policy.getId());
		change.setInsuCom("I00001");
		policyMapper.updateByPrimaryKeySelective(change);
		RmNotifyDto rm = new RmNotifyDto();
		rm.setInnerPlcyNo(no);
		// A fee of 1 is enough, because this notice only serves to move the order to user-paid.
		rm.setTotalFee(1);
		orderService.rmNotify(rm);
		s = policyStatusService.policyStatus(no);
		assertEquals("2", s.getPolicyStatus()); // user paid
		assertEquals("1", s.getPayStatus());
		// Under insurer I00001 the numbers come back as empty strings, not null, while the insurer
		// is unpaid.
		assertEquals("", s.getTciPolicyNo());
		assertEquals("", s.getVciPolicyNo());
		CbsNotifyDto cbs = new CbsNotifyDto();
		cbs.setInnerPlcyNo(no);
		cbs.setTciPolicyNo("T" + id);
		cbs.setVciPolicyNo("V" + id);
		orderService.cbsNotify(cbs);
		s = policyStatusService.policyStatus(no);
		// After the insurer notice the pay status is 2, and the numbers from that notice show.
		assertEquals("2", s.getPayStatus());
		assertEquals("T" + id, s.getTciPolicyNo());
		assertEquals("V" + id, s.getVciPolicyNo());

		// without an order: fixed statuses, numbers as stored, absent amounts stay absent
		AtinPolicy lone = new AtinPolicy();
		// A nanoTime-based inner number keeps this policy apart from those of earlier runs; the
		// TCI number is derived from it.
		lone.setInnerPlcyNo("L" + System.nanoTime());
		lone.setInsuCom("I00001");
		lone.setOwner("李四");
		lone.setTciPolicyNo("T" + lone.getInnerPlcyNo());
		lone.setPremium(new BigDecimal(RANDOM.nextInt(1000000)));
		policyStatusService.insert(lone);
		s = policyStatusService.policyStatus(lone.getInnerPlcyNo());
		// Status 2 with pay status 0 is a pair that no order-backed state above produced; the
		// premium still goes through yuan() like the others.
		assertEquals("2", s.getPolicyStatus());
		assertEquals("0", s.getPayStatus());
		assertEquals("0", s.getShipStatus());
		assertEquals("李四", s.getOwnerName());
		assertNull(s.getAppName());
		assertEquals(lone.getTciPolicyNo(), s.getTciPolicyNo());
		assertEquals(yuan(lone.getPremium()), s.getPremium());
		assertNull(s.getVciPremium());
	}
}
