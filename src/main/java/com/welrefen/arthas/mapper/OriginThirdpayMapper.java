/*
 * Mapper for OriginThirdpay rows: the BaseMapper CRUD plus a getAll list query.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.OriginThirdpay;

import java.util.List;

public interface OriginThirdpayMapper extends BaseMapper<OriginThirdpay> {

    List<OriginThirdpay> getAll();
}
