/*
 * Builds and stores the records of an individual-account request. The request DTO is filled from
 * JSON and fixed holder constants, then sent to the remote IndividualAccountRService. Its values
 * and the reply are copied into an account, an order, an order action and a payment, and each has
 * its own mapper insert. The get, set and init builder methods only fill and return the object the
 * caller passes in; none of them saves it. initOrderAction and getLuoberPay read order.getId(), so
 * the order has to be inserted before them. The reply has to be applied to the order before the
 * action is built, because the action copies the order's status.
 */
package com.welrefen.arthas.service.impl.atin;

import com.alibaba.fastjson.JSONObject;
import com.welrefen.Tiny.util.BeanUtil;
import com.welrefen.arthas.domain.dto.indl.JsonIndividualAccountResDto;
import com.welrefen.arthas.domain.model.IndlAccount;
import com.welrefen.arthas.domain.model.IndlActLuoberPay;
import com.welrefen.arthas.domain.model.IndlActOrder;
import com.welrefen.arthas.domain.model.IndlActOrderAction;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.mapper.IndlAccountMapper;
import com.welrefen.arthas.mapper.IndlActLuoberPayMapper;
import com.welrefen.arthas.mapper.IndlActOrderActionMapper;
import com.welrefen.arthas.mapper.IndlActOrderMapper;
import com.welrefen.arthas.service.IndividualAccountService;
import com.welrefen.arthas.service.constant.IndlConsts;
import com.welrefen.arthas.service.impl.BaseServiceImpl;
import com.welrefen.zeus.api.IndividualAccountRService;
import com.welrefen.zeus.dto.individualAccount.IndividualAccountReqDto;
import com.welrefen.zeus.dto.individualAccount.IndividualAccountResDto;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 班牛跟进: individual-account requests, their orders, actions and payments.
 */
@Service
public class IndividualAccountServiceImpl extends BaseServiceImpl<IndlAccount> implements IndividualAccountService {

    /**
     * Serves the inherited by-id CRUD through getBaseMapper, and insertIndlAccount.
     */
    @Autowired
    private IndlAccountMapper accountMapper;

    @Autowired
    private IndlActOrderMapper orderMapper;

    @Autowired
    private IndlActOrderActionMapper orderActionMapper;

    @Autowired
    private IndlActLuoberPayMapper luoberPayMapper;

    /**
     * Remote gateway that receives the filled request; used only by getIndividualAccountResDto.
     */
    @Autowired
    private IndividualAccountRService individualAccountRService;

    @Override
    public BaseMapper<IndlAccount> getBaseMapper() {
        return accountMapper;
    }

    @Override
    public IndividualAccountResDto getIndividualAccountResDto(IndividualAccountReqDto individualAccountReqDto) {
        // Passes the request straight to the remote service; no local row is written here.
        return individualAccountRService.individualAccount(individualAccountReqDto);
    }

    /**
     * Copies the JSON's same-named keys onto the request (absent keys keep the request's values),
     * then sets the fixed holder of IndlConsts.
     */
    @Override
    public IndividualAccountReqDto getIndividualAccount(IndividualAccountReqDto reqDto, JSONObject jsonObject) {
        BeanUtil.quickCopy(jsonObject.toJavaObject(IndividualAccountReqDto.class), reqDto);
        // The holder fields are set after the copy, so any holder values in the JSON are always
        // replaced by the IndlConsts values.
        reqDto.setHolderName(IndlConsts.HOLDER_NAME);
        reqDto.setHolderCertType(IndlConsts.HOLDER_CERT_TYPE);
        reqDto.setHolderCertCode(IndlConsts.HOLDER_CERT_CODE);
        reqDto.setHolderTel(IndlConsts.HOLDER_TEL);
        reqDto.setHolderEmail(IndlConsts.HOLDER_EMAIL);
        reqDto.setHolderAddress(IndlConsts.HOLDER_ADDRESS);
        return reqDto;
    }

