/*
 * Tests the individual-account flow of IndividualAccountService against the database. A JSON
 * payload is copied into a request DTO and sent for an answer. The account, order, order action
 * and pay rows built from request and answer are then stored and read back through the mappers.
 * The calls must run in that order: the order needs the answer, and the action and pay rows need
 * the stored order's id. A second case checks that an error answer turns the order into a submit
 * failure.
 */
package com.welrefen.arthas.notify;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.welrefen.arthas.ServiceTestBase;
import com.welrefen.arthas.domain.dto.indl.JsonIndividualAccountResDto;
import com.welrefen.arthas.domain.model.*;
import com.welrefen.arthas.mapper.*;
import com.welrefen.arthas.service.IndividualAccountService;
import com.welrefen.arthas.service.constant.IndlConsts;
import com.welrefen.zeus.dto.individualAccount.IndividualAccountReqDto;
import com.welrefen.zeus.dto.individualAccount.IndividualAccountResDto;

import java.math.BigDecimal;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class IndividualAccountTest extends ServiceTestBase {

	@Autowired IndividualAccountService service;
	@Autowired IndlActOrderMapper orderMapper;
	@Autowired IndlActOrderActionMapper actionMapper;
	@Autowired IndlActLuoberPayMapper payMapper;

	@Test
	public void followUpSavesAccountOrderActionAndPay() {
		// The mobile is 139 followed by eight digits from 10000000 to 99999999, e.g. 139 +
		// 12345678 gives 13912345678, so the product and pay numbers built from it differ between
		// runs.
		String mobile = "139" + (10000000 + RANDOM.nextInt(90000000));
		JSONObject json = new JSONObject();
		json.put("name", "王五");
		json.put("mobile", mobile);
		json.put("certCode", "440301199001011234");
		json.put("productCode", "P" + mobile);
		json.put("purchaseFlag", IndlConsts.PURCHASEFLAG_HANDSEL);
		// The amount ranges from 1 to 100000; it is later read back from the payload as a
		// BigDecimal to compare with the stored sums.
		json.put("amount", RANDOM.nextInt(100000) + 1);
		IndividualAccountReqDto req = new IndividualAccountReqDto();
		req.setPayNo("PAY" + mobile);
		req.setName("旧名");
		// The payload overwrites the name set just above but leaves the pay number alone, and the
		// holder fields come from IndlConsts rather than from the payload.
		service.getIndividualAccount(req, json);
		assertEquals("王五", req.getName());
		assertEquals("PAY" + mobile, req.getPayNo());
		assertEquals(IndlConsts.HOLDER_NAME, req.getHolderName());
		assertEquals(IndlConsts.HOLDER_CERT_TYPE, req.getHolderCertType());
		assertEquals(IndlConsts.HOLDER_CERT_CODE, req.getHolderCertCode());
		assertEquals(IndlConsts.HOLDER_TEL, req.getHolderTel());
		assertEquals(IndlConsts.HOLDER_EMAIL, req.getHolderEmail());
		assertEquals(IndlConsts.HOLDER_ADDRESS, req.getHolderAddress());
		IndividualAccountResDto res = service.getIndividualAccountResDto(req);
		assertEquals(Integer.valueOf(0), res.getErrCode());

		IndlAccount account = service.getAndlAccountByIndividualAccountReqDto(req, new IndlAccount());
		service.insertIndlAccount(account);
		// The order is first built from the request with the handsel status, then completed from
		// the answer, which supplies the order number checked below.
		IndlActOrder order = service.getOrderBygetIndlActOrderByIndividualAccountResDto(res,
				service.getIndlActOrderByIndividualAccountReqDto(req, new IndlActOrder(), IndlConsts.ORDER_STATUS_HANDSEL_INDL));
		service.insertIndlActOrder(order);
		// The action and pay rows reference order.getId(), so they are built only after the order
		// insert has filled that id in.
		IndlActOrderAction action = service.initOrderAction(new IndlActOrderAction(), IndlConsts.YES, order);
		service.insertOrderAction(action);
		IndlActLuoberPay pay = service.getLuoberPay(new IndlActLuoberPay(), order, req);
		service.insertLuoPay(pay);

		IndlAccount a = service.getByID(account.getId());
		assertEquals("王五", a.getName());
		assertEquals(mobile, a.getMobile());
		assertEquals("440301199001011234", a.getCertCode());
		assertNotNull(a.getCreateTime());
		JsonIndividualAccountResDto json2 = service.setJson(new JsonIndividualAccountResDto(), a);
		assertEquals(account.getId(), json2.getAccountId());
		assertEquals("王五", json2.getName());
		assertEquals(mobile, json2.getMobile());

		BigDecimal amount = json.getBigDecimal("amount");
		IndlActOrder o = orderMapper.selectByPrimaryKey(order.getId());
		assertEquals("P" + mobile, o.getProductCode());
		assertEquals(IndlConsts.PURCHASEFLAG_HANDSEL, o.getPurchaseFlag());
		// compareTo rather than equals, so a stored value with another scale, such as 500.00,
		// still matches the payload's 500.
		assertEquals(0, amount.compareTo(o.getSumAmount()));
		assertEquals(IndlConsts.ORDER_STATUS_HANDSEL_INDL, o.getOrderStatus());
		// The pay status is expected to be paid even though only an order status was passed in.
		assertEquals(IndlConsts.PAY_STATUS_PAID, o.getPayStatus());
		assertEquals(res.getOrderNo(), o.getOrderNo());
		assertNotNull(o.getOrderNo());

		IndlActOrderAction ac = actionMapper.selectByPrimaryKey(action.getId());
		assertEquals(order.getId(), ac.getOrderId());
		assertEquals(IndlConsts.ORDER_STATUS_HANDSEL_INDL, ac.getOrderStatus());
		assertEquals(Integer.valueOf(IndlConsts.YES), ac.getActionType());
		assertEquals(IndlConsts.ORDER_ACTION_USER, ac.getActionUser());

		IndlActLuoberPay p = payMapper.selectByPrimaryKey(pay.getId());
		assertEquals(order.getId(), p.getOrderId());
		assertEquals("PAY" + mobile, p.getPayNo());
		assertEquals(0, amount.compareTo(p.getPayAmount()));
		assertEquals(IndlConsts.PAY_STATUS_PAID, p.getPayStatus());
	}

	@Test
	public void errorAnswerMarksTheOrderSubmitFailure() {
		// No name is put in this payload, and the answer to it is expected to carry a nonzero
		// error code.
		JSONObject json = new JSONObject();
		json.put("mobile", "13900000000");
		json.put("certCode", "440301199001011234");
		json.put("productCode", "P1");
		json.put("purchaseFlag", IndlConsts.PURCHASEFLAG_BUY);
		json.put("amount", 100);
		IndividualAccountReqDto req = service.getIndividualAccount(new IndividualAccountReqDto(), json);
		IndividualAccountResDto res = service.getIndividualAccountResDto(req);
		assertNotEquals(Integer.valueOf(0), res.getErrCode());
		IndlActOrder order = service.getOrderBygetIndlActOrderByIndividualAccountResDto(res,
				service.getIndlActOrderByIndividualAccountReqDto(req, new IndlActOrder(), IndlConsts.ORDER_STATUS_USER_PAID_INDL));
		service.insertIndlActOrder(order);
		IndlActOrder o = orderMapper.selectByPrimaryKey(order.getId());
		assertEquals(IndlConsts.ORDER_STATUS_SUBMIT_FAILURE, o.getOrderStatus());
		assertNull(o.getOrderNo());
	}
}
