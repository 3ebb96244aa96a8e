/*
 * CRUD service for origin third-party payment records, plus a call that returns all of them.
 */
package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.model.OriginThirdpay;

import java.util.List;

public interface OriginThirdpayService extends BaseService<OriginThirdpay> {

    /**
     * 获得所有的OriginThirdPay对象
     *
     * @return
     */
    List<OriginThirdpay> getAll();
}
