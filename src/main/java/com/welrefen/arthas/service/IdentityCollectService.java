package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.dto.atin.api.JsonIdentityCollectResDto;
import com.welrefen.arthas.domain.model.AtinPolicy;

/**
 * Completes identity details for a policy, identified by internal policy number and plate number.
 */
public interface IdentityCollectService extends BaseService<AtinPolicy> {

    /**
     * 身份信息补全
     *
     * @param innerPlcyNo 保单号
     * @param licenseNo   车牌号
     * @return
     */
    JsonIdentityCollectResDto identityCollect(String innerPlcyNo, String licenseNo);
}
