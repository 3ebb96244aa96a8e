/*
 * Holds one order action record as a mutable bean: a no-argument constructor, private fields that
 * all start null, and a getter and setter for each field with no checks or logic between them. The
 * three status snapshots are plain Integer codes whose meanings are not defined here. createTime
 * is kept as the caller's own Date object.
 */
package com.welrefen.arthas.domain.model;

import java.util.Date;

/**
 * 订单操作记录: the order's statuses at the time of the action
 */
public class AtinOrderAction {

    /** 主键 */
    private Integer id;

    /** 订单id */
    private Integer orderId;

    /** 订单状态 */
    private Integer orderStatus;

    /** 支付状态 */
    private Integer payStatus;

    /** 配送状态 */
    private Integer shippingStatus;

    /** 操作人 */
    private String actionUser;

    /** 操作内容 */
    private String actionContent;

    /** 备注 */
    private String actionNote;

    /** 操作时间 */
    private Date createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * orderId and id are boxed Integers, and == on two Integer objects compares identity, which
     * only matches reliably for values from -128 to 127, so compare ids with equals.
     */
    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(Integer shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public String getActionUser() {
        return actionUser;
    }

    public void setActionUser(String actionUser) {
        this.actionUser = actionUser;
    }

    public String getActionContent() {
        return actionContent;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

    public String getActionNote() {
        return actionNote;
    }

    public void setActionNote(String actionNote) {
        this.actionNote = actionNote;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the given Date reference itself, not a copy, so a later setTime on the caller's
     * object changes this record too, and getCreateTime hands back that same object.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
