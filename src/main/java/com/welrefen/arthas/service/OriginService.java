/*
 * CRUD service for origin records, with a lookup of one origin by its code and a call that returns
 * all of them.
 */
package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.model.Origin;

import java.util.List;

public interface OriginService extends BaseService<Origin> {

    /**
     * 通过渠道代码获得Origin对象
     *
     * @param originCode
     * @return
     */
    Origin getOriginByCode(String originCode);

    /**
     * 获得所有的Origin对象
     *
     * @return
     */
    List<Origin> getAll();
}
