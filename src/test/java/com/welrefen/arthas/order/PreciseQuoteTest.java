/*
 * Tests how a stored quotation becomes an order. It does this in two ways:
 * `quotationService.preciseQuotePrice` with a quotation id and a user, and
 * `IdentityCollectService` with a JSON body that carries the quote number and no user. Each test
 * builds its own origin with a discount, a user and a priced quote, then reads the written rows
 * back through the mappers. The success path checks these rows together: order, policy, the new
 * quotation, coverages, roles, pay log, order actions and vehicle roles. The failure paths drop
 * the owner name, expect code 12011 and check that nothing was left behind.
 */
package com.welrefen.arthas.order;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.welrefen.Tiny.exception.CommonException;
import com.welrefen.arthas.ServiceTestBase;
import com.welrefen.arthas.domain.dto.atin.QuotationDto;
import com.welrefen.arthas.domain.dto.atin.api.JsonIdentityCollectResDto;
import com.welrefen.arthas.domain.model.*;
import com.welrefen.arthas.mapper.*;
import com.welrefen.arthas.service.IdentityCollectService;
import com.welrefen.arthas.service.constant.ChannelConstants;
import com.welrefen.arthas.util.ErrorMessageUtil;

import java.math.BigDecimal;
import java.util.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Precise quote to order, by quotation id (with a user) and by quote number (IdentityCollectService). */
public class PreciseQuoteTest extends ServiceTestBase {

	/**
	 * The mappers are only read from here, to compare what the services wrote against the input.
	 */
	@Autowired AtinOrderMapper orderMapper;
	@Autowired AtinPolicyMapper policyMapper;
	@Autowired AtinPolicyCoverageMapper policyCoverageMapper;
	@Autowired AtinQuotationMapper quotationMapper;
	@Autowired AtinOrderRolesMapper rolesMapper;
	@Autowired AtinPayLogMapper payLogMapper;
	@Autowired AtinVehicleRolesMapper vehicleRolesMapper;
	@Autowired IdentityCollectService identityCollectService;

	@Test
	public void preciseQuoteWritesRolesPolicyOrderAndPayLog() {
		// The origin discount of 0.15 comes back on the policy as its lubor discount and reduces
		// only the VCI premium.
		OriginUser user = newUser(newOrigin("0.15"));
		QuotationDto quote = newQuote(user);
		// The returned id is the new order's id; `newRoles()` supplies the applicant, insured and
		// owner details the order needs.
		Integer orderId = quotationService.preciseQuotePrice(newRoles(), quote.getId(), user, user.getOriginCode());

		AtinOrder order = orderMapper.selectByPrimaryKey(orderId);
		assertEquals(AtinOrder.ORDER_STATUS_SUBMIT, order.getOrderStatus());
		assertEquals(AtinOrder.PAY_STATUS_UNPAID, order.getPayStatus());
		assertEquals(AtinOrder.SHIP_STATUS_UN_SEND, order.getShippingStatus());
		assertEquals(user.getId(), order.getUserId());
		assertEquals(16, order.getOrderSn().length());
		AtinPolicy policy = policyMapper.selectByPrimaryKey(order.getPolicyId());
		assertEquals(quote.getLicenseNo(), policy.getLicenseNo());
		assertEquals(0, new BigDecimal("0.15").compareTo(policy.getLuborDiscount()));
		// For example, a VCI premium of 1000, a TCI premium of 950 and travel tax of 300 give 1000
		// × 0.85 + 950 + 300 = 2100. The sum is rounded half up to a whole unit before it is
		// compared, and `compareTo` keeps scale differences from failing the check.
		BigDecimal lubor = policy.getVciPremium().multiply(new BigDecimal("0.85")).add(policy.getTciPremium()).add(policy.getSumTravelTax());
		assertEquals(0, lubor.setScale(0, BigDecimal.ROUND_HALF_UP).compareTo(policy.getLuborPremium()));
		assertEquals(0, policy.getLuborPremium().compareTo(order.getSumAmount()));
		AtinQuotation quotation = quotationMapper.selectByPrimaryKey(policy.getQuotationId());
		assertEquals(policy.getQueryNo(), quotation.getQueryNo());
		// The precise quote writes a fresh quotation row with its own query number instead of
		// reusing the draft's, yet it must keep the draft's coverage codes.
		assertNotEquals(quote.getQueryNo(), quotation.getQueryNo());
		assertEquals(user.getId(), quotation.getUserId());
		assertEquals(codes(quote.getCoverageList().stream().map(c -> c.getCoverageCode())),
				codes(policyCoverageMapper.getCoverageList(policy.getId()).stream().map(c -> c.getCoverageCode())));

		AtinOrderRoles roles = rolesMapper.selectByPrimaryKey(order.getOrderRolesId());
		// All three certificate types are "01", and the openid is copied from the user who places
		// the order.
		assertEquals(Arrays.asList("张三", "440301199001011234", "13800000000", "01", "01", "01", user.getOpenid()),
				Arrays.asList(roles.getInsuredName(), roles.getInsuredCertNo(), roles.getInsuredMobile(), roles.getApplicantCertType(),
						roles.getInsuredCertType(), roles.getOwnerCertType(), roles.getOpenid()));
		AtinPayLog payLog = payLogMapper.getByOrderId(orderId);
		assertEquals(Integer.valueOf(0), payLog.getIsPaid());
		assertEquals(0, order.getSumAmount().compareTo(payLog.getSumAmount()));
		// Exactly one action is logged for a newly placed order.
		assertEquals(Collections.singletonList("用户下单"), actions(orderId));

		// vehicle roles: one row per user, plate and origin, taken over by the next precise quote
		AtinVehicleRoles first = vehicleRolesMapper.selectByUserIdAndLicenseNo(user.getId(), quote.getLicenseNo(), user.getOriginCode());
		assertEquals(ChannelConstants.WEBTYPE, first.getType());
		assertEquals("张三", first.getInsuredName());
		AtinOrderRoles other = newRoles();
		other.setApplicantName("李四");
		other.setApplicantCertNo("440301198502023456");
		// A second precise quote on the same quotation yields a separate order.
		Integer second = quotationService.preciseQuotePrice(other, quote.getId(), user, user.getOriginCode());
		assertNotEquals(orderId, second);
		AtinVehicleRoles again = vehicleRolesMapper.selectByUserIdAndLicenseNo(user.getId(), quote.getLicenseNo(), user.getOriginCode());
		// The vehicle-roles row keeps its id but is overwritten: the insured name and certificate
		// number follow the new applicant's values.
		assertEquals(first.getId(), again.getId());
		assertEquals(Arrays.asList("李四", "李四", "440301198502023456"),
				Arrays.asList(again.getApplicantName(), again.getInsuredName(), again.getInsuredCertNo()));
	}

