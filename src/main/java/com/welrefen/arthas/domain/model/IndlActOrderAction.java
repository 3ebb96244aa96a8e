/*
 * Logs one action taken on an IndlActOrder: which order, what kind of action, who took it, when,
 * and the order's status at that moment. Keeping the status per action lets the log show the
 * order's states in sequence.
 */
package com.welrefen.arthas.domain.model;

import java.util.Date;

/**
 * 班牛订单操作日志: one action on an IndlActOrder.
 */
public class IndlActOrderAction {

    /** 主键 */
    private Integer id;

    /** 订单id */
    private Integer orderId;

    /** 操作时的订单状态 */
    private Integer orderStatus;

    /** 操作类型 */
    private Integer actionType;

    /** 操作人, IndlConsts.ORDER_ACTION_USER */
    private String actionUser;

    /** 操作时间 */
    private Date createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    /**
     * A snapshot taken when the action happens; later changes to the order's own orderStatus do
     * not alter it.
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public String getActionUser() {
        return actionUser;
    }

    public void setActionUser(String actionUser) {
        this.actionUser = actionUser;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
