/*
 * CRUD service for origin-to-insurer links, plus a lookup of all the links belonging to one origin
 * code.
 */
package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.model.AtinOriginInsurer;

import java.util.List;

public interface OriginInsurerService extends BaseService<AtinOriginInsurer> {
    /**
     * 通过渠道号获得渠道支持的保险公司
     *
     * @param originCode
     * @return
     */
    List<AtinOriginInsurer> getAllByOriginCode(String originCode);
}
