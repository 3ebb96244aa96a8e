/*
 * Extends the order model with its policy, which carries that policy's coverage list, and with the
 * order's roles. One order's full detail can then pass as a single object.
 */
package com.welrefen.arthas.domain.dto.atin;

import com.welrefen.arthas.domain.model.AtinOrder;
import com.welrefen.arthas.domain.model.AtinOrderRoles;

/**
 * 订单信息传输对象
 */
public class OrderInfoDto extends AtinOrder {

    /**
     * 获取保单信息及其险种信息
     */
    private PolicyDto policyDto; //保单信息

    /**
     * 获取订单角色信息：投保人、被保人等
     */
    private AtinOrderRoles orderRoles; //订单角色信息

    /**
     * No default value, so this returns null until setPolicyDto is called.
     */
    public PolicyDto getPolicyDto() {
        return policyDto;
    }

    public void setPolicyDto(PolicyDto policyDto) {
        this.policyDto = policyDto;
    }

    /**
     * Like policyDto, this is null until set.
     */
    public AtinOrderRoles getOrderRoles() {
        return orderRoles;
    }

    public void setOrderRoles(AtinOrderRoles orderRoles) {
        this.orderRoles = orderRoles;
    }

}
