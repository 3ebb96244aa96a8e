/*
 * Finds the AtinPayLog of one order id; BaseMapper supplies by-id CRUD.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinPayLog;

import org.apache.ibatis.annotations.Param;

public interface AtinPayLogMapper extends BaseMapper<AtinPayLog> {

    AtinPayLog getByOrderId(@Param("orderId") Integer orderId);
}
