/*
 * Tests OrderService against the database, building users, quotes and orders with the base-class
 * helpers and forcing states directly through the mappers. Each case reads its results back
 * through the mappers and the order's action list, which is compared entry by entry in order, so
 * the tests also check which steps get logged. Two private helpers back-date or re-mark an order
 * with a one-column selective update and return the id, so they can be chained inline. A third
 * builds an order for a Beijing plate, which needs an SMS code at insure confirm.
 */
package com.welrefen.arthas.order;

import static org.junit.Assert.*;

import com.welrefen.Tiny.exception.CommonException;
import com.welrefen.arthas.ServiceTestBase;
import com.welrefen.arthas.domain.dto.atin.*;
import com.welrefen.arthas.domain.model.*;
import com.welrefen.arthas.mapper.*;
import com.welrefen.arthas.service.common.ServiceUtil;
import com.welrefen.zeus.api.InsureConfirmRService;
import com.welrefen.zeus.dto.insureConfirm.InsureConfirmResDto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.*;
import java.util.Date;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.beans.factory.annotation.Autowired;

/** OrderService: lists, details, cancel and timeout, insure confirm, identity collect, pay. */
public class OrderServiceTest extends ServiceTestBase {

	/**
	 * One hour in milliseconds, used to back-date create times.
	 */
	private static final long HOUR = 3600_000L;

	@Autowired AtinOrderMapper orderMapper;
	@Autowired AtinPolicyMapper policyMapper;
	@Autowired AtinPolicyCoverageMapper policyCoverageMapper;

	@Test
	public void listsAndCountsTheUsersOrdersByPayStatus() {
		OriginUser user = newUser(newOrigin("0.1"));
		Integer older = newOrder(user);
		Integer newer = newOrder(user);
		// A third order, for another user of the same origin, must appear in neither this user's
		// list nor this user's count.
		newOrder(newUser(user.getOriginCode()));
		List<OrderDto> unpaid = orderService.findOrderDtoListByPayStatus(AtinOrder.PAY_STATUS_UNPAID, user.getId());
		// Newest first: the order created second comes back at index 0.
		assertEquals(Arrays.asList(newer, older), unpaid.stream().map(OrderDto::getId).collect(Collectors.toList()));
		assertEquals(Integer.valueOf(2), orderService.findCountByPayStatus(AtinOrder.PAY_STATUS_UNPAID, user.getId()));
		for (OrderDto dto : unpaid) {
			AtinPolicy policy = policyMapper.selectByPrimaryKey(dto.getPolicyId());
			assertEquals(policy.getLicenseNo(), dto.getLicenseNo());
			assertEquals(policy.getInsuCom(), dto.getInsuCom());
			assertEquals(ServiceUtil.getInsurerByCode(policy.getInsuCom()).getAbbreviation(), dto.getInsuComName());
			assertEquals("张三", dto.getInsuredName());
			// The coverage count equals the number of coverage rows stored for the policy.
			assertEquals(Integer.valueOf(policyCoverageMapper.getCoverageList(policy.getId()).size()), dto.getCoverageCount());
		}
		// Marking one order paid moves it from the unpaid count into the paid list.
		setPayStatus(older, AtinOrder.PAY_STATUS_PAID);
		assertEquals(Integer.valueOf(1), orderService.findCountByPayStatus(AtinOrder.PAY_STATUS_UNPAID, user.getId()));
		List<OrderDto> paid = orderService.findOrderDtoListByPayStatus(AtinOrder.PAY_STATUS_PAID, user.getId());
		assertEquals(Collections.singletonList(older), paid.stream().map(OrderDto::getId).collect(Collectors.toList()));
		assertEquals(Integer.valueOf(1), orderService.findCountByPayStatus(AtinOrder.PAY_STATUS_PAID, user.getId()));
	}

