/*
 * Tests `quotationService.quotePrice` on a user's cached request, together with its region and
 * insurer checks. It also tests `quotePriceApi`, which prices a request without any user. A priced
 * quote is saved as a quotation row with the origin's discount applied to the VCI premium. Pricing
 * an unchanged cached request again returns the same row, while a changed request gives a new
 * query number. Refusals are `CommonException`s whose messages `refused()` checks.
 */
package com.welrefen.arthas.quote;

import static com.welrefen.arthas.quote.QuotationDraftTest.codes;
import static com.welrefen.arthas.quote.QuotationDraftTest.cov;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welrefen.Tiny.exception.CommonException;
import com.welrefen.arthas.ServiceTestBase;
import com.welrefen.arthas.domain.dto.atin.QuotationDto;
import com.welrefen.arthas.domain.model.AtinQuotation;
import com.welrefen.arthas.domain.model.AtinVehicle;
import com.welrefen.arthas.domain.model.OriginUser;
import com.welrefen.arthas.mapper.AtinQuotationMapper;
import com.welrefen.arthas.service.common.ServiceUtil;
import com.welrefen.zeus.dto.quote.QuotePriceReqDto;
import com.welrefen.zeus.dto.quote.QuotePriceResDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class QuotePriceTest extends ServiceTestBase {

	@Autowired private AtinQuotationMapper quotationMapper;

	@Test
	public void quoteIsPricedWithTheOriginsDiscountOnceAndAgainAfterAChange() {
		BigDecimal discount = new BigDecimal("0.15");
		OriginUser user = newUser(newOrigin(discount.toPlainString()));
		QuotationDto quote = newQuote(user);
		AtinQuotation row = quotationService.getByID(quote.getId());
		assertEquals(quote.getQueryNo(), row.getQueryNo());
		assertEquals(user.getId(), row.getUserId());
		assertEquals(0, discount.compareTo(row.getLuborDiscount()));
		// For example, with a VCI premium of 2000, a TCI premium of 950, travel tax of 300 and a
		// discount of 0.15, the lubor premium is 2000 × 0.85 + 950 + 300 = 2950.
		BigDecimal lubor = row.getVciPremium().multiply(BigDecimal.ONE.subtract(discount)).add(row.getTciPremium()).add(row.getSumTravelTax());
		assertEquals(0, lubor.setScale(0, BigDecimal.ROUND_HALF_UP).compareTo(row.getLuborPremium())); // whole fen
		assertEquals(0, row.getPremium().compareTo(row.getMarketPremium()));

		// The cached request has not changed, so the same quotation id and query number come back.
		QuotationDto again = quotationService.quotePrice(user.getId(), "I00002", user.getOriginCode());
		assertEquals(quote.getId() + quote.getQueryNo(), again.getId() + again.getQueryNo());

		QuotePriceReqDto submit = new QuotePriceReqDto();
		submit.setTciStartDate("2030-01-01");
		submit.setVciStartDate("2030-01-01");
		submit.setCoverageDataDtoList(new ArrayList<>(Arrays.asList(cov("BZ", null, null, 0), cov("B", 500000, null, 1))));
		quotationService.getQuotationDtoBySubmitCoverage(submit, user.getId());
		// After the submit the request differs, so a new quote is made; M appears because B chose
		// no deductible.
		QuotationDto changed = quotationService.quotePrice(user.getId(), "I00002", user.getOriginCode());
		assertNotEquals(quote.getQueryNo(), changed.getQueryNo());
		assertEquals("BZ B M", codes(changed));

		// The first quotation still returns its own coverages and plate, with B at index 2 holding
		// 300000 yuan in fen. Loading it also writes I00002 into the cached request.
		QuotationDto back = quotationService.getQuotationDtoByQuotationId(quote.getId());
		assertEquals("BZ A B M" + quote.getLicenseNo(), codes(back) + back.getLicenseNo());
		assertEquals(new BigDecimal(300000 * 100), back.getCoverageList().get(2).getAmount());
		assertEquals("I00002", ServiceUtil.getQuoteReqDtoFromRedis(user.getId()).getInsuCom());
	}

	private void refused(OriginUser user, String message) {
		try {
			quotationService.quotePrice(user.getId(), "I00002", user.getOriginCode());
			fail();
		} catch (CommonException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void quoteRefusesAnEmptyPlateAndAnUnsupportedRegion() {
		String origin = newOrigin("0");
		OriginUser user = newUser(origin);
		// The plate is a Beijing one with a five-digit number from 10000 to 99999.
		AtinVehicle beijing = newVehicle(user, "京A" + (10000 + RANDOM.nextInt(90000)));
		quotationService.getQuotationDtoByVehicleId(beijing.getId());
		// This origin does not cover city 110000, so the Beijing plate is refused as an
		// unsupported region.
		refused(user, "本地区暂不支持");
		QuotePriceReqDto req = ServiceUtil.getQuoteReqDtoFromRedis(user.getId());
		// An empty plate in the cached request leads to the other refusal message.
		req.setLicenseNo("");
		ServiceUtil.saveQuoteReqDtoRedis(req, user.getId());
		refused(user, "未选择险种,无报价");

		// The origin supports insurer I00002 but not I00001, and I00002 covers city 440300 but not
		// 110000.
		assertTrue(quotationService.isSupportInsuCom(origin, "I00002"));
		assertFalse(quotationService.isSupportInsuCom(origin, "I00001"));
		assertTrue(quotationService.isSupportCity("I00002", origin, "440300"));
		assertFalse(quotationService.isSupportCity("I00002", origin, "110000"));
		assertFalse(quotationService.isSupportCity("I00001", origin, "440300"));
	}

	@Test
	public void apiQuoteIsNotCachedHasNoUserAndUpdatesTheVehicle() {
		String origin = newOrigin("0.1");
		AtinVehicle vehicle = newVehicle(newUser(origin), newPlate());
		QuotePriceReqDto req = new QuotePriceReqDto();
		req.setLicenseNo(vehicle.getLicenseNo());
		req.setFrameNo("LFV3A23C1J3001234");
		req.setEnrollDate(vehicle.getEnrollDate());
		req.setBrandName(vehicle.getBrandName());
		// The purchase price is sent as 15432100 and stored on the vehicle two decimal places
		// lower, as 154321.00.
		req.setPurchasePrice(15432100);
		req.setMarketDate("2018-01-01");
		req.setCoverageDataDtoList(new ArrayList<>(Arrays.asList(cov("M", null, null, 1), cov("B", 30000000, null, 1),
				cov("BZ", null, null, 0), cov("A", null, null, 1))));
		QuotePriceResDto first = quotationService.quotePriceApi("I00002", req, origin);
		// Every API call makes a new quote number, so nothing is cached between calls.
		assertNotEquals(first.getQuoteNo(), quotationService.quotePriceApi("I00002", req, origin).getQuoteNo());
		AtinQuotation row = quotationMapper.getQuotationByQuoteNo(first.getQuoteNo());
		assertNull(row.getUserId());
		assertEquals(origin, row.getOriginCode());
		// The coverages were sent as M B BZ A but are read back as BZ A B M.
		assertEquals("BZ A B M", codes(quotationService.getQuotationResultByQuotationId(row.getId())));
		AtinVehicle db = vehicleService.getByID(vehicle.getId());
		assertEquals(req.getFrameNo() + req.getMarketDate(), db.getFrameNo() + db.getMarketDate());
		assertEquals(0, new BigDecimal(req.getPurchasePrice()).movePointLeft(2).compareTo(new BigDecimal(db.getPurchasePrice())));

		// Switching to a Beijing plate makes the API call refuse the region as well.
		req.setLicenseNo("京A12345");
		try {
			quotationService.quotePriceApi("I00002", req, origin);
			fail();
		} catch (CommonException e) {
			assertEquals("本地区暂不支持", e.getMessage());
		}
	}
}
