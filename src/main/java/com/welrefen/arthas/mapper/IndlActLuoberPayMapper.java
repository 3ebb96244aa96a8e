/*
 * Mapper for IndlActLuoberPay payment rows; only the generic BaseMapper CRUD.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.IndlActLuoberPay;

public interface IndlActLuoberPayMapper extends BaseMapper<IndlActLuoberPay> {
}
