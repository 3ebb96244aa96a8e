/*
 * Adds a batch insert of order actions, returning the affected row count, to BaseMapper's by-id
 * CRUD.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinOrderAction;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinOrderActionMapper extends BaseMapper<AtinOrderAction> {

    int batchInsert(@Param("list") List<AtinOrderAction> list);
}
