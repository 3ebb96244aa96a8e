package com.welrefen.arthas.service;

import com.alibaba.fastjson.JSONObject;
import com.welrefen.arthas.domain.dto.indl.JsonIndividualAccountResDto;
import com.welrefen.arthas.domain.model.IndlAccount;
import com.welrefen.arthas.domain.model.IndlActLuoberPay;
import com.welrefen.arthas.domain.model.IndlActOrder;
import com.welrefen.arthas.domain.model.IndlActOrderAction;
import com.welrefen.zeus.dto.individualAccount.IndividualAccountReqDto;
import com.welrefen.zeus.dto.individualAccount.IndividualAccountResDto;

/**
 * Follow-up account flow: getIndividualAccount adds details to a request from JSON and
 * getIndividualAccountResDto sends it. The converter methods map the request and the response into
 * account, order, action and pay records, which the insert methods save. Each converter takes the
 * target object as a parameter and returns the filled result.
 */
public interface IndividualAccountService extends BaseService<IndlAccount> {

    /**
     * 发送跟进请求
     *
     * @param individualAccountReqDto
     * @return
     */
    IndividualAccountResDto getIndividualAccountResDto(IndividualAccountReqDto individualAccountReqDto);

    /**
     * 为请求参数添加相关信息
     *
     * @param reqDto
     * @param jsonObject
     * @return
     */
    IndividualAccountReqDto getIndividualAccount(IndividualAccountReqDto reqDto, JSONObject jsonObject);

    /**
     * 保存请求信息
     * 班牛账户
     *
     * @param account
     * @return
     */
    int insertIndlAccount(IndlAccount account);

    /**
     * 班牛订单请求信息
     *
     * @param indlActOrder
     * @return
     */
    int insertIndlActOrder(IndlActOrder indlActOrder);

    /**
     * 接触动作请求信息
     *
     * @param action
     * @return
     */
    int insertOrderAction(IndlActOrderAction action);

    /**
     * 班牛支付请求信息
     *
     * @param pay
     * @return
     */
    int insertLuoPay(IndlActLuoberPay pay);

    /**
     * Fills the given JSON response DTO from an IndlAccount and returns it for the caller to send.
     */
    JsonIndividualAccountResDto setJson(JsonIndividualAccountResDto individualAccountResDto, IndlAccount indlAccount);

    /**
     * 请求信息转化为班牛账户
     *
     * @param request
     * @param account
     * @return
     */
    IndlAccount getAndlAccountByIndividualAccountReqDto(IndividualAccountReqDto request, IndlAccount account);

    /**
     * 请求信息转化为班牛订单
     *
     * @param request
     * @param order
     * @param status
     * @return
     */
    IndlActOrder getIndlActOrderByIndividualAccountReqDto(IndividualAccountReqDto request, IndlActOrder order, Integer status);

    /**
     * 回复信息转化为班牛订单
     *
     * @param response
     * @param order
     * @return
     */
    IndlActOrder getOrderBygetIndlActOrderByIndividualAccountResDto(IndividualAccountResDto response, IndlActOrder order);

    /**
     * 订单action
     * 记录下单动作
     *
     * @param action
     * @param actType
     * @param order
     * @return
     */
    IndlActOrderAction initOrderAction(IndlActOrderAction action, int actType, IndlActOrder order);

    /**
     * 返回结果转化为班牛支付
     *
     * @param pay
     * @param order
     * @param request
     * @return
     */
    IndlActLuoberPay getLuoberPay(IndlActLuoberPay pay, IndlActOrder order, IndividualAccountReqDto request);


}
