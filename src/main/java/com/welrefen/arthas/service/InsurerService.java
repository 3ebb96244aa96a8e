/*
 * CRUD service for insurer records, plus one call that returns every insurer.
 */
package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.model.AtinInsurer;

import java.util.List;

public interface InsurerService extends BaseService<AtinInsurer> {
    /**
     * 获得所有的保险公司信息
     *
     * @return
     */
    List<AtinInsurer> getAll();

}
