/*
 * Runs identity collection for a motor insurance quote. The JSON request is turned into order
 * roles, preciseQuotePrice returns an order id, and that order's policy and coverages are read
 * back into the response. When the licence number passes ServiceUtil.isBJVehicle, a request
 * carrying the applicant's certificate number, name and mobile goes to the remote
 * IdentityCollectRService, and an error code of 3000 from it aborts the call. Money values are
 * divided by 100 to two decimals, from fen to yuan, before returning.
 */
package com.welrefen.arthas.service.impl.atin;

import com.alibaba.fastjson.JSONObject;
import com.welrefen.Tiny.exception.CommonException;
import com.welrefen.Tiny.util.BeanUtil;
import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.Tiny.util.JsonUtil;
import com.welrefen.Tiny.util.NumberUtil;
import com.welrefen.arthas.domain.dto.atin.api.CoverageResDto;
import com.welrefen.arthas.domain.dto.atin.api.JsonIdentityCollectReqDto;
import com.welrefen.arthas.domain.dto.atin.api.JsonIdentityCollectResDto;
import com.welrefen.arthas.domain.model.AtinOrder;
import com.welrefen.arthas.domain.model.AtinOrderRoles;
import com.welrefen.arthas.domain.model.AtinPolicy;
import com.welrefen.arthas.domain.model.AtinPolicyCoverage;
import com.welrefen.arthas.mapper.AtinOrderMapper;
import com.welrefen.arthas.mapper.AtinPolicyCoverageMapper;
import com.welrefen.arthas.mapper.AtinPolicyMapper;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.service.IdentityCollectService;
import com.welrefen.arthas.service.QuotationService;
import com.welrefen.arthas.service.common.ServiceUtil;
import com.welrefen.arthas.service.constant.AbbcConsts;
import com.welrefen.arthas.service.constant.ChannelConstants;
import com.welrefen.arthas.service.impl.BaseServiceImpl;
import com.welrefen.arthas.util.ErrorMessageUtil;
import com.welrefen.zeus.api.IdentityCollectRService;
import com.welrefen.zeus.dto.identityCollect.IdentityCollectReqDto;
import com.welrefen.zeus.dto.identityCollect.IdentityCollectResDto;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 个险身份证采集服务接口实现
 * 
 *
 */
@Service
public class IdentityCollectServiceImpl extends BaseServiceImpl<AtinPolicy> implements IdentityCollectService {

	private static final Logger log = LoggerFactory.getLogger(IdentityCollectServiceImpl.class);
	
	@Autowired
	private IdentityCollectRService identityCollectRService;

	@Autowired
	private QuotationService quotationService;
	
	@Autowired
	private AtinOrderMapper atinOrderMapper;
	
	@Autowired
	private AtinPolicyMapper atinPolicyMapper;
	
	@Autowired
	private AtinPolicyCoverageMapper atinPolicyCoverageMapper;
	
	/**
	 * Gives the inherited BaseServiceImpl the policy mapper, tying this service to AtinPolicy
	 * rows.
	 */
	@Override
	public BaseMapper<AtinPolicy> getBaseMapper() {
		return atinPolicyMapper;
	}
	
