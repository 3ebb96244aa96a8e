/*
 * Service that answers policy status queries by inner policy number with an API response object,
 * on top of basic policy CRUD.
 */
package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.dto.atin.api.JsonPolicyStatusResDto;
import com.welrefen.arthas.domain.model.AtinPolicy;

public interface PolicyStatusService extends BaseService<AtinPolicy> {
    /**
     * 查询保单状态
     * @param innerPlcyNo
     * @return
     */
    JsonPolicyStatusResDto policyStatus(String innerPlcyNo);

}