	@Test
	public void gatewayErrorRaisesItsCodeAndWritesNoOrder() {
		OriginUser user = newUser(newOrigin("0.1"));
		QuotationDto quote = newQuote(user);
		AtinOrderRoles roles = newRoles();
		// An owner name of null is enough to make the service refuse the request.
		roles.setOwnerName(null);
		try {
			quotationService.preciseQuotePrice(roles, quote.getId(), user, user.getOriginCode());
			// Reaching this line means no exception was thrown, which fails the test.
			fail();
		} catch (CommonException e) {
			assertEquals(Integer.valueOf(12011), e.getCode());
		}
		// The roles object never received an id, and the fresh user has no unpaid order, so the
		// refusal left nothing behind.
		assertNull(roles.getId());
		assertEquals(Integer.valueOf(0), orderService.findCountByPayStatus(AtinOrder.PAY_STATUS_UNPAID, user.getId()));
	}

	/** IdentityCollectService: the quote-number form of the precise quote, answered in yuan. */
	@Test
	public void identityCollectByQuoteNo() {
		OriginUser user = newUser(newOrigin("0.2"));
		QuotationDto quote = newQuote(user);
		// The roles are sent as JSON with `quoteNo` added; only the origin code identifies the
		// caller.
		JSONObject json = (JSONObject) JSONObject.toJSON(newRoles());
		json.put("quoteNo", quote.getQueryNo());
		JsonIdentityCollectResDto res = identityCollectService.identityCollect(json.toJSONString(), user.getOriginCode());

		// The response's inner policy number leads to the policy, and the policy leads to its
		// order.
		AtinPolicy policy = policyMapper.getPolicyByInnerPlcyNo(res.getInnerPlcyNo());
		AtinOrder order = orderMapper.getOrderByPolicyId(policy.getId());
		assertEquals(order.getOrderSn(), res.getOrderSn());
		// This path has no user, so the order has no user id and its roles have no openid.
		assertNull(order.getUserId());
		assertNull(rolesMapper.selectByPrimaryKey(order.getOrderRolesId()).getOpenid());
		assertEquals(Collections.singletonList("用户下单"), actions(order.getId()));
		assertEquals(policy.getQueryNo(), res.getQuoteNo());
		assertEquals(quote.getLicenseNo(), res.getLicenseNo());
		// `originDiscount` arrives as a string and is compared by numeric value.
		assertEquals(0, new BigDecimal("0.2").compareTo(new BigDecimal(res.getOriginDiscount())));
		// Response amounts are in yuan; `yuan(...)` converts the stored policy amount into the
		// same form.
		assertEquals(yuan(policy.getPremium()), res.getPremium());
		assertEquals(yuan(policy.getLuborPremium()), res.getLuborPremium());
		assertEquals(yuan(policy.getSumTravelTax()), res.getSumTravelTax());
		List<AtinPolicyCoverage> coverages = policyCoverageMapper.getCoverageList(policy.getId());
		assertEquals(coverages.size(), res.getCoverages().size());
		// Coverages are compared index by index, so the response must list them in the same order
		// as the mapper.
		for (int i = 0; i < coverages.size(); i++) {
			assertEquals(coverages.get(i).getCoverageCode(), res.getCoverages().get(i).getCoverageCode());
			assertEquals(yuan(coverages.get(i).getPremium()), res.getCoverages().get(i).getPremium());
		}

		// The same JSON without `ownerName` fails with code 12011 and the message that
		// `ErrorMessageUtil` builds for that code with an empty argument.
		json.remove("ownerName");
		try {
			identityCollectService.identityCollect(json.toJSONString(), user.getOriginCode());
			fail();
		} catch (CommonException e) {
			assertEquals(Integer.valueOf(12011), e.getCode());
			assertEquals(ErrorMessageUtil.errorConvert(12011, ""), e.getMessage());
		}
	}


	/**
	 * Collecting into a set makes the comparisons ignore order and repeated codes.
	 */
	private static Set<String> codes(java.util.stream.Stream<String> codes) {
		return codes.collect(Collectors.toSet());
	}

}
