/*
 * Tests how `quotationService` builds a draft quotation for a vehicle and turns a submitted
 * coverage request into a quotation. It also tests that the request and result are cached per user
 * through `ServiceUtil`, and that a changed request is detected. Both `getQuotationDtoByVehicleId`
 * and `getQuotationDtoBySubmitCoverage` store the request under the user id, and later calls read
 * it back. Amounts are submitted in yuan and come back in fen. Default start dates are the day
 * after the last policy end dates reported by `EndDateRService`.
 */
package com.welrefen.arthas.quote;

import static org.junit.Assert.assertEquals;

import com.welrefen.Tiny.util.DateUtil;
import com.welrefen.arthas.ServiceTestBase;
import com.welrefen.arthas.domain.dto.atin.QuotationCoverageDto;
import com.welrefen.arthas.domain.dto.atin.QuotationDto;
import com.welrefen.arthas.domain.dto.atin.QuotePriceResultDto;
import com.welrefen.arthas.domain.model.AtinVehicle;
import com.welrefen.arthas.domain.model.OriginUser;
import com.welrefen.arthas.service.common.ServiceUtil;
import com.welrefen.zeus.api.EndDateRService;
import com.welrefen.zeus.dto.endDate.EndDateReqDto;
import com.welrefen.zeus.dto.endDate.EndDateResDto;
import com.welrefen.zeus.dto.quote.CoverageDataDto;
import com.welrefen.zeus.dto.quote.QuotePriceReqDto;
import com.welrefen.zeus.dto.quote.QuotePriceResDto;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class QuotationDraftTest extends ServiceTestBase {

	/**
	 * `EndDateRService` is queried directly so the test can work out the expected start dates
	 * itself.
	 */
	@Autowired private EndDateRService endDateRService;

	/**
	 * Codes are joined in list order, so the order of coverages is part of each assertion.
	 */
	static String codes(QuotationDto dto) {
		return dto.getCoverageList().stream().map(QuotationCoverageDto::getCoverageCode).collect(Collectors.joining(" "));
	}

	static QuotationCoverageDto coverage(QuotationDto dto, String code) {
		// `get()` throws when the code is absent, which fails the test.
		return dto.getCoverageList().stream().filter(c -> code.equals(c.getCoverageCode())).findFirst().get();
	}

	/**
	 * Amounts here are in yuan. A deductible flag of 1 puts the coverage among those that make the
	 * service add a single M.
	 */
	static CoverageDataDto cov(String code, Integer yuan, Integer unitYuan, Integer deductible) {
		CoverageDataDto c = new CoverageDataDto();
		c.setCoverageCode(code);
		c.setAmount(yuan);
		c.setUnitAmount(unitYuan);
		c.setIsDeductibleChoice(deductible);
		return c;
	}

	private static String day(Date date) {
		return DateUtil.formatDate(date, "yyyy-MM-dd");
	}

	@Test
	public void draftHasDefaultCoveragesStartsAfterLastPolicyAndIsCachedPerPlate() {
		OriginUser user = newUser(newOrigin("0"));
		AtinVehicle vehicle = newVehicle(user, newPlate());
		QuotationDto draft = quotationService.getQuotationDtoByVehicleId(vehicle.getId());
		assertEquals("BZ A B M", codes(draft));
		// The default B amount is 300000 yuan, which is 30,000,000 fen.
		assertEquals(new BigDecimal(300000 * 100), coverage(draft, "B").getAmount());
		EndDateReqDto endReq = new EndDateReqDto();
		endReq.setLicenseNo(vehicle.getLicenseNo());
		endReq.setEnrollDate(vehicle.getEnrollDate());
		EndDateResDto end = endDateRService.queryPolicyEndDate(endReq);
		// Each start date is the day after the matching last end date.
		assertEquals(LocalDate.parse(end.getTciLastEndDate()).plusDays(1).toString(), day(draft.getTciStartDate()));
		assertEquals(LocalDate.parse(end.getVciLastEndDate()).plusDays(1).toString(), day(draft.getVciStartDate()));

		QuotePriceReqDto submit = new QuotePriceReqDto();
		submit.setTciStartDate("2030-01-01");
		submit.setVciStartDate("2030-01-01");
		submit.setCoverageDataDtoList(new ArrayList<>(Collections.singletonList(cov("BZ", null, null, 0))));
		quotationService.getQuotationDtoBySubmitCoverage(submit, user.getId());
		// For the same plate, the cached request replaces the default coverages, so the draft now
		// holds only BZ.
		assertEquals("BZ", codes(quotationService.getQuotationDtoByVehicleId(vehicle.getId())));
		AtinVehicle other = newVehicle(user, newPlate());
		// A different plate gets the defaults again and becomes the cached request.
		assertEquals("BZ A B M", codes(quotationService.getQuotationDtoByVehicleId(other.getId())));
		assertEquals(other.getLicenseNo(), ServiceUtil.getQuoteReqDtoFromRedis(user.getId()).getLicenseNo());
	}

	@Test
	public void withNoCachedRequestTheActiveVehicleFillsTheDraft() {
		OriginUser user = newUser(newOrigin("0"));
		AtinVehicle vehicle = newVehicle(user, newPlate());
		// With no cached request, the cached quotation is filled from the vehicle just created for
		// the user.
		QuotationDto cached = quotationService.getQuotationDtoFromRedis(user.getId());
		assertEquals(vehicle.getLicenseNo() + " BZ A B M", cached.getLicenseNo() + " " + codes(cached));
		OriginUser other = newUser(user.getOriginCode());
		// The vehicle is reloaded so its plate and frame number are compared as stored.
		AtinVehicle car = vehicleService.getByID(newVehicle(other, newPlate()).getId());
		QuotePriceReqDto submit = new QuotePriceReqDto();
		submit.setTciStartDate("2030-01-01");
		submit.setVciStartDate("2030-01-01");
		submit.setCoverageDataDtoList(new ArrayList<>(Collections.singletonList(cov("BZ", null, null, 0))));
		// The second user has no cached request, so the submitted coverage takes its plate and
		// frame number from that user's vehicle.
		QuotationDto dto = quotationService.getQuotationDtoBySubmitCoverage(submit, other.getId());
		assertEquals(car.getLicenseNo() + " " + car.getFrameNo(), dto.getLicenseNo() + " " + dto.getFrameNo());
	}

	@Test
	public void submittedCoverageIsConvertedCachedAndCompared() {
		OriginUser user = newUser(newOrigin("0"));
		AtinVehicle vehicle = newVehicle(user, newPlate());
		quotationService.getQuotationDtoByVehicleId(vehicle.getId());
		QuotePriceReqDto submit = new QuotePriceReqDto();
		// The TCI date is given with slashes and comes back in dashed form.
		submit.setTciStartDate("2030/01/02");
		submit.setVciStartDate("2030-01-03");
		CoverageDataDto glass = cov("F", null, null, 0);
		glass.setModelCode("1");
		submit.setCoverageDataDtoList(new ArrayList<>(java.util.Arrays.asList(cov("A", null, null, 1),
				cov("B", 500000, null, 1), cov("D3", null, 10000, 0), glass)));
		QuotationDto dto = quotationService.getQuotationDtoBySubmitCoverage(submit, user.getId());
		// one M for the two coverages that chose no deductible; yuan turned into fen
		assertEquals("A B D3 F M", codes(dto));
		// 500000 yuan becomes 50,000,000 fen.
		assertEquals(new BigDecimal(500000 * 100), coverage(dto, "B").getAmount());
		assertEquals(new BigDecimal(10000 * 100), coverage(dto, "D3").getUnimount());
		assertEquals(Integer.valueOf(1), coverage(dto, "F").getModelCode());
		assertEquals("2030-01-02", day(dto.getTciStartDate()));
		assertEquals(vehicle.getLicenseNo(), dto.getLicenseNo());
		AtinVehicle db = vehicleService.getByID(vehicle.getId());
		// The vehicle's stored purchase price is copied into the cached request and compared as a
		// whole number.
		assertEquals(new BigDecimal(db.getPurchasePrice()).intValue(), ServiceUtil.getQuoteReqDtoFromRedis(user.getId()).getPurchasePrice().intValue());

		QuotationDto cached = quotationService.getQuotationDtoFromRedis(user.getId());
		assertEquals(codes(dto) + day(dto.getVciStartDate()), codes(cached) + day(cached.getVciStartDate()));
		// the start dates of a cached quote result win
		QuotePriceResDto result = new QuotePriceResDto();
		// The cached result sets only a TCI date, so the TCI date changes and the VCI date stays
		// as submitted.
		result.setTciStartDate("2031-05-06");
		QuotePriceResultDto results = new QuotePriceResultDto();
		results.setQuoteQueryStr("");
		results.setResultMap(Collections.singletonMap("I00002", result));
		ServiceUtil.saveQuoteResultDtoToRedis(results, user.getId());
		cached = quotationService.getQuotationDtoFromRedis(user.getId());
		assertEquals("2031-05-06 2030-01-03", day(cached.getTciStartDate()) + " " + day(cached.getVciStartDate()));

		// The check returns 0 for the same request and 1 once the B amount differs.
		assertEquals(0, quotationService.isChangedQuotePriceReqDto(user.getId(), submit));
		submit.getCoverageDataDtoList().get(1).setAmount(100000000);
		assertEquals(1, quotationService.isChangedQuotePriceReqDto(user.getId(), submit));
	}

	@Test
	public void quotationOfAnOrderAndItsChangeCheck() {
		OriginUser user = newUser(newOrigin("0"));
		Integer orderId = newOrder(user);
		QuotationDto dto = quotationService.getQuotationDtoByOrderId(orderId);
		// An order's quotation is the one referenced by its policy.
		assertEquals(orderService.getOrderInfoDtoByOrderId(orderId).getPolicyDto().getQuotationId(), dto.getId());
		assertEquals(user.getId(), quotationService.getByID(dto.getId()).getUserId());
		assertEquals("BZ A B M", codes(dto));
		// Loading the order's quotation also caches its request; removing the second coverage from
		// it makes the order check return 1.
		QuotePriceReqDto changed = ServiceUtil.getQuoteReqDtoFromRedis(user.getId());
		changed.getCoverageDataDtoList().remove(1);
		ServiceUtil.saveQuoteReqDtoRedis(changed, user.getId());
		assertEquals(1, quotationService.isChangedQuotePriceReqDto(orderId));
	}
}
