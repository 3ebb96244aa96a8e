package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.dto.atin.PayCallBackResultDto;
import com.welrefen.arthas.domain.model.AtinPolicy;

/**
 * execute takes every callback field as a separate argument and returns a PayCallBackResultDto,
 * whose result flag defaults to false.
 */
public interface PayCallBackService extends BaseService<AtinPolicy> {

    /**
     * 获得CallBack所有的信息
     * @param innerPlcyNo
     * @param amount
     * @param payStatus
     * @param outChargeNo
     * @param chargeComCode
     * @param chargeComName
     * @param payTime
     * @param originCode
     * @return
     */
    PayCallBackResultDto execute(String innerPlcyNo, String amount, Integer payStatus, String outChargeNo, String chargeComCode, String chargeComName, String payTime, String originCode);
}
