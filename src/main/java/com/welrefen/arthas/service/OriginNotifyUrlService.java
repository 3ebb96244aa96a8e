/*
 * CRUD service for origin notification addresses. One lookup returns the address string for an
 * origin code and type, and another returns every record.
 */
package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.model.OriginNotifyUrl;

import java.util.List;

public interface OriginNotifyUrlService extends BaseService<OriginNotifyUrl> {

    /**
     * 通过渠道号和接口类型获得响应的通知地址
     *
     * @param originCode
     * @param type
     * @return
     */
    String getByCodeAndType(String originCode, String type);

    /**
     * 获得所有的OriginNotifyUrl
     *
     * @return
     */
    List<OriginNotifyUrl> getAll();
}
