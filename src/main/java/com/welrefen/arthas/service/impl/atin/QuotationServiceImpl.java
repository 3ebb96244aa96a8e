/*
 * Builds, caches and submits insurance quote requests, and turns successful quotes into stored
 * quotations, policies and orders. The shared state is a per-user QuotePriceReqDto kept through
 * ServiceUtil's Redis helpers. The page-facing methods seed it from a vehicle, a stored quotation
 * or submitted coverages. quotePrice reads it back and reuses a cached per-insurer result while
 * the request's query string is unchanged; otherwise it calls the remote QuotePriceRService and
 * saves an AtinQuotation with its coverage rows. The precise-quote path attaches owner, insured
 * and policy-holder data, calls the remote service again, then saves order roles, a new quotation,
 * a policy, an order, an order action and a pay log, in that order.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.Tiny.exception.CommonException;
import com.welrefen.Tiny.util.BeanUtil;
import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.Tiny.util.DateUtil;
import com.welrefen.Tiny.util.JsonUtil;
import com.welrefen.arthas.domain.dto.atin.QuotationCoverageDto;
import com.welrefen.arthas.domain.dto.atin.QuotationDto;
import com.welrefen.arthas.domain.dto.atin.QuotePriceResultDto;
import com.welrefen.arthas.domain.model.AtinCoverage;
import com.welrefen.arthas.domain.model.AtinInsurer;
import com.welrefen.arthas.domain.model.AtinOrder;
import com.welrefen.arthas.domain.model.AtinOrderAction;
import com.welrefen.arthas.domain.model.AtinOrderRoles;
import com.welrefen.arthas.domain.model.AtinOriginCity;
import com.welrefen.arthas.domain.model.AtinPayLog;
import com.welrefen.arthas.domain.model.AtinPolicy;
import com.welrefen.arthas.domain.model.AtinPolicyCoverage;
import com.welrefen.arthas.domain.model.AtinQuotation;
import com.welrefen.arthas.domain.model.AtinQuotationCoverage;
import com.welrefen.arthas.domain.model.AtinVehicle;
import com.welrefen.arthas.domain.model.AtinVehicleRoles;
import com.welrefen.arthas.domain.model.OriginUser;
import com.welrefen.arthas.mapper.AtinOrderActionMapper;
import com.welrefen.arthas.mapper.AtinOrderMapper;
import com.welrefen.arthas.mapper.AtinOrderRolesMapper;
import com.welrefen.arthas.mapper.AtinOriginCityMapper;
import com.welrefen.arthas.mapper.AtinPayLogMapper;
import com.welrefen.arthas.mapper.AtinPolicyCoverageMapper;
import com.welrefen.arthas.mapper.AtinPolicyMapper;
import com.welrefen.arthas.mapper.AtinQuotationCoverageMapper;
import com.welrefen.arthas.mapper.AtinQuotationMapper;
import com.welrefen.arthas.mapper.AtinVehicleMapper;
import com.welrefen.arthas.mapper.AtinVehicleRolesMapper;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.service.QuotationService;
import com.welrefen.arthas.service.common.ServiceUtil;
import com.welrefen.arthas.service.constant.ChannelConstants;
import com.welrefen.arthas.service.constant.IndlConsts;
import com.welrefen.arthas.service.constant.ServiceConstants;
import com.welrefen.arthas.service.impl.BaseServiceImpl;
import com.welrefen.arthas.util.ErrorMessageUtil;
import com.welrefen.arthas.util.NumberUtil;
import com.welrefen.zeus.api.EndDateRService;
import com.welrefen.zeus.api.QuotePriceRService;
import com.welrefen.zeus.dto.endDate.EndDateReqDto;
import com.welrefen.zeus.dto.endDate.EndDateResDto;
import com.welrefen.zeus.dto.quote.CoverageDataDto;
import com.welrefen.zeus.dto.quote.CustomerDataDto;
import com.welrefen.zeus.dto.quote.QuotePriceReqDto;
import com.welrefen.zeus.dto.quote.QuotePriceResDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring-managed quotation service. Besides its own quotation and quotation-coverage tables, it
 * writes vehicles, vehicle roles, order roles, policies, policy coverages, orders, order actions
 * and pay logs through the mappers below.
 */
@Service
public class QuotationServiceImpl extends BaseServiceImpl<AtinQuotation> implements QuotationService {

	private static final Logger log = LoggerFactory.getLogger(QuotationServiceImpl.class);

	/**
	 * Remote lookup of previous policy end dates, called only when a default request is built from
	 * a vehicle.
	 */
	@Autowired
	EndDateRService endDateRService;

	@Autowired
	private AtinQuotationMapper quotationMapper;

	@Autowired
	private AtinQuotationCoverageMapper quotationCoverageMapper;

	/**
	 * Remote pricing service, called by quotePrice on a cache miss, by quotePriceApi and by the
	 * precise quote.
	 */
	@Autowired
	private QuotePriceRService quotePriceRService;

	@Autowired
	private AtinVehicleMapper vehicleMapper;

	@Autowired
	private AtinPolicyMapper policyMapper;

	@Autowired
	private AtinPolicyCoverageMapper policyCoverageMapper;

	@Autowired
	private AtinOrderRolesMapper orderRolesMapper;

	@Autowired
	private AtinPayLogMapper payLogMapper;

	/**
	 * Read in the order-id overloads to reach the policy, and written by saveLbOrder.
	 */
	@Autowired
	private AtinOrderMapper lbOrderMapper;

	@Autowired
	private AtinOrderActionMapper orderActionMapper;

	@Autowired
	private AtinVehicleRolesMapper vehicleRolesMapper;
	
	@Autowired
	private AtinOriginCityMapper atinOriginCityMapper;

	/**
	 * Supplies the mapper for the inherited base service, whose getByID and insert are used
	 * throughout this class for quotation rows.
	 */
	@Override
	public BaseMapper<AtinQuotation> getBaseMapper() {
		return quotationMapper;
	}

	/**
	 * 再次进入报价列表页,判断请求参数是否变化
	 * 
	 * @param userId
	 * @param quotePriceReqDto
	 * @return
	 */
	@Override
	public int isChangedQuotePriceReqDto(Integer userId, QuotePriceReqDto quotePriceReqDto) {
		// Compares the request cached for the user with the given one only through the strings
		// from ServiceUtil.getQuoteQueryStr. It returns 0 when they match and 1 otherwise, so
		// fields that string leaves out never count as a change.
		QuotePriceReqDto quotePriceReqDtoBaseCustom = ServiceUtil.getQuoteReqDtoFromRedis(userId);
		String quoteQueryBaseCustomStr = ServiceUtil.getQuoteQueryStr(quotePriceReqDtoBaseCustom);

		String quoteQueryStr = ServiceUtil.getQuoteQueryStr(quotePriceReqDto);

		if (quoteQueryBaseCustomStr.equals(quoteQueryStr)) {
			return 0;
		}
		return 1;

	}

	/**
	 * Follows order to policy to the policy's quotation and rebuilds the request that quotation
	 * was priced with. It then compares that request with the order owner's cached request, so the
	 * order and its policy must exist.
	 */
	@Override
	public int isChangedQuotePriceReqDto(Integer orderId) {
		AtinOrder lbOrder = lbOrderMapper.selectByPrimaryKey(orderId);
		AtinPolicy policy = policyMapper.selectByPrimaryKey(lbOrder.getPolicyId());
		QuotePriceReqDto quotePriceReqDto = getQuotePriceReqDtoByQuotationId(policy.getQuotationId());
		return this.isChangedQuotePriceReqDto(lbOrder.getUserId(), quotePriceReqDto);
	}

	/**
	 * 根据报价id得到quotePriceReqDto
	 * 
	 * @param quotationId
	 * @return
	 */
	private QuotePriceReqDto getQuotePriceReqDtoByQuotationId(Integer quotationId) {
		// Loads the quotation by id and its coverage rows by the same id. Purchase price and
		// actual value are stored as strings and parsed with Integer.parseInt, so a value such as
		// "1000.5" throws NumberFormatException.
		QuotePriceReqDto quotePriceReqDto = new QuotePriceReqDto();
		AtinQuotation quotation = getByID(quotationId);
		BeanUtil.quickCopy(quotation, quotePriceReqDto);

		quotePriceReqDto.setMarketDate(quotation.getMarketDate());
		quotePriceReqDto.setPurchasePrice(Integer.parseInt(quotation.getPurchasePrice()));
		quotePriceReqDto.setActualValue(Integer.parseInt(quotation.getActualValue()));

		// The quotation holds these as Dates while the request carries them as formatted strings,
		// which quotePriceReqDtoToQuotationDto later parses back as yyyy-MM-dd.
		quotePriceReqDto.setTciStartDate(DateUtil.formatDate(quotation.getTciStartDate()));
		quotePriceReqDto.setVciStartDate(DateUtil.formatDate(quotation.getVciStartDate()));
		quotePriceReqDto.setTciDefaultStartDate(DateUtil.formatDate(quotation.getTciDefaultStartDate()));
		quotePriceReqDto.setVciDefaultStartDate(DateUtil.formatDate(quotation.getVciDefaultStartDate()));

		List<AtinQuotationCoverage> quotationCoverageList = quotationCoverageMapper.getQuoteCoverageListByQuoteId(quotationId);

		List<CoverageDataDto> coverageDataDtoList = quotationCoverageListToCoverageDataDtoList(quotationCoverageList);

		quotePriceReqDto.setCoverageDataDtoList(coverageDataDtoList);
		return quotePriceReqDto;
	}

