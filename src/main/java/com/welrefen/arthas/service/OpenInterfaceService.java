/*
 * CRUD service for open interface records, plus one call that returns all of them.
 */
package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.model.OpenInterface;

import java.util.List;

public interface OpenInterfaceService extends BaseService<OpenInterface> {

    /**
     * 获得所有的
     *
     * @return
     */
    List<OpenInterface> getAll();
}
