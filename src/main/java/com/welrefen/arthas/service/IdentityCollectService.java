package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.dto.atin.api.JsonIdentityCollectResDto;
import com.welrefen.arthas.domain.model.AtinPolicy;

/**
 * Completes identity details for a quote, from the caller's JSON request and its origin code.
 */
public interface IdentityCollectService extends BaseService<AtinPolicy> {

    /**
     * 身份信息补全
     *
     * @param jsonParam  请求JSON
     * @param originCode 渠道号
     * @return
     */
    JsonIdentityCollectResDto identityCollect(String jsonParam, String originCode);
}
