package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.model.OriginUser;

/**
 * A user is identified by origin code plus the origin's own unique id, or by uuid alone; the third
 * lookup uses origin code only.
 */
public interface OriginUserService extends BaseService<OriginUser> {
    /**
     * 通过渠道代码和渠道上的userId查询
     *
     * @param originCode
     * @param uniqueId
     * @return
     */
    OriginUser getOriginByCodeAndUniqueId(String originCode, String uniqueId);

    /**
     * 通过UUID查找原始用户信息
     *
     * @param uuid
     * @return
     */
    OriginUser getOriginUserByUuid(String uuid);

    /**
     * 通过OriginCode查询渠道用户
     *
     * @param originCode
     * @return
     */
    OriginUser getOriginUserByOriginCode(String originCode);



}
