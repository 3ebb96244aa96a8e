/*
 * Mapper for OpenInterface rows: the BaseMapper CRUD plus a getAll list query.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.OpenInterface;

import java.util.List;

public interface OpenInterfaceMapper extends BaseMapper<OpenInterface> {

    List<OpenInterface> getAll();
}
