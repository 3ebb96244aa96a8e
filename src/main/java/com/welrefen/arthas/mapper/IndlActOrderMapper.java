/*
 * Mapper for individual-account order rows; only the generic BaseMapper CRUD.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.IndlActOrder;

public interface IndlActOrderMapper extends BaseMapper<IndlActOrder> {
}