	/**
	 * 通过车辆id获取报价请求前端页面回显
	 * 
	 * @param vehicleId
	 * @return
	 */

	@Override
	public QuotationDto getQuotationDtoByVehicleId(Integer vehicleId) {
		// userId is read from the first lookup, so the vehicle must exist. The cached request is
		// reused only when its license number is non-empty and equals this vehicle's, so a request
		// cached for another car is never shown for this one.
		AtinVehicle vehicleInfo = vehicleMapper.selectByPrimaryKey(vehicleId);
		
		AtinVehicle vehicle = vehicleMapper.selectByPrimaryKey(vehicleId);
		Integer userId = vehicleInfo.getUserId();
		if (null != vehicle) {
			String licenseNo = vehicle.getLicenseNo();
			QuotePriceReqDto quotePriceReqDtoCustom = ServiceUtil.getQuoteReqDtoFromRedis(userId);
			if (null != quotePriceReqDtoCustom) {
				String queryLicenseNo = quotePriceReqDtoCustom.getLicenseNo();

				if (CommonUtil.isNotEmpty(queryLicenseNo) && queryLicenseNo.equals(licenseNo)) {
					log.info("取出缓存各类请求参数");
					return quotePriceReqDtoToQuotationDto(quotePriceReqDtoCustom);
				}

			}
		}

		// With no cache or a different license number, a default request is built from the
		// vehicle, including the remote end-date lookup, and overwrites the user's cached request.
		QuotePriceReqDto quotePriceReqDto = vehicleToQuotePriceReqDto(vehicleInfo);
		ServiceUtil.saveQuoteReqDtoRedis(quotePriceReqDto, userId);
		log.info("缓存空的请求参数");
		return quotePriceReqDtoToQuotationDto(quotePriceReqDto);
	}