	@Test
	public void orderInfoRolesAndPhone() {
		OriginUser user = newUser(newOrigin("0.1"));
		Integer orderId = newOrder(user);
		OrderInfoDto info = orderService.getOrderInfoDtoByOrderId(orderId);
		AtinOrder order = orderMapper.selectByPrimaryKey(orderId);
		assertEquals(order.getOrderSn(), info.getOrderSn());
		assertEquals(order.getPolicyId(), info.getPolicyDto().getId());
		assertEquals(ServiceUtil.getInsurerByCode("I00002").getAbbreviation(), info.getPolicyDto().getInsuComName());
		List<PolicyCoverageDto> coverages = info.getPolicyDto().getCoverageList();
		assertEquals(policyCoverageMapper.getCoverageList(order.getPolicyId()).size(), coverages.size());
		for (int i = 0; i < coverages.size(); i++) {
			PolicyCoverageDto c = coverages.get(i);
			assertEquals(ServiceUtil.getCoverageByCode(c.getCoverageCode()).getName(), c.getName());
			// Coverages come sorted by sort number, with equal numbers allowed; the first entry
			// has nothing to compare with.
			assertTrue(i == 0 || ServiceUtil.getSortNum(coverages.get(i - 1).getCoverageCode()) <= ServiceUtil.getSortNum(c.getCoverageCode()));
		}
		assertEquals(order.getOrderRolesId(), info.getOrderRoles().getId());
		// An unknown id such as -1 yields a DTO with a null id rather than null.
		assertNull(orderService.getOrderInfoDtoByOrderId(-1).getId());

		// the user's latest roles, found by the openid the precise quote wrote
		AtinOrderRoles roles = newRoles();
		roles.setApplicantMobile("13900001111");
		// preciseQuotePrice returns the new order's id and fills in the roles id, which is then
		// found again by the user's openid.
		Integer latest = quotationService.preciseQuotePrice(roles, newQuote(user).getId(), user, user.getOriginCode());
		assertEquals(roles.getId(), orderService.getOrderRolesByOpenId(user.getOpenid()).getId());
		assertEquals("13900001111", orderService.getIdentityCollectPhoneByOrderId(latest));
		// The earlier order still answers with its own applicant mobile, so the phone is taken per
		// order, not per user.
		assertEquals(info.getOrderRoles().getApplicantMobile(), orderService.getIdentityCollectPhoneByOrderId(orderId));
	}

	@Test
	public void cancelAndTimeout() {
		OriginUser user = newUser(newOrigin("0.1"));
		Integer cancelled = newOrder(user);
		// cancelOrder returns 1 here, and the action list gains the cancel entry after the entry
		// for placing the order.
		assertEquals(1, orderService.cancelOrder(cancelled));
		assertEquals(AtinOrder.ORDER_STATUS_CANCEL, orderMapper.selectByPrimaryKey(cancelled).getOrderStatus());
		assertEquals(Arrays.asList("用户下单", "用户取消订单"), actions(cancelled));

		long now = System.currentTimeMillis();
		// Create times are back-dated by 23.5, 24.5 and 22.5 hours. Only the unpaid 23.5-hour
		// order is closed, so the sweep takes unpaid orders within a band that includes 23.5 h but
		// neither 22.5 h nor 24.5 h.
		Integer stale = createdAt(newOrder(user), now - 23 * HOUR - HOUR / 2);
		Integer stalePaid = createdAt(newOrder(user), now - 23 * HOUR - HOUR / 2);
		setPayStatus(stalePaid, AtinOrder.PAY_STATUS_PAID);
		Integer older = createdAt(newOrder(user), now - 24 * HOUR - HOUR / 2);
		Integer fresh = createdAt(newOrder(user), now - 22 * HOUR - HOUR / 2);
		orderService.cancelTimeOutOrder();
		assertEquals(AtinOrder.ORDER_STATUS_TIMEOUT, orderMapper.selectByPrimaryKey(stale).getOrderStatus());
		assertEquals(Arrays.asList("用户下单", "超时关闭订单"), actions(stale));
		// Orders outside that band, or already paid, keep the submit status and a single action.
		for (Integer left : new Integer[] { stalePaid, older, fresh }) {
			assertEquals(AtinOrder.ORDER_STATUS_SUBMIT, orderMapper.selectByPrimaryKey(left).getOrderStatus());
			assertEquals(Collections.singletonList("用户下单"), actions(left));
		}
	}