	/**
	 * 个险身份证采集服务接口实现
	 * 
	 *
	 */
	@Override
	public JsonIdentityCollectResDto identityCollect(String jsonParam, String originCode) {

		// Used only to read quoteNo; the same JSON is deserialized again into the role and request
		// DTOs below.
		JSONObject jsonObject = JsonUtil.getJSONObject(jsonParam);

		JsonIdentityCollectResDto jsonIdentityCollectResDto = new JsonIdentityCollectResDto();

		AtinOrderRoles orderRoles = new AtinOrderRoles();

		Integer orderId;
		// Only CommonException is caught. It is rethrown with the same code and a message passed
		// through ErrorMessageUtil.errorConvert, while other exceptions propagate unchanged.
		try {
			orderRoles = getAtinOrderRoles(jsonParam, orderRoles);

			// The returned order id drives every lookup below, so this call has to succeed before
			// the order, policy and coverages are read.
			orderId = quotationService.preciseQuotePrice(orderRoles, jsonObject.getString("quoteNo"), originCode);
		} catch (CommonException e) {
			throw new CommonException(e.getCode(), ErrorMessageUtil.errorConvert(e.getCode(), e.getMessage()));
		}
			AtinOrder atinOrder = atinOrderMapper.selectByPrimaryKey(orderId);
			jsonIdentityCollectResDto.setOrderSn(atinOrder.getOrderSn());
			AtinPolicy atinPolicy = atinPolicyMapper.selectByPrimaryKey(atinOrder.getPolicyId());
			List<AtinPolicyCoverage> atinPolicyCoverageList = atinPolicyCoverageMapper
					.getCoverageList(atinOrder.getPolicyId());
			List<CoverageResDto> coverages = new ArrayList<>();
			// Each coverage is bean-copied first; then isDeductibleChoice, isApprove (as text) and
			// the money fields are set explicitly.
			for (AtinPolicyCoverage atinPolicyCoverage : atinPolicyCoverageList) {
				CoverageResDto coverageDataDto = new CoverageResDto();
				BeanUtil.quickCopy(atinPolicyCoverage, coverageDataDto);
				coverageDataDto.setIsDeductibleChoice(atinPolicyCoverage.getIsDeductibleChoice());
				coverageDataDto.setIsApprove(String.valueOf(atinPolicyCoverage.getIsApprove()));
				// Converts the amount from fen to yuan with two decimals; for example, 150000
				// gives 1500.00. A null amount is left as copied.
				if (atinPolicyCoverage.getAmount() != null) {
					coverageDataDto.setAmount(
							NumberUtil.divide(String.valueOf(atinPolicyCoverage.getAmount()), "100", 2));
				}
				// A zero unimount or premium skips the conversion, so those fields keep what
				// quickCopy set.
				if (atinPolicyCoverage.getUnimount().intValue() != 0) {
					coverageDataDto.setUnimount(NumberUtil
							.divide(String.valueOf(atinPolicyCoverage.getUnimount()), "100", 2));
				}
				if (atinPolicyCoverage.getPremium().intValue() != 0) {
					coverageDataDto.setPremium(NumberUtil
							.divide(String.valueOf(atinPolicyCoverage.getPremium()), "100", 2));
				}
				
				coverages.add(coverageDataDto);
			}
			jsonIdentityCollectResDto.setCoverages(coverages);

			// The bulk copy runs before the explicit setters on the next line, so quoteNo and
			// originDiscount end up with the values from those setters.
			BeanUtil.adviceCopy(atinPolicy, jsonIdentityCollectResDto);
			jsonIdentityCollectResDto = getJsonIdentityCollectResDto(atinPolicy, jsonIdentityCollectResDto);
			IdentityCollectReqDto identityCollectReqDto = new IdentityCollectReqDto();
			// Fields from the request JSON are set first; then the applicant's certificate number,
			// name and mobile from the roles overwrite them.
			identityCollectReqDto = identityCollectReqDto(identityCollectReqDto, jsonParam);
			identityCollectReqDto = getJsonIdentityCollectReqDto(orderRoles, identityCollectReqDto,
					atinPolicy.getLicenseNo());

			// Licence numbers rejected by isBJVehicle skip the remote call entirely, and the
			// response is still returned.
			if (ServiceUtil.isBJVehicle(atinPolicy.getLicenseNo())) {

				identityCollectReqDto.setPartner(ChannelConstants.PARTNER);
				identityCollectReqDto.setInsuCom(atinPolicy.getInsuCom());
				identityCollectReqDto.setCityCode(ServiceUtil.getCityCodeByLicenseNo(atinPolicy.getLicenseNo()));

				IdentityCollectResDto identityCollectResDto = identityCollectRService
						.identityCollect(identityCollectReqDto);
				// Only code 3000 stops the flow; any other error code from the remote service is
				// ignored and the response is returned.
				if (identityCollectResDto.getErrCode() == AbbcConsts.ERROR_CODE) {
					throw new CommonException(identityCollectResDto.getErrCode(), ErrorMessageUtil
							.errorConvert(identityCollectResDto.getErrCode(), identityCollectResDto.getErrMsg()));
				}
			}
		log.info("jsonIdentityCollectResDto.getPremium()" + jsonIdentityCollectResDto.getPremium());
		// 所有金额从分转元
		if (CommonUtil.isNotEmpty(jsonIdentityCollectResDto.getPremium())) {
			jsonIdentityCollectResDto.setPremium(
					NumberUtil.divide(jsonIdentityCollectResDto.getPremium(), "100", 2));
		}
		if (CommonUtil.isNotEmpty(jsonIdentityCollectResDto.getVciPremium())) {
			jsonIdentityCollectResDto.setVciPremium(
					NumberUtil.divide(jsonIdentityCollectResDto.getVciPremium(), "100", 2));
		}
		if (CommonUtil.isNotEmpty(jsonIdentityCollectResDto.getTciPremium())) {
			jsonIdentityCollectResDto.setTciPremium(
					NumberUtil.divide(jsonIdentityCollectResDto.getTciPremium(), "100", 2));
		}
		if (CommonUtil.isNotEmpty(jsonIdentityCollectResDto.getLuborPremium())) {
			jsonIdentityCollectResDto.setLuborPremium(
					NumberUtil.divide(jsonIdentityCollectResDto.getLuborPremium(), "100", 2));
		}
		if (CommonUtil.isNotEmpty(jsonIdentityCollectResDto.getSumTravelTax())) {
			jsonIdentityCollectResDto.setSumTravelTax(
					NumberUtil.divide(jsonIdentityCollectResDto.getSumTravelTax(), "100", 2));
		}
		return jsonIdentityCollectResDto;
	}