	@Override
	public QuotationDto getQuotationDtoBySubmitCoverage(QuotePriceReqDto quotePriceReqDto, Integer userId) {
		// Normalizes the start dates and fills the vehicle fields and purchase price before the
		// coverage list is touched.
		quotePriceReqDto = formatQuotePriceReqDto(quotePriceReqDto, userId);
		List<CoverageDataDto> coverageDataDtoList = quotePriceReqDto.getCoverageDataDtoList();
		if (null != coverageDataDtoList) {
			// Stops at the first coverage with isDeductibleChoice 1 and appends one M entry. The
			// break is also required: adding to the list inside an enhanced for loop would make
			// the next iteration throw ConcurrentModificationException.
			for (CoverageDataDto coverageDataDto : coverageDataDtoList) {
				Integer isDeductibleChoice = coverageDataDto.getIsDeductibleChoice();
				if (null != isDeductibleChoice && isDeductibleChoice == 1) {
					// 如果有不计免赔则自动分装一个M险种
					CoverageDataDto coverageDataDtoUsual = new CoverageDataDto();
					coverageDataDtoUsual.setCoverageCode("M");
					coverageDataDtoUsual.setIsDeductibleChoice(1);
					coverageDataDtoList.add(coverageDataDtoUsual);
					break;
				}
			}
		}

		// Every amount and unit amount, including the appended M entry, is null-defaulted to 0 and
		// passed through NumberUtil.changeYToF. The result is then parsed with Integer.parseInt,
		// so that call must return a whole-number string.
		for (CoverageDataDto coverageDataDto : coverageDataDtoList) {
			coverageDataDto.setAmount(Integer.parseInt(NumberUtil.changeYToF(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getAmount())))));
			coverageDataDto.setUnitAmount(Integer.parseInt(NumberUtil.changeYToF(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getUnitAmount())))));
		}

		quotePriceReqDto.setCoverageDataDtoList(coverageDataDtoList);
		// The converted request replaces the user's cached one, which later quotePrice calls read
		// and turn into the result-cache key.
		ServiceUtil.saveQuoteReqDtoRedis(quotePriceReqDto, userId);
		return quotePriceReqDtoToQuotationDto(quotePriceReqDto);
	}

	@Override
	public QuotationDto getQuotationDtoByOrderId(Integer orderId) {
		// Resolves order to policy to quotation, then stamps that quotation id on the DTO built
		// from the rebuilt request.
		AtinOrder lbOrder = lbOrderMapper.selectByPrimaryKey(orderId);
		AtinPolicy policy = policyMapper.selectByPrimaryKey(lbOrder.getPolicyId());
		QuotationDto quotationDto = getQuotationDtoByQuotationId(policy.getQuotationId());
		quotationDto.setId(policy.getQuotationId());
		return quotationDto;
	}

	/**
	 * 通过报价id获取报价请求前端页面回显
	 * 
	 * @param quotationId
	 * @return
	 */
	@Override
	public QuotationDto getQuotationDtoByQuotationId(Integer quotationId) {
		// Rebuilds the request from the stored quotation and caches it under the quotation's own
		// user id, so a later quotePrice for that user reprices these coverages. getByID runs a
		// second time just to read that user id.
		AtinQuotation quotation = getByID(quotationId);

		QuotePriceReqDto quotePriceReqDto = getQuotePriceReqDtoByQuotation(quotation);

		QuotationDto quotationDto = quotePriceReqDtoToQuotationDto(quotePriceReqDto);
		ServiceUtil.saveQuoteReqDtoRedis(quotePriceReqDto, getByID(quotationId).getUserId());
		return quotationDto;

	}

	/**
	 * 获取判断数据
	 */



	@Override
	public QuotationDto getQuotationDtoFromRedis(Integer userId) {

		// A cached request counts as usable only with a non-empty coverage list and license
		// number. Otherwise a default one is built from the user's active vehicle, including the
		// remote end-date lookup.
		QuotePriceReqDto quotePriceReqDto = ServiceUtil.getQuoteReqDtoFromRedis(userId);

		if (quotePriceReqDto == null || quotePriceReqDto.getCoverageDataDtoList() == null
				|| quotePriceReqDto.getCoverageDataDtoList().size() == 0 || CommonUtil.isEmpty(quotePriceReqDto.getLicenseNo())) {
			quotePriceReqDto = vehicleToQuotePriceReqDto(vehicleMapper.getActiveVehicleByUserId(userId));
		}
		// Whichever request ends up here, cached or rebuilt, is written back so the cache holds
		// what the page shows.
		if (null != quotePriceReqDto) {
			ServiceUtil.saveQuoteReqDtoRedis(quotePriceReqDto, userId);
		}
		QuotationDto quotationDto = quotePriceReqDtoToQuotationDto(quotePriceReqDto);

		// Start dates are taken from earlier quote results cached for this user. With several
		// insurers, the last non-empty date met while iterating the map wins, so the choice
		// follows the map's iteration order.
		QuotePriceResultDto quotePriceResultDtoEasy = ServiceUtil.getQuoteResultDtoFromRedis(userId);

		String tciStartDateDefault = "";

		String vciStartDateDefault = "";

		if (null != quotePriceResultDtoEasy) {
			Map<String, QuotePriceResDto> map = quotePriceResultDtoEasy.getResultMap();
			for (Map.Entry<String, QuotePriceResDto> entry : map.entrySet()) {
				QuotePriceResDto quotePriceResDto = entry.getValue();
				String tciStartDate = quotePriceResDto.getTciStartDate();
				String vciStartDate = quotePriceResDto.getVciStartDate();
				if (CommonUtil.isNotEmpty(tciStartDate)) {
					tciStartDateDefault = tciStartDate;
				}

				if (CommonUtil.isNotEmpty(vciStartDate)) {
					vciStartDateDefault = vciStartDate;
				}
			}
		}

		// Result dates replace the request's start dates only when non-empty, and are parsed as
		// yyyy-MM-dd.
		if (CommonUtil.isNotEmpty(tciStartDateDefault)) {
			quotationDto.setTciStartDate(DateUtil.parseDate(tciStartDateDefault, "yyyy-MM-dd"));
		}
		if (CommonUtil.isNotEmpty(vciStartDateDefault)) {
			quotationDto.setVciStartDate(DateUtil.parseDate(vciStartDateDefault, "yyyy-MM-dd"));
		}

		return quotationDto;

	}

	/**
	 * 车辆转报价请求参数
	 * 
	 * @param vehicleInfo
	 * @return
	 */
	private QuotePriceReqDto vehicleToQuotePriceReqDto(AtinVehicle vehicleInfo) {
		// Copies vehicle fields into the request, then rounds the vehicle's decimal-string
		// purchase price half up to a whole number. For example, "123456.5" becomes 123457, while
		// a null or non-numeric price makes the BigDecimal constructor throw.
		QuotePriceReqDto quotePriceReqDto = new QuotePriceReqDto();
		BeanUtil.quickCopy(vehicleInfo, quotePriceReqDto);
		
		quotePriceReqDto.setPurchasePrice(Integer.parseInt(String.valueOf(new BigDecimal(vehicleInfo.getPurchasePrice()).setScale(0, BigDecimal.ROUND_HALF_UP))));
		// 三种险种结构
		List<CoverageDataDto> coverageDataDtoList = new ArrayList<CoverageDataDto>();
		// The default coverage set is chosen by quoteType. The easy set is BZ, A, B with an amount
		// from changeYToF("300000"), and M, each with isDeductibleChoice 1.
		int quoteType = ServiceConstants.QUOTATION_EASY_TYPE;
		switch (quoteType) {
		case ServiceConstants.QUOTATION_EASY_TYPE:// 简单
		{
			// 交强险
			CoverageDataDto coverageDataDto = new CoverageDataDto();
			coverageDataDto.setCoverageCode("BZ");
			coverageDataDto.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDto);

			// 责任险
			CoverageDataDto coverageDataDto1 = new CoverageDataDto();
			coverageDataDto1.setCoverageCode("A");
			coverageDataDto1.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDto1);

			CoverageDataDto coverageDataDto2 = new CoverageDataDto();
			coverageDataDto2.setCoverageCode("B");
			coverageDataDto2.setAmount(NumberUtil.toInt(NumberUtil.changeYToF("300000")));
			coverageDataDto2.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDto2);

			// 增加一个不计免赔险
			CoverageDataDto coverageDataDto3 = new CoverageDataDto();
			coverageDataDto3.setCoverageCode("M");
			coverageDataDto3.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDto3);

		}
			break;
		// The usual set holds BZ and A, a B amount from "500000", G1, D3 and D4 with unit amounts
		// from "10000", F with model code "1" and no deductible choice, and finally M.
		case ServiceConstants.QUOTATION_USUAL_TYPE:// 常规
		{
			// 交强险
			CoverageDataDto coverageDataDtoUsual = new CoverageDataDto();
			coverageDataDtoUsual.setCoverageCode("BZ");
			coverageDataDtoUsual.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDtoUsual);

			// 责任险
			CoverageDataDto coverageDataDtoUsual1 = new CoverageDataDto();
			coverageDataDtoUsual1.setCoverageCode("A");
			coverageDataDtoUsual1.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDtoUsual1);

			CoverageDataDto coverageDataDtoUsual2 = new CoverageDataDto();
			coverageDataDtoUsual2.setCoverageCode("B");
			coverageDataDtoUsual2.setAmount(NumberUtil.toInt(NumberUtil.changeYToF("500000")));
			coverageDataDtoUsual2.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDtoUsual2);

			CoverageDataDto coverageDataDtoUsual3 = new CoverageDataDto();
			coverageDataDtoUsual3.setCoverageCode("G1");
			coverageDataDtoUsual3.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDtoUsual3);

			CoverageDataDto coverageDataDtoUsual4 = new CoverageDataDto();
			coverageDataDtoUsual4.setCoverageCode("D3");
			coverageDataDtoUsual4.setIsDeductibleChoice(1);
			coverageDataDtoUsual4.setUnitAmount(NumberUtil.toInt(NumberUtil.changeYToF("10000")));
			coverageDataDtoList.add(coverageDataDtoUsual4);

			CoverageDataDto coverageDataDtoUsual5 = new CoverageDataDto();
			coverageDataDtoUsual5.setCoverageCode("D4");
			coverageDataDtoUsual5.setIsDeductibleChoice(1);
			coverageDataDtoUsual5.setUnitAmount(NumberUtil.toInt(NumberUtil.changeYToF("10000")));
			coverageDataDtoList.add(coverageDataDtoUsual5);

			CoverageDataDto coverageDataDtoUsual6 = new CoverageDataDto();
			coverageDataDtoUsual6.setCoverageCode("F");
			coverageDataDtoUsual6.setModelCode("1");
			coverageDataDtoList.add(coverageDataDtoUsual6);

			// 增加一个不计免赔险
			CoverageDataDto coverageDataDtoUsual7 = new CoverageDataDto();
			coverageDataDtoUsual7.setCoverageCode("M");
			coverageDataDtoUsual7.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDtoUsual7);

		}
			break;

		// The full set repeats the usual one and adds L with an amount from "5000" and X1, both
		// before the closing M entry.
		case ServiceConstants.QUOTATION_TOTAL_TYPE: { // 全险

			// 交强险
			CoverageDataDto coverageDataDtoTotal = new CoverageDataDto();
			coverageDataDtoTotal.setCoverageCode("BZ");
			coverageDataDtoTotal.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDtoTotal);

			// 责任险
			CoverageDataDto coverageDataDtoTotal1 = new CoverageDataDto();
			coverageDataDtoTotal1.setCoverageCode("A");
			coverageDataDtoTotal1.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDtoTotal1);

			CoverageDataDto coverageDataDtoTotal2 = new CoverageDataDto();
			coverageDataDtoTotal2.setCoverageCode("B");
			coverageDataDtoTotal2.setAmount(NumberUtil.toInt(NumberUtil.changeYToF("500000")));
			coverageDataDtoTotal2.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDtoTotal2);

			CoverageDataDto coverageDataDtoTotal3 = new CoverageDataDto();
			coverageDataDtoTotal3.setCoverageCode("G1");
			coverageDataDtoTotal3.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDtoTotal3);

			CoverageDataDto coverageDataDtoTotal4 = new CoverageDataDto();
			coverageDataDtoTotal4.setCoverageCode("D3");
			coverageDataDtoTotal4.setIsDeductibleChoice(1);
			coverageDataDtoTotal4.setUnitAmount(NumberUtil.toInt(NumberUtil.changeYToF("10000")));
			coverageDataDtoList.add(coverageDataDtoTotal4);

			CoverageDataDto coverageDataDtoTotal5 = new CoverageDataDto();
			coverageDataDtoTotal5.setCoverageCode("D4");
			coverageDataDtoTotal5.setIsDeductibleChoice(1);
			coverageDataDtoTotal5.setUnitAmount(NumberUtil.toInt(NumberUtil.changeYToF("10000")));
			coverageDataDtoList.add(coverageDataDtoTotal5);

			CoverageDataDto coverageDataDtoTotal6 = new CoverageDataDto();
			coverageDataDtoTotal6.setCoverageCode("F");
			coverageDataDtoTotal6.setModelCode("1");
			coverageDataDtoList.add(coverageDataDtoTotal6);

			// 增加异地出行险和玻璃破碎险
			CoverageDataDto coverageDataDtoTotal7 = new CoverageDataDto();
			coverageDataDtoTotal7.setCoverageCode("L");
			coverageDataDtoTotal7.setAmount(NumberUtil.toInt(NumberUtil.changeYToF("5000")));
			coverageDataDtoTotal7.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDtoTotal7);

			// 增加一个玻璃破碎险X1
			CoverageDataDto coverageDataDtoTotal8 = new CoverageDataDto();
			coverageDataDtoTotal8.setCoverageCode("X1");
			coverageDataDtoTotal8.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDtoTotal8);

			// 增加一个不计免赔险
			CoverageDataDto coverageDataDtoUsual9 = new CoverageDataDto();
			coverageDataDtoUsual9.setCoverageCode("M");
			coverageDataDtoUsual9.setIsDeductibleChoice(1);
			coverageDataDtoList.add(coverageDataDtoUsual9);

		}
		default:
			break;

		}

		quotePriceReqDto.setCoverageDataDtoList(coverageDataDtoList);

		// The city code is derived from the license number that the bulk copy brings over from the
		// vehicle, so the copy has to happen first.
		EndDateReqDto endDateReqDto = new EndDateReqDto();
		BeanUtil.quickCopy(vehicleInfo, endDateReqDto);
		endDateReqDto.setInsuCom("I00002");
		endDateReqDto.setChannel(ChannelConstants.CHANNEL);
		endDateReqDto.setPartner(ChannelConstants.PARTNER);
		endDateReqDto.setOrigin("");
		endDateReqDto.setCityCode(ServiceUtil.getCityCodeByLicenseNo(endDateReqDto.getLicenseNo()));
		log.info("上年止期的请求参数为" + JsonUtil.beanToJSON(endDateReqDto));
		// A null response leaves both start dates as they are.
		EndDateResDto endDateResDto = endDateRService.queryPolicyEndDate(endDateReqDto);
		log.info("上年止期的返回结果为" + JsonUtil.beanToJSON(endDateResDto));
		if (null != endDateResDto) {
			String tciStartDateStr = endDateResDto.getTciLastEndDate();
			String vciStartDateStr = endDateResDto.getVciLastEndDate();

			// Each start date is the previous end date plus one day, parsed as yyyy-MM-dd and
			// reformatted with DateUtil.formatDate. An empty end date leaves that start date
			// unchanged.
			if (CommonUtil.isNotEmpty(tciStartDateStr)) {
				Date tciStartDate = DateUtil.parseDate(endDateResDto.getTciLastEndDate(), "yyyy-MM-dd");
				tciStartDate = DateUtil.addDays(tciStartDate, 1);
				tciStartDateStr = DateUtil.formatDate(tciStartDate);
				quotePriceReqDto.setTciStartDate(tciStartDateStr);
			}

			if (CommonUtil.isNotEmpty(vciStartDateStr)) {
				Date vciStartDate = DateUtil.parseDate(endDateResDto.getVciLastEndDate(), "yyyy-MM-dd");
				vciStartDate = DateUtil.addDays(vciStartDate, 1);
				vciStartDateStr = DateUtil.formatDate(vciStartDate);
				quotePriceReqDto.setVciStartDate(vciStartDateStr);
			}

		}

		return quotePriceReqDto;
	}

	/**
	 * 报价请求参数转报价Dto
	 * 
	 * @param quotePriceReqDto
	 * @return
	 */
	@Override
	public QuotationDto quotePriceReqDtoToQuotationDto(QuotePriceReqDto quotePriceReqDto) {
		// Start dates travel as yyyy-MM-dd strings in the request and are parsed back to Dates for
		// the page.
		QuotationDto quotationDto = new QuotationDto();
		BeanUtil.quickCopy(quotePriceReqDto, quotationDto);

		quotationDto.setTciStartDate(DateUtil.parseDate(quotePriceReqDto.getTciStartDate(), "yyyy-MM-dd"));
		quotationDto.setVciStartDate(DateUtil.parseDate(quotePriceReqDto.getVciStartDate(), "yyyy-MM-dd"));

		List<QuotationCoverageDto> coverageList = new ArrayList<>();

		// Builds one display row per request coverage, so the coverage list must be non-null. Each
		// code must also resolve through ServiceUtil.getCoverageByCode, whose result supplies the
		// row's name.
		for (CoverageDataDto coverageDataDto : quotePriceReqDto.getCoverageDataDtoList()) {
			QuotationCoverageDto quotationCoverageDto = new QuotationCoverageDto();
			BeanUtil.quickCopy(coverageDataDto, quotationCoverageDto);

			AtinCoverage coverage = ServiceUtil.getCoverageByCode(quotationCoverageDto.getCoverageCode());
			quotationCoverageDto.setName(coverage.getName());

			// Null amounts, unit amounts and premiums become 0. A non-empty model code string is
			// parsed to an Integer, so "1" gives 1 and an empty code gives 0, while a non-numeric
			// code throws NumberFormatException.
			quotationCoverageDto.setAmount(new BigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getAmount()))));
			quotationCoverageDto.setUnimount(new BigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getUnitAmount()))));
			quotationCoverageDto.setModelCode(CommonUtil.isNotEmpty(coverageDataDto.getModelCode()) ? new Integer(coverageDataDto.getModelCode()) : 0);
			quotationCoverageDto.setDiscount(ServiceUtil.getBigDecimal(coverageDataDto.getDiscount()));
			quotationCoverageDto.setBenchmarkPremium(new BigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getBenchmarkPremium()))));
			quotationCoverageDto.setPremium(new BigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getPremium()))));
			quotationCoverageDto.setQuantity(coverageDataDto.getQuantity());
			coverageList.add(quotationCoverageDto);
		}

		quotationDto.setCoverageList(coverageList);
		return quotationDto;
	}

	/**
	 * 格式页面请求article发报价请求参数数据
	 * 
	 * @param quotePriceReqDto
	 * @param userId
	 * @return
	 */
	private QuotePriceReqDto formatQuotePriceReqDto(QuotePriceReqDto quotePriceReqDto, Integer userId) {

		// Start dates go through ServiceUtil.formatStartDate before anything else, whichever
		// source later fills the other fields.
		quotePriceReqDto.setTciStartDate(ServiceUtil.formatStartDate(quotePriceReqDto.getTciStartDate()));
		quotePriceReqDto.setVciStartDate(ServiceUtil.formatStartDate(quotePriceReqDto.getVciStartDate()));

		QuotePriceReqDto redisQuotePriceReqDto = ServiceUtil.getQuoteReqDtoFromRedis(userId);
		AtinVehicle vehicleInfo = new AtinVehicle();
		// With no cached request, the user's active vehicle supplies the fields. With one, the
		// cached fields are copied into an AtinVehicle and from there onto the submitted request.
		if (redisQuotePriceReqDto == null) {
			vehicleInfo = vehicleMapper.getActiveVehicleByUserId(userId);
			BeanUtil.quickCopy(vehicleInfo, quotePriceReqDto);
		} else {
			BeanUtil.quickCopy(redisQuotePriceReqDto, vehicleInfo);
			BeanUtil.quickCopy(vehicleInfo, quotePriceReqDto);
			vehicleInfo.setPurchasePrice(redisQuotePriceReqDto.getPurchasePrice() + "");
			if (null != vehicleInfo) {
				BeanUtil.quickCopy(vehicleInfo, quotePriceReqDto);
			}
		}
		// Whatever the source, the purchase price is finally taken from the user's active vehicle
		// when one exists and rounded half up to a whole number. For example, "99999.4" becomes
		// 99999.
		vehicleInfo = vehicleMapper.getActiveVehicleByUserId(userId);
		if (null != vehicleInfo) {

			// 保持进店和报价一致
			quotePriceReqDto.setPurchasePrice(Integer.parseInt(String.valueOf(new BigDecimal(vehicleInfo.getPurchasePrice()).setScale(0, BigDecimal.ROUND_HALF_UP))));
		}
		return quotePriceReqDto;
	}

	/**
	 * 通过报价得到quotePriceReqDto
	 * 
	 * @param quotation
	 * @return
	 */
	private QuotePriceReqDto getQuotePriceReqDtoByQuotation(AtinQuotation quotation) {
		// Rebuilds a request from an already loaded quotation. The page echo uses it, and so does
		// the precise quote, which resends it with role data; the same Integer.parseInt rules
		// apply to purchase price and actual value.
		QuotePriceReqDto quotePriceReqDto = new QuotePriceReqDto();
		BeanUtil.quickCopy(quotation, quotePriceReqDto);

		quotePriceReqDto.setMarketDate(quotation.getMarketDate());
		quotePriceReqDto.setPurchasePrice(Integer.parseInt(quotation.getPurchasePrice()));
		quotePriceReqDto.setActualValue(Integer.parseInt(quotation.getActualValue()));

		quotePriceReqDto.setTciStartDate(DateUtil.formatDate(quotation.getTciStartDate()));
		quotePriceReqDto.setVciStartDate(DateUtil.formatDate(quotation.getVciStartDate()));

		quotePriceReqDto.setTciDefaultStartDate(DateUtil.formatDate(quotation.getTciDefaultStartDate()));
		quotePriceReqDto.setVciDefaultStartDate(DateUtil.formatDate(quotation.getVciDefaultStartDate()));

		// Coverages are looked up by the quotation's own id, so the quotation must already be
		// persisted.
		List<AtinQuotationCoverage> quotationCoverageList = quotationCoverageMapper.getQuoteCoverageListByQuoteId(quotation.getId());

		List<CoverageDataDto> coverageDataDtoList = quotationCoverageListToCoverageDataDtoList(quotationCoverageList);

		quotePriceReqDto.setCoverageDataDtoList(coverageDataDtoList);

		return quotePriceReqDto;
	}

	/**
	 * 报价险种列表转换
	 * 
	 * @param quotationCoverageList
	 * @return
	 */
	private List<CoverageDataDto> quotationCoverageListToCoverageDataDtoList(List<AtinQuotationCoverage> quotationCoverageList) {
		// Only amount, unit amount, deductible choice, model code and coverage code are carried
		// over, so stored premiums and discounts are not part of the rebuilt request. Amounts go
		// through toPlainString and NumberUtil.changeFToInt, so amount, unit amount and model code
		// must be non-null.
		List<CoverageDataDto> coverageDataDtoList = new ArrayList<>();
		for (AtinQuotationCoverage quotationCoverage : quotationCoverageList) {
			CoverageDataDto coverageDataDto = new CoverageDataDto();
			coverageDataDto.setAmount(NumberUtil.changeFToInt(quotationCoverage.getAmount().toPlainString()));
			coverageDataDto.setUnitAmount(NumberUtil.changeFToInt(quotationCoverage.getUnimount().toPlainString()));
			coverageDataDto.setIsDeductibleChoice(quotationCoverage.getIsDeductibleChoice());
			coverageDataDto.setModelCode(quotationCoverage.getModelCode().toString());
			coverageDataDto.setCoverageCode(quotationCoverage.getCoverageCode());
			coverageDataDtoList.add(coverageDataDto);
		}
		return coverageDataDtoList;
	}

	/**
	 * 询价
	 * 
	 * @param userId
	 * @param insuCom
	 * @return
	 */
	@Override
	public QuotationDto quotePrice(Integer userId, String insuCom, String originCode) {
		// 得到请求参数
		QuotePriceReqDto quotePriceReqDto = ServiceUtil.getQuoteReqDtoFromRedis(userId);
		// A missing cached request, or an empty license number in it, is rejected before any
		// support check or quote.
		if (quotePriceReqDto == null || CommonUtil.isEmpty(quotePriceReqDto.getLicenseNo())) {
			throw new CommonException(1, "未选择险种,无报价");
		}
		// Support is checked for this insurer, license number and origin before anything is read
		// from the result cache or sent.
		if (!ServiceUtil.isSupportByInsurerCode(insuCom, quotePriceReqDto.getLicenseNo(),originCode)) {
			throw new CommonException(1, "本地区暂不支持");
		}

		// This string is the result-cache key: cached results are reused only while the current
		// request produces the same string.
		String quoteQueryStr = ServiceUtil.getQuoteQueryStr(quotePriceReqDto);

		// 得到报价结果
		QuotePriceResultDto resultDto = ServiceUtil.getQuoteResultDtoFromRedis(userId);

		QuotePriceResDto quotePriceResDto = null;
		QuotationDto quotationDto = null;
		// A cache hit needs a result set built for the same query string that already holds an
		// entry for this insurer. The stored quotation is then reloaded by that entry's quote
		// number, so no new quotation row is written.
		if (resultDto != null && resultDto.getQuoteQueryStr().equals(quoteQueryStr)
				&& CommonUtil.isNotEmpty(resultDto.getResultMap()) && resultDto.getResultMap().get(insuCom) != null) {
			log.info("从redis中取出询价结果insuCom:" + insuCom);
			quotePriceResDto = resultDto.getResultMap().get(insuCom);
			AtinQuotation atinQuotation = quotationMapper.getQuotationByQuoteNo(quotePriceResDto.getQuoteNo());
			List<AtinQuotationCoverage> quotationCoverageList = quotationCoverageMapper.getQuoteCoverageListByQuoteId(atinQuotation.getId());
			quotationDto = this.quotationToDto(atinQuotation, quotationCoverageList);
		} else {
			// 重新询价
			log.info("重新询价");
			// On a miss, the request is stamped with insurer, channel, partner, a city code
			// derived from the license number, and origin before the remote call. The request
			// cache itself is not rewritten in this method.
			quotePriceReqDto.setInsuCom(insuCom);
			quotePriceReqDto.setChannel(ChannelConstants.CHANNEL);
			quotePriceReqDto.setPartner(ChannelConstants.PARTNER);
			quotePriceReqDto.setCityCode(ServiceUtil.getCityCodeByLicenseNo(quotePriceReqDto.getLicenseNo()));
			quotePriceReqDto.setOrigin(originCode);
			if (null != quotePriceReqDto) {
				log.info(insuCom + "询价请求参数quotePriceReqDto:" + JsonUtil.beanToJSON(quotePriceReqDto));
			} else {
				log.info(insuCom + "询价请求参数quotePriceReqDto为空");
			}
			quotePriceResDto = quotePriceRService.quotePrice(quotePriceReqDto);

			if (null != quotePriceResDto) {
				log.info("询价请求参数quotePriceResDto:" + JsonUtil.beanToJSON(quotePriceResDto));
			} else {
				log.info("询价请求参数quotePriceResDto为空");
			}

			// A null response, a missing error code or any non-zero code aborts with
			// CommonException code 1 and the message from ErrorMessageUtil.errorConvert.
			if (quotePriceResDto == null || quotePriceResDto.getErrCode() == null || quotePriceResDto.getErrCode() != 0) {
				throw new CommonException(1, ErrorMessageUtil.errorConvert(quotePriceResDto.getErrCode(), quotePriceResDto.getErrMsg()));
			}
			// 比较预返回农用车和返回农用车之前的差异
			String modelCodeRes = "";
			String modelCodeReq = "";
			for (CoverageDataDto coverageDataDto : quotePriceReqDto.getCoverageDataDtoList()) {
				if (coverageDataDto.getCoverageCode().equals("F")) {
					modelCodeReq = coverageDataDto.getModelCode();

				}
			}
			for (CoverageDataDto coverageDataDto : quotePriceResDto.getCoverageList()) {
				if (coverageDataDto.getCoverageCode().equals("F")) {
					modelCodeRes = coverageDataDto.getModelCode();
					if (CommonUtil.isEmpty(modelCodeRes)) {
						coverageDataDto.setModelCode(modelCodeReq);

					} else {
						if (modelCodeRes.equals("0")) {
							coverageDataDto.setModelCode(modelCodeReq);
						}
					}

				}
			}

			// The quotation is saved before the result is cached, so if saving throws, this
			// insurer's result never reaches the cache.
			quotationDto = saveQuotePriceResDtoToQuotation(quotePriceResDto, quotePriceReqDto, userId,originCode);

			// A result set for an older query string is discarded and replaced. For the same
			// string, results accumulate per insurer, so quotes from several insurers share one
			// cache entry.
			if (resultDto == null || !resultDto.getQuoteQueryStr().equals(quoteQueryStr)) {
				resultDto = new QuotePriceResultDto();
				resultDto.setQuoteQueryStr(quoteQueryStr);
				resultDto.setResultMap(new HashMap<>());
			}
			resultDto.getResultMap().put(insuCom, quotePriceResDto);
			ServiceUtil.saveQuoteResultDtoToRedis(resultDto, userId);
		}

		return quotationDto;
	}

	@Override
	public QuotePriceResDto quotePriceApi(String insuCom, QuotePriceReqDto quotePriceReqDto, String originCode) {
		// Variant for direct callers: the request arrives whole instead of from the cache and is
		// stamped like the quotePrice request, with isInsureConfirm 0. Neither the request nor the
		// result is cached.
		if (!ServiceUtil.isSupportByInsurerCode(insuCom, quotePriceReqDto.getLicenseNo(),originCode)) {
			throw new CommonException(1, "本地区暂不支持");
		}

		quotePriceReqDto.setInsuCom(insuCom);
		quotePriceReqDto.setChannel(ChannelConstants.CHANNEL);
		quotePriceReqDto.setPartner(ChannelConstants.PARTNER);
		quotePriceReqDto.setIsInsureConfirm(0);
		quotePriceReqDto.setCityCode(ServiceUtil.getCityCodeByLicenseNo(quotePriceReqDto.getLicenseNo()));
		quotePriceReqDto.setOrigin(originCode);
		log.info("quotePriceReqDto:" + JsonUtil.beanToJSON(quotePriceReqDto));
		QuotePriceResDto quotePriceResDto = quotePriceRService.quotePrice(quotePriceReqDto);
		log.info("quotePriceResDto:" + JsonUtil.beanToJSON(quotePriceResDto));
		if (quotePriceResDto == null || quotePriceResDto.getErrCode() == null || quotePriceResDto.getErrCode() != 0) {
			throw new CommonException(1, ErrorMessageUtil.errorConvert(quotePriceResDto.getErrCode(), quotePriceResDto.getErrMsg()));
		}
		// Only after a successful quote is the vehicle updated from the request. The quotation is
		// then saved with a null user id.
		updateVehicle(quotePriceReqDto);

		saveQuotePriceResDtoToQuotation(quotePriceResDto, quotePriceReqDto, null,originCode);

		return quotePriceResDto;
	}

	/**
	 * 更新车辆信息
	 * 
	 * @param quotePriceReqDto
	 */
	private void updateVehicle(QuotePriceReqDto quotePriceReqDto) {
		// Builds a partial vehicle from license, frame number, origin, market date and purchase
		// price and hands it to updateByUnique. The price goes through the Tiny NumberUtil, named
		// in full because the imported arthas NumberUtil has the same simple name.
		AtinVehicle atinVehicle = new AtinVehicle();
		atinVehicle.setLicenseNo(quotePriceReqDto.getLicenseNo());
		atinVehicle.setFrameNo(quotePriceReqDto.getFrameNo());
		atinVehicle.setOriginCode(quotePriceReqDto.getOrigin());

		atinVehicle.setMarketDate(quotePriceReqDto.getMarketDate());
		atinVehicle.setPurchasePrice(com.welrefen.Tiny.util.NumberUtil.changeFToY(quotePriceReqDto.getPurchasePrice()));
		vehicleMapper.updateByUnique(atinVehicle);
	}

	/**
	 * 将报价结果类型QuotePriceResDto保存到报价表中
	 * 
	 * @param quotePriceResDto
	 * @return
	 */
	private QuotationDto saveQuotePriceResDtoToQuotation(QuotePriceResDto quotePriceResDto, QuotePriceReqDto quotePriceReqDto, Integer userId,String originCode) {
		// Origin and type are set before the bulk copy from the response, and channel and user id
		// after it, so only the latter two are set regardless of what the copy brings.
		AtinQuotation quotation = new AtinQuotation();
		quotation.setOriginCode(originCode);
		quotation.setType(ChannelConstants.WEBTYPE);
		BeanUtil.quickCopy(quotePriceResDto, quotation);
		quotation.setChannel(ChannelConstants.CHANNEL);
		quotation.setUserId(userId);
		// Money fields are rebuilt as BigDecimal through ServiceUtil.getBigDecimal of their string
		// form; the discount is passed exactly as the response gives it.
		quotation.setSumTravelTax(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getSumTravelTax())));
		quotation.setBenchmarkPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getBenchmarkPremium())));
		quotation.setDiscount(ServiceUtil.getBigDecimal(quotePriceResDto.getDiscount()));
		quotation.setPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getPremium())));
		quotation.setTciPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getTciPremium())));
		quotation.setVciPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getVciPremium())));

		quotation.setTciDefaultStartDate(formatToDate(quotePriceResDto.getTciDefaultStartDate()));
		quotation.setVciDefaultStartDate(formatToDate(quotePriceResDto.getVciDefaultStartDate()));

		quotation.setTciStartDate(formatToDate(quotePriceResDto.getTciStartDate()));
		quotation.setVciStartDate(formatToDate(quotePriceResDto.getVciStartDate()));

		quotation.setPurchasePrice(String.valueOf(quotePriceResDto.getPurchasePrice()));
		if (null != quotePriceReqDto) {
			quotation.setMarketDate(quotePriceReqDto.getMarketDate());
		}
		quotation.setActualValue(String.valueOf(quotePriceResDto.getActualValue()));
		quotation.setQueryNo(quotePriceResDto.getQuoteNo());
		// insuStartDate records the moment the row is built, not a date from the response.
		quotation.setInsuStartDate(new Date());
		// Lubor premium = vciPremium × (1 − luborDiscount) + tciPremium + sumTravelTax, rounded
		// half up to scale 0. For example, 1234 × 0.85 = 1048.9, plus 950 and 300 gives 2298.9,
		// stored as 2299; insurer and license come from the response copy.
		BigDecimal luborDiscount = ServiceUtil.getLuborDiscount(quotation.getInsuCom(), quotation.getLicenseNo(),originCode);
		quotation.setLuborDiscount(luborDiscount);
		BigDecimal luborPremium = quotation.getVciPremium().multiply(new BigDecimal(1).subtract(luborDiscount));
		luborPremium = luborPremium.add(quotation.getTciPremium()).add(quotation.getSumTravelTax());
		luborPremium = luborPremium.setScale(0, BigDecimal.ROUND_HALF_UP);
		quotation.setLuborPremium(luborPremium);
		quotation.setMarketPremium(ServiceUtil.getMarketPremium(quotation.getInsuCom(), quotation.getLicenseNo(), quotation.getPremium()));

		// The quotation is inserted before its coverages are built, because each coverage row
		// reads quotation.getId() afterwards.
		insert(quotation);

		List<AtinQuotationCoverage> quotationCoverageList = new ArrayList<>();
		// Coverage rows come from the response. Null numbers become 0, a missing reason is stored
		// as "", and the model code is parsed to an Integer, or 0 when empty.
		for (CoverageDataDto coverageDataDto : quotePriceResDto.getCoverageList()) {
			AtinQuotationCoverage quotationCoverage = new AtinQuotationCoverage();
			BeanUtil.quickCopy(coverageDataDto, quotationCoverage);
			quotationCoverage.setReason(CommonUtil.isEmpty(coverageDataDto.getReason()) ? "" : coverageDataDto.getReason());
			quotationCoverage.setQuantity(NumberUtil.nullToZero(coverageDataDto.getQuantity()));
			quotationCoverage.setAmount(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getAmount()))));
			quotationCoverage.setUnimount(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getUnitAmount()))));
			quotationCoverage.setModelCode(CommonUtil.isNotEmpty(coverageDataDto.getModelCode()) ? new Integer(coverageDataDto.getModelCode()) : 0);
			quotationCoverage.setPremium(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getPremium()))));
			quotationCoverage.setDiscount(ServiceUtil.getBigDecimal(coverageDataDto.getDiscount()));
			quotationCoverage.setBenchmarkPremium(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getBenchmarkPremium()))));
			quotationCoverage.setQuotationId(quotation.getId());
			quotationCoverageList.add(quotationCoverage);
		}

		// 首次进入报价页面没有N元免赔等,只有M险种,其他险种显示为0,后来计算第二次询价信息时将原有的0赋值
		List<CoverageDataDto> coverageDtoList = quotePriceReqDto.getCoverageDataDtoList();
		// Amounts and unit amounts are then overwritten from the request coverage with the same
		// code, where the last match wins. Codes absent from the request keep the response values.
		for (AtinQuotationCoverage quotationCoverage : quotationCoverageList) {
			for (CoverageDataDto coverageDataDto : coverageDtoList) {
				if (quotationCoverage.getCoverageCode().equals(coverageDataDto.getCoverageCode())) {
					quotationCoverage.setAmount(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getAmount()))));
					quotationCoverage.setUnimount(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getUnitAmount()))));
				}
			}
		}

		// All coverage rows go in with one batch insert, and the returned DTO is built from these
		// in-memory rows rather than reread.
		quotationCoverageMapper.batchInsert(quotationCoverageList);

		return this.quotationToDto(quotation, quotationCoverageList);

	}

	/**
	 * 报价对象dto
	 * 
	 * @param quotation
	 * @param quotationCoverageList
	 * @return
	 */
	private QuotationDto quotationToDto(AtinQuotation quotation, List<AtinQuotationCoverage> quotationCoverageList) {
		// Adds the insurer abbreviation and, for each coverage, its name and assortment from
		// ServiceUtil's lookups. Both the insurer code and every coverage code must resolve,
		// because their results are used directly.
		QuotationDto quotationDto = new QuotationDto();
		BeanUtil.quickCopy(quotation, quotationDto);

		AtinInsurer insurer = ServiceUtil.getInsurerByCode(quotation.getInsuCom());
		quotationDto.setInsuComName(insurer.getAbbreviation());

		List<QuotationCoverageDto> coverageList = new ArrayList<>();
		for (AtinQuotationCoverage quotationCoverage : quotationCoverageList) {
			QuotationCoverageDto quotationCoverageDto = new QuotationCoverageDto();
			BeanUtil.quickCopy(quotationCoverage, quotationCoverageDto);
			// 取出险种明称
			AtinCoverage coverage = ServiceUtil.getCoverageByCode(quotationCoverageDto.getCoverageCode());

			quotationCoverageDto.setName(coverage.getName());
			quotationCoverageDto.setAssortment(coverage.getAssortment());
			coverageList.add(quotationCoverageDto);
		}

		quotationDto.setCoverageList(coverageList);
		return quotationDto;
	}

	/**
	 * 精确报价
	 * 
	 * @param orderRoles
	 * @param quoteNo
	 * @return
	 */
	@Override
	public Integer preciseQuotePrice(AtinOrderRoles orderRoles, String quoteNo, String originCode) {
		log.info("精确报价开始");
		// Quote-number entry point with no user, so vehicle roles, quotation and order are all
		// saved with a null user id.
		AtinQuotation quotation = quotationMapper.getQuotationByQuoteNo(quoteNo);
		return preciseQuotePrice(orderRoles, quotation, null,originCode);
	}

	/**
	 * 精确报价
	 * 
	 * @param orderRoles
	 * @param quotationId
	 * @param user
	 * @return
	 */
	@Override
	public Integer preciseQuotePrice(AtinOrderRoles orderRoles, Integer quotationId, OriginUser user,String originCode) {
		// Id entry point: when a user is given, their id and openid are carried into the saved
		// rows.
		AtinQuotation quotation = getByID(quotationId);

		return preciseQuotePrice(orderRoles, quotation, user,originCode);
	}

	/**
	 * 精确报价
	 * 
	 * @param orderRoles
	 * @param quotation
	 * @param user
	 * @return
	 */
	private Integer preciseQuotePrice(AtinOrderRoles orderRoles, AtinQuotation quotation, OriginUser user,String originCode) {
		// 从orderRolesReq得到用户信息(被保险人,车主,投保人)
		Integer userId = user == null ? null : user.getId();

		// Role data is completed first because the insured and cert-type fields it fills are sent
		// in the request built next.
		orderRoles = changeOrderRoles(orderRoles, user);

		// The request is rebuilt from the stored quotation, so the precise quote reprices exactly
		// its saved coverages. It now carries isInsureConfirm 1 and the three parties.
		QuotePriceReqDto quotePriceReqDto = getQuotePriceReqDtoByQuotation(quotation);
		quotePriceReqDto = setOrderRolesToQuotePriceReqDto(quotePriceReqDto, orderRoles);
		quotePriceReqDto.setIsInsureConfirm(1);
		
		//保存车辆角色
		saveOrUpdateVehicleRoles(orderRoles,userId,quotePriceReqDto.getLicenseNo(),originCode);
		// City code, partner and origin are stamped here. Vehicle roles are written before the
		// remote call, while order roles are written only after it succeeds.
		quotePriceReqDto.setCityCode(ServiceUtil.getCityCodeByLicenseNo(quotePriceReqDto.getLicenseNo()));
		quotePriceReqDto.setPartner(ChannelConstants.PARTNER);
		if (null != quotePriceReqDto) {
			log.info("再次精确询价请求参数quotePriceReqDto:" + JsonUtil.beanToJSON(quotePriceReqDto));
		} else {
			log.info("再次精确询价请求参数quotePriceReqDto为空");
		}
		quotePriceReqDto.setOrigin(originCode);
		QuotePriceResDto quotePriceResDto = quotePriceRService.quotePrice(quotePriceReqDto);
		if (null != quotePriceResDto) {
			log.info("再次精确询价请求参数quotePriceResDto:" + JsonUtil.beanToJSON(quotePriceResDto));
		} else {
			log.info("再次精确询价请求参数quotePriceResDto为空");
		}
		log.info("正在进行精确报价");

		// A non-zero error code throws with that same code, where quotePrice always uses 1. The
		// response must be non-null at this point.
		if (quotePriceResDto.getErrCode() != 0) {
			throw new CommonException(quotePriceResDto.getErrCode(), ErrorMessageUtil.errorConvert(quotePriceResDto.getErrCode(), quotePriceResDto.getErrMsg()));
		}

		// 只有询价成功才插入到报价联系人信息表中
		orderRolesMapper.insertSelective(orderRoles);

		// Write order matters: order roles, then a new quotation row, then a policy pointing at
		// that new quotation's id, then the order pointing at the policy and the order roles. Each
		// insert reads an id produced by an earlier one, and the quotation passed in is left as it
		// was.
		QuotationDto quotationDto = saveQuotePriceResDtoToQuotation(quotePriceResDto, quotePriceReqDto, userId,originCode);

		AtinPolicy policy = saveQuotePriceResDtoToPolicy(quotePriceResDto, quotePriceReqDto, quotationDto.getId(),originCode);

		AtinOrder lbOrder = saveLbOrder(policy, userId, orderRoles,originCode);

		// Returns the id of the newly inserted order.
		return lbOrder.getId();

	}

	/**
	 * 保存车辆角色
	 * @param orderRoles
	 * @param userId
	 * @param licenseNo
	 */
	private void saveOrUpdateVehicleRoles(AtinOrderRoles orderRoles,Integer userId,String licenseNo,String originCode) {
		// Keyed by user id, license number and origin. A missing row is created with type and
		// origin and then the role fields; an existing row gets the role fields copied over it and
		// is updated selectively.
		AtinVehicleRoles vehicleRoles = vehicleRolesMapper.selectByUserIdAndLicenseNo(userId,licenseNo,originCode);
		if(vehicleRoles == null) {
			vehicleRoles = new AtinVehicleRoles();
			vehicleRoles.setType(ChannelConstants.WEBTYPE);
			vehicleRoles.setOriginCode(originCode);
			BeanUtil.quickCopy(orderRoles, vehicleRoles);
			vehicleRoles.setUserId(userId);
			vehicleRoles.setLicenseNo(licenseNo);
			vehicleRolesMapper.insertSelective(vehicleRoles);
		}else {
			BeanUtil.quickCopy(orderRoles, vehicleRoles);
		
			vehicleRolesMapper.updateByPrimaryKeySelective(vehicleRoles);
		}
	}

	/**
	 * 得到报价结果
	 * 
	 * @param quotationId
	 * @return
	 */
	@Override
	public QuotationDto getQuotationResultByQuotationId(Integer quotationId) {
		// Collections.sort uses QuotationCoverageDto's natural ordering to set the display order
		// of the coverages.
		AtinQuotation quotation = getByID(quotationId);

		List<AtinQuotationCoverage> quotationCoverageList = quotationCoverageMapper.getQuoteCoverageListByQuoteId(quotationId);

		QuotationDto quotationDto = quotationToDto(quotation, quotationCoverageList);

		Collections.sort(quotationDto.getCoverageList());

		return quotationDto;
	}

	/**
	 * 补全订单联系人信息
	 * 
	 * @param orderRoles
	 * @param user
	 * @return
	 */
	private AtinOrderRoles changeOrderRoles(AtinOrderRoles orderRoles, OriginUser user) {
		// Mutates and returns the same roles object. The insured becomes the applicant (cert
		// number, mobile, name), and applicant, insured and owner cert types are fixed to
		// ServiceConstants.CERT_TYPE; owner name and cert number stay as supplied.
		orderRoles.setApplicantCertType(ServiceConstants.CERT_TYPE);
		orderRoles.setInsuredCertNo(orderRoles.getApplicantCertNo());
		orderRoles.setInsuredCertType(ServiceConstants.CERT_TYPE);
		orderRoles.setInsuredMobile(orderRoles.getApplicantMobile());
		orderRoles.setInsuredName(orderRoles.getApplicantName());
		orderRoles.setOwnerCertType(ServiceConstants.CERT_TYPE);

		// The openid is filled only when a user is given, so the quote-number path leaves it as
		// supplied.
		if (user != null) {
			orderRoles.setOpenid(user.getOpenid());
		}
		return orderRoles;
	}

	/**
	 * 订单角色列表转换为询价请求参数
	 * 
	 * @param quotePriceReqDto
	 * @param orderRoles
	 * @return
	 */
	private QuotePriceReqDto setOrderRolesToQuotePriceReqDto(QuotePriceReqDto quotePriceReqDto, AtinOrderRoles orderRoles) {
		// 保存车主信息
		CustomerDataDto ownerData = new CustomerDataDto();
		// Person types are fixed per role: "0" for the owner, "1" for the insured and "2" for the
		// policy holder. The owner is sent without a mobile number.
		ownerData.setCertNo(orderRoles.getOwnerCertNo());
		ownerData.setCertType(orderRoles.getOwnerCertType());
		ownerData.setName(orderRoles.getOwnerName());
		ownerData.setPersonType("0");

		// 保存被保险人信息
		CustomerDataDto insurantData = new CustomerDataDto();
		insurantData.setName(orderRoles.getInsuredName());
		insurantData.setCertType(orderRoles.getInsuredCertType());
		insurantData.setCertNo(orderRoles.getInsuredCertNo());
		insurantData.setMobile(orderRoles.getInsuredMobile());
		insurantData.setPersonType("1");

		// 保存投保人信息
		CustomerDataDto policyHolderData = new CustomerDataDto();
		policyHolderData.setMobile(orderRoles.getApplicantMobile());
		policyHolderData.setCertType(orderRoles.getApplicantCertType());
		policyHolderData.setCertNo(orderRoles.getApplicantCertNo());
		policyHolderData.setName(orderRoles.getApplicantName());
		policyHolderData.setPersonType("2");
		
		quotePriceReqDto.setOwnerData(ownerData);
		quotePriceReqDto.setInsurantData(insurantData);
		quotePriceReqDto.setPolicyHolderData(policyHolderData);
		return quotePriceReqDto;
	}

	/**
	 * 将政策对象,用户id,联系人信息表保存到订单表
	 * 
	 * @param policy
	 * @param userId
	 * @param orderRoles
	 * @return
	 */
	private AtinOrder saveLbOrder(AtinPolicy policy, Integer userId, AtinOrderRoles orderRoles,String originCode) {
		// The order starts submitted, unpaid and not shipped, with a random order number from
		// ServiceUtil.randomOrderSn. Its sumAmount, the amount written to the pay log, is the
		// lubor premium rather than the premium.
		AtinOrder lbOrder = new AtinOrder();
		lbOrder.setOriginCode(originCode);
		lbOrder.setType(ChannelConstants.WEBTYPE);
		lbOrder.setOrderSn(ServiceUtil.randomOrderSn());
		lbOrder.setOrderStatus(AtinOrder.ORDER_STATUS_SUBMIT);
		lbOrder.setPayStatus(AtinOrder.PAY_STATUS_UNPAID);
		lbOrder.setShippingStatus(AtinOrder.SHIP_STATUS_UN_SEND);
		lbOrder.setPremium(policy.getPremium());
		lbOrder.setMarketPremium(policy.getMarketPremium());
		lbOrder.setLuborPremium(policy.getLuborPremium());
		lbOrder.setLuborDiscount(policy.getLuborDiscount());
		lbOrder.setSumAmount(policy.getLuborPremium());
		lbOrder.setPolicyId(policy.getId());
		lbOrder.setOrderRolesId(orderRoles.getId());
		lbOrder.setUserId(userId);
		lbOrderMapper.insertSelective(lbOrder);

		// After copying the order's fields, the action's id is cleared so it does not reuse the
		// order's id.
		AtinOrderAction orderAction = new AtinOrderAction();
		orderAction.setOrderId(lbOrder.getId());
		BeanUtil.quickCopy(lbOrder, orderAction);
		orderAction.setId(null);
		orderAction.setActionUser(IndlConsts.ORDER_ACTION_USER);
		orderAction.setActionContent("用户下单");
		orderActionMapper.insertSelective(orderAction);

		// One unpaid pay log is written per order, carrying the order's sum amount.
		AtinPayLog payLog = new AtinPayLog();
		payLog.setOrderId(lbOrder.getId());
		payLog.setSumAmount(lbOrder.getSumAmount());
		payLog.setIsPaid(0);
		payLogMapper.insertSelective(payLog);

		return lbOrder;
	}

	/**
	 * 报价结果对象转保单对象
	 * 
	 * @param quotePriceResDto
	 * @param quotePriceReqDto
	 * @param quotationId
	 * @return
	 */
	private AtinPolicy saveQuotePriceResDtoToPolicy(QuotePriceResDto quotePriceResDto, QuotePriceReqDto quotePriceReqDto, Integer quotationId,String originCode) {
		// Mirrors saveQuotePriceResDtoToQuotation for the policy table, linked to the given
		// quotation id. It uses the same BigDecimal conversions, dates and lubor formula, but null
		// discounts are defaulted through NumberUtil.nullToZeroStr.
		AtinPolicy policy = new AtinPolicy();
		policy.setQuotationId(quotationId);
		policy.setChannel(ChannelConstants.CHANNEL);

		BeanUtil.quickCopy(quotePriceResDto, policy);

		policy.setSumTravelTax(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getSumTravelTax())));
		policy.setBenchmarkPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getBenchmarkPremium())));
		policy.setDiscount(ServiceUtil.getBigDecimal(NumberUtil.nullToZeroStr(quotePriceResDto.getDiscount())));
		policy.setPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getPremium())));

		policy.setTciPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getTciPremium())));
		policy.setVciPremium(ServiceUtil.getBigDecimal(String.valueOf(quotePriceResDto.getVciPremium())));

		policy.setTciDefaultStartDate(formatToDate(quotePriceResDto.getTciDefaultStartDate()));
		policy.setVciDefaultStartDate(formatToDate(quotePriceResDto.getVciDefaultStartDate()));

		policy.setTciStartDate(formatToDate(quotePriceResDto.getTciStartDate()));
		policy.setVciStartDate(formatToDate(quotePriceResDto.getVciStartDate()));
		policy.setQueryNo(quotePriceResDto.getQuoteNo());
		policy.setInsuStartDate(new Date());
		
		// Same formula as for quotations. For example, vciPremium 2000 with luborDiscount 0.1
		// gives 1800; adding tciPremium 665 and tax 0 gives 2465.
		BigDecimal luborDiscount = ServiceUtil.getLuborDiscount(policy.getInsuCom(), policy.getLicenseNo(),originCode);
		policy.setLuborDiscount(luborDiscount);
		BigDecimal luborPremium = policy.getVciPremium().multiply(new BigDecimal(1).subtract(luborDiscount));
		luborPremium = luborPremium.add(policy.getTciPremium()).add(policy.getSumTravelTax());
		luborPremium = luborPremium.setScale(0, BigDecimal.ROUND_HALF_UP);
		policy.setLuborPremium(luborPremium);
		policy.setMarketPremium(ServiceUtil.getMarketPremium(policy.getInsuCom(), policy.getLicenseNo(), policy.getPremium()));
		// Inserted before its coverages, which read policy.getId() afterwards.
		policyMapper.insertSelective(policy);

		List<AtinPolicyCoverage> policyCoverageList = new ArrayList<>();
		for (CoverageDataDto coverageDataDto : quotePriceResDto.getCoverageList()) {
			AtinPolicyCoverage policyCoverage = new AtinPolicyCoverage();
			BeanUtil.quickCopy(coverageDataDto, policyCoverage);
			policyCoverage.setReason(CommonUtil.isEmpty(coverageDataDto.getReason()) ? "" : coverageDataDto.getReason());
			policyCoverage.setQuantity(NumberUtil.nullToZero(coverageDataDto.getQuantity()));
			policyCoverage.setAmount(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getAmount()))));
			policyCoverage.setUnimount(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getUnitAmount()))));
			policyCoverage.setModelCode(CommonUtil.isNotEmpty(coverageDataDto.getModelCode()) ? new Integer(coverageDataDto.getModelCode()) : 0);
			policyCoverage.setPremium(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getPremium()))));
			policyCoverage.setDiscount(ServiceUtil.getBigDecimal(NumberUtil.nullToZeroStr(coverageDataDto.getDiscount())));
			policyCoverage.setBenchmarkPremium(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getBenchmarkPremium()))));
			policyCoverage.setPolicyId(policy.getId());
			policyCoverageList.add(policyCoverage);
		}

		// 首次进入报价页面没有N元免赔等,只有M险种,其他险种显示为0,后来计算第二次询价信息时将原有的0赋值
		List<CoverageDataDto> coverageDataDtoList = quotePriceReqDto.getCoverageDataDtoList();
		// Same override of amounts and unit amounts from the request coverages as for quotations.
		// With the loops in this order, the last matching request entry still wins for each
		// coverage.
		for (CoverageDataDto coverageDataDto : coverageDataDtoList) {
			for (AtinPolicyCoverage policyCoverage : policyCoverageList) {
				if (policyCoverage.getCoverageCode().equals(coverageDataDto.getCoverageCode())) {
					policyCoverage.setAmount(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getAmount()))));
					policyCoverage.setUnimount(ServiceUtil.getBigDecimal(String.valueOf(NumberUtil.nullToZero(coverageDataDto.getUnitAmount()))));
				}
			}
		}
		policyCoverageMapper.batchInsert(policyCoverageList);

		return policy;

	}

	/**
	 * Parses a yyyy-MM-dd string; used for every date taken from a quote response.
	 */
	private Date formatToDate(String dstr) {
		return DateUtil.parseDate(dstr, "yyyy-MM-dd");
	}

	@Override
	public Boolean isSupportInsuCom(String originCode, String insucom) {
		// The mapper receives insurer then origin, the reverse of this method's parameter order.
		// Any returned row means the insurer is supported.
		List<AtinOriginCity> insuComList = atinOriginCityMapper.getSupportInsuCom(insucom, originCode);
		if(insuComList == null || insuComList.size() < 1) {
			return false;
		}else {
			return true;
		}
		
	}

	@Override
	public Boolean isSupportCity(String insuCom, String originCode, String cityCode) {
		// Support means one matching row for city, origin and insurer, passed to the mapper in
		// that order.
		AtinOriginCity city = atinOriginCityMapper.getSupportCity(cityCode,originCode,insuCom);
		if(city != null) {
			return true;
		}else {
			return false;
		}
		
	}

}
