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
     * @param outChargeNo
     * @param totalFee
     * @param chargeComCode
     * @param chargeNo
     * @param insuCom
     * @param originCode
     * @param cityCode
     * @return
     */
    PayCallBackResultDto execute(String innerPlcyNo, String outChargeNo, Integer totalFee, String chargeComCode, String chargeNo, String insuCom, String originCode, String cityCode);
}
