/*
 * CRUD service for per-origin interface settings. Its extra lookup returns the single config for a
 * given pair of origin code and interface id.
 */
package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.model.OriginInterfaceConfig;

public interface OriginInterfaceConfigService extends BaseService<OriginInterfaceConfig> {

    /**
     * 通过originCode渠道号和interfaceId接口ID查找是否以走Redis对象
     *
     * @param originCode
     * @param interfaceId
     * @return
     */
    OriginInterfaceConfig getConfigByOriginAndInterface(String originCode, Integer interfaceId);

}
