/*
 * Service for insurer-supported city records, adding a sync step to basic id-based CRUD.
 */
package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.model.AtinInsurerCity;

public interface InsuComCityService extends BaseService<AtinInsurerCity> {
    /**
     * 保险公司支持的城市信息同步
     */
    void syncInsuComCity();
}