    @Override
    public int insertIndlAccount(IndlAccount account) {
        return accountMapper.insertSelective(account);
    }

    @Override
    public int insertIndlActOrder(IndlActOrder indlActOrder) {
        return orderMapper.insertSelective(indlActOrder);
    }

    @Override
    public int insertOrderAction(IndlActOrderAction action) {
        return orderActionMapper.insertSelective(action);
    }

    @Override
    public int insertLuoPay(IndlActLuoberPay pay) {
        return luoberPayMapper.insertSelective(pay);
    }

    @Override
    public JsonIndividualAccountResDto setJson(JsonIndividualAccountResDto individualAccountResDto, IndlAccount indlAccount) {
        // The account id is null unless the account was inserted before this call.
        individualAccountResDto.setAccountId(indlAccount.getId());
        individualAccountResDto.setName(indlAccount.getName());
        individualAccountResDto.setMobile(indlAccount.getMobile());
        return individualAccountResDto;
    }

    @Override
    public IndlAccount getAndlAccountByIndividualAccountReqDto(IndividualAccountReqDto request, IndlAccount account) {
        account.setName(request.getName());
        account.setMobile(request.getMobile());
        account.setCertCode(request.getCertCode());
        // Only these four fields are set; the id is left for the insert to fill.
        account.setCreateTime(new Date());
        return account;
    }

    /**
     * The request reports a purchase the user has paid (a deposit or the full amount), so the
     * order starts as paid with the status the caller gives.
     */
    @Override
    public IndlActOrder getIndlActOrderByIndividualAccountReqDto(IndividualAccountReqDto request, IndlActOrder order, Integer status) {
        order.setProductCode(request.getProductCode());
        order.setPurchaseFlag(request.getPurchaseFlag());
        order.setSumAmount(request.getAmount());
        // The caller's status may later be overwritten with ORDER_STATUS_SUBMIT_FAILURE by
        // getOrderBygetIndlActOrderByIndividualAccountResDto.
        order.setOrderStatus(status);
        order.setPayStatus(IndlConsts.PAY_STATUS_PAID);
        order.setCreateTime(new Date());
        return order;
    }

    /**
     * Takes the gateway's order number; a non-zero errCode marks the order as failed to submit.
     */
    @Override
    public IndlActOrder getOrderBygetIndlActOrderByIndividualAccountResDto(IndividualAccountResDto response, IndlActOrder order) {
        // The order number is copied even when the reply reports an error.
        order.setOrderNo(response.getOrderNo());
        // On errCode 0 the status set from the request is kept; any other code overwrites it.
        if (response.getErrCode() != 0) {
            order.setOrderStatus(IndlConsts.ORDER_STATUS_SUBMIT_FAILURE);
        }
        return order;
    }

    @Override
    public IndlActOrderAction initOrderAction(IndlActOrderAction action, int actType, IndlActOrder order) {
        // Copies the order's id and its current status, so the order must already be inserted and
        // have the reply applied; otherwise the action records a null id or the pre-reply status.
        action.setOrderId(order.getId());
        action.setOrderStatus(order.getOrderStatus());
        action.setActionType(actType);
        action.setActionUser(IndlConsts.ORDER_ACTION_USER);
        action.setCreateTime(new Date());
        return action;
    }

    @Override
    public IndlActLuoberPay getLuoberPay(IndlActLuoberPay pay, IndlActOrder order, IndividualAccountReqDto request) {
        pay.setOrderId(order.getId());
        pay.setPayNo(request.getPayNo());
        // Amount and pay status come from the order rather than the request, so the order must
        // already hold them from getIndlActOrderByIndividualAccountReqDto; the pay number is the
        // only value read from the request.
        pay.setPayAmount(order.getSumAmount());
        pay.setPayStatus(order.getPayStatus());
        pay.setCreateTime(new Date());
        return pay;
    }
}