	@Test
	public void insureConfirmWritesPolicyNumbersOnce() {
		OriginUser user = newUser(newOrigin("0.1"));
		Integer orderId = newOrder(user);
		// An empty SMS code is accepted for this order's plate, unlike in the Beijing case below.
		AtinPolicy confirmed = orderService.insureConfirm(orderId, "");
		AtinPolicy stored = policyMapper.selectByPrimaryKey(confirmed.getId());
		assertNotNull(stored.getTciPolicyNo());
		assertNotNull(stored.getVciPolicyNo());
		assertEquals(confirmed.getTciPolicyNo(), stored.getTciPolicyNo());
		assertEquals(confirmed.getVciPolicyNo(), stored.getVciPolicyNo());
		assertEquals(AtinOrder.ORDER_STATUS_SUBMIT_SUCCESS, orderMapper.selectByPrimaryKey(orderId).getOrderStatus());
		assertEquals(Arrays.asList("用户下单", "核保成功"), actions(orderId));
		// A second confirm returns the stored numbers and logs no second success action.
		AtinPolicy again = orderService.insureConfirm(orderId, "");
		assertEquals(stored.getTciPolicyNo(), again.getTciPolicyNo());
		assertEquals(Arrays.asList("用户下单", "核保成功"), actions(orderId));
	}

	@Test
	public void insureConfirmRefusalOfABeijingPlateWithoutSmsCode() {
		OriginUser user = newUser(newOrigin("0.1"));
		Integer orderId = beijingOrder(user);
		try {
			// Without an SMS code the Beijing plate is refused with code 11010, no policy number
			// is written, and a failure action is logged.
			orderService.insureConfirm(orderId, "");
			fail();
		} catch (CommonException e) {
			assertEquals(Integer.valueOf(11010), e.getCode());
		}
		assertEquals(AtinOrder.ORDER_STATUS_SUBMIT, orderMapper.selectByPrimaryKey(orderId).getOrderStatus());
		assertNull(policyMapper.selectByPrimaryKey(orderMapper.selectByPrimaryKey(orderId).getPolicyId()).getTciPolicyNo());
		assertEquals(Arrays.asList("用户下单", "核保失败"), actions(orderId));
		// an underwriting refusal comes with error code 0, flag N and its reason
		Object impl = AopTestUtils.getUltimateTargetObject(orderService);
		// AopTestUtils unwraps the Spring proxy, so the field is read and replaced on the target
		// bean; the original gateway is kept for the finally block.
		Object gateway = ReflectionTestUtils.getField(impl, "insureConfirmRService");
		// The stub gateway answers with error code 0 and flag N, and its fail reason becomes the
		// exception message.
		ReflectionTestUtils.setField(impl, "insureConfirmRService", (InsureConfirmRService) req -> {
			InsureConfirmResDto res = new InsureConfirmResDto();
			res.setErrCode(0);
			res.setInsureSuccessFlag("N");
			res.setInsureFailReason("车辆信息与交管不符");
			return res;
		});
		try {
			orderService.insureConfirm(orderId, "123456");
			fail();
		} catch (CommonException e) {
			assertEquals("车辆信息与交管不符", e.getMessage());
		} finally {
			// Restores the real gateway even when an assertion fails, so later calls and tests use
			// it again.
			ReflectionTestUtils.setField(impl, "insureConfirmRService", gateway);
		}
		// With the real gateway, the code 123456 lets the Beijing order through to submit success.
		orderService.insureConfirm(orderId, "123456");
		assertEquals(AtinOrder.ORDER_STATUS_SUBMIT_SUCCESS, orderMapper.selectByPrimaryKey(orderId).getOrderStatus());
	}

