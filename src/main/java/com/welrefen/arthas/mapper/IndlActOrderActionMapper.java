/*
 * Mapper for individual-account order action rows; only the generic BaseMapper CRUD.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.IndlActOrderAction;

public interface IndlActOrderActionMapper extends BaseMapper<IndlActOrderAction> {
}