	/**
	 * Deserializes the request JSON into JsonIdentityCollectReqDto, bean-copies its matching
	 * properties onto the given roles object, and returns that object.
	 */
	private AtinOrderRoles getAtinOrderRoles(String jsonParam, AtinOrderRoles orderRoles) {
		JsonIdentityCollectReqDto jsonIdentityCollectReqDto = JsonUtil.jsonToBean(jsonParam,
				JsonIdentityCollectReqDto.class);
		BeanUtil.quickCopy(jsonIdentityCollectReqDto, orderRoles);
		return orderRoles;
	}

	/**
	 * Copies the applicant's certificate number, name and mobile from the roles onto the remote
	 * request.
	 */
	private IdentityCollectReqDto getJsonIdentityCollectReqDto(AtinOrderRoles orderRoles,
			IdentityCollectReqDto identityCollectReqDto, String queryNo) {

		identityCollectReqDto.setCertNo(orderRoles.getApplicantCertNo());
		identityCollectReqDto.setName(orderRoles.getApplicantName());
		identityCollectReqDto.setMobile(orderRoles.getApplicantMobile());

		return identityCollectReqDto;
	}

	/**
	 * Sets quoteNo from the policy's queryNo and originDiscount from luborDiscount as text,
	 * overriding anything the bulk copy wrote.
	 */
	private JsonIdentityCollectResDto getJsonIdentityCollectResDto(AtinPolicy atinPolicy,
			JsonIdentityCollectResDto jsonIdentityCollectResDto) {

		jsonIdentityCollectResDto.setQuoteNo(atinPolicy.getQueryNo());

		jsonIdentityCollectResDto.setOriginDiscount(atinPolicy.getLuborDiscount().toString());

		return jsonIdentityCollectResDto;

	}

	/**
	 * Builds the remote request from the same JSON by bean copy and always sets the channel to
	 * CHANNEL_ARTHAS.
	 */
	public IdentityCollectReqDto identityCollectReqDto(IdentityCollectReqDto identityCollectReqDto, String jsonParam) {
		JsonIdentityCollectReqDto jsonIdentityCollectReqDto = JsonUtil.jsonToBean(jsonParam,
				JsonIdentityCollectReqDto.class);

		BeanUtil.quickCopy(jsonIdentityCollectReqDto, identityCollectReqDto);
		identityCollectReqDto.setChannel(AbbcConsts.CHANNEL_ARTHAS);

		return identityCollectReqDto;

	}

}