	@Test
	public void identityCollectOfTheInsured() {
		OriginUser user = newUser(newOrigin("0.1"));
		Integer orderId = newConfirmedOrder(user);
		// Identity collect on a confirmed order appends its success action after the confirm
		// action.
		orderService.identityCollect(orderId, "13800000000");
		assertEquals(Arrays.asList("用户下单", "核保成功", "身份采集成功"), actions(orderId));

		AtinOrderRoles roles = newRoles();
		roles.setApplicantCertNo("44030119900101");
		// Roles with a malformed applicant certificate number; the order is still placed.
		Integer bad = quotationService.preciseQuotePrice(roles, newQuote(user).getId(), user, user.getOriginCode());
		try {
			orderService.identityCollect(bad, "13800000000");
			fail();
		} catch (CommonException e) {
			// The collect is rejected with code 11008 and logs a failure action; this order was
			// never confirmed, so its list holds only two entries.
			assertEquals(Integer.valueOf(11008), e.getCode());
		}
		assertEquals(Arrays.asList("用户下单", "身份采集失败"), actions(bad));
	}

	@Test
	public void orderPayOfAConfirmedOrderOnly() {
		OriginUser user = newUser(newOrigin("0.1"));
		Integer orderId = newConfirmedOrder(user);
		PayDto pay = orderService.orderPay(orderId, "JSAPI");
		AtinOrder order = orderMapper.selectByPrimaryKey(orderId);
		assertEquals(policyMapper.selectByPrimaryKey(order.getPolicyId()).getInnerPlcyNo(), pay.getInnerPlcyNo());
		// The premium is the sum amount rounded half up to a whole number, e.g. 6172.5 becomes
		// 6173.
		assertEquals(Integer.valueOf(order.getSumAmount().setScale(0, RoundingMode.HALF_UP).intValueExact()), pay.getOrderPremium());
		assertEquals("JSAPI", pay.getTradeType());
		assertNotNull(pay.getChargeNo());
		// The pay URL carries the charge number.
		assertTrue(pay.getPayUrl().contains(pay.getChargeNo()));

		// An unconfirmed new order and the now-paid order must both be refused; setPayStatus
		// returns the id, so it can be used inline here.
		for (Integer refused : new Integer[] { newOrder(user), setPayStatus(orderId, AtinOrder.PAY_STATUS_PAID) }) {
			try {
				orderService.orderPay(refused, "JSAPI");
				fail();
			} catch (CommonException e) {
				// refused before the pay gateway
			}
		}
	}

	private Integer beijingOrder(OriginUser user) {
		// Adds an origin-city row for city code 110000 with insurer I00002 and zero discount, then
		// reinitialises the service cache so later lookups see it.
		AtinOriginCity city = new AtinOriginCity();
		city.setOriginCode(user.getOriginCode());
		city.setInsuCom("I00002");
		city.setCityCode("110000");
		city.setDiscount(BigDecimal.ZERO);
		originCityMapper.insertSelective(city);
		serviceCache.initServiceCache();
		// A Beijing plate followed by five random digits from 10000 to 99999.
		AtinVehicle vehicle = newVehicle(user, "京A" + (10000 + RANDOM.nextInt(90000)));
		// The vehicle quotation is fetched before quotePrice, and the precise quote then turns the
		// quote into an order and returns its id.
		quotationService.getQuotationDtoByVehicleId(vehicle.getId());
		Integer quotationId = quotationService.quotePrice(user.getId(), "I00002", user.getOriginCode()).getId();
		return quotationService.preciseQuotePrice(newRoles(), quotationId, user, user.getOriginCode());
	}

	private Integer createdAt(Integer orderId, long time) {
		// A fresh object holding only the id and the create time, so the selective update changes
		// that one column.
		AtinOrder order = new AtinOrder();
		order.setId(orderId);
		order.setCreateTime(new Date(time));
		orderMapper.updateByPrimaryKeySelective(order);
		return orderId;
	}

	private Integer setPayStatus(Integer orderId, Integer payStatus) {
		// Same pattern as createdAt, but for the pay status; returning the id lets callers chain
		// it.
		AtinOrder order = new AtinOrder();
		order.setId(orderId);
		order.setPayStatus(payStatus);
		orderMapper.updateByPrimaryKeySelective(order);
		return orderId;
	}

}
