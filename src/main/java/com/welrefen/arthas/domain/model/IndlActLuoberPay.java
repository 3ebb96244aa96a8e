/*
 * Records one payment against an IndlActOrder, linked by orderId, with its serial number, amount,
 * status and creation time. Nothing in the class limits how many payments share one orderId.
 */
package com.welrefen.arthas.domain.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 班牛支付: the user's payment for an IndlActOrder.
 */
public class IndlActLuoberPay {

    /** 主键 */
    private Integer id;

    /** 订单id */
    private Integer orderId;

    /** 支付流水号 */
    private String payNo;

    /** 支付金额 (分) */
    private BigDecimal payAmount;

    /** 支付状态, IndlConsts.PAY_STATUS_* */
    private Integer payStatus;

    /** 创建时间 */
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

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    /**
     * By the field note the amount is in fen, so 12.50 yuan is stored as 1250. BigDecimal keeps it
     * exact, but equals treats 1250 and 1250.00 as different because their scales differ.
     */
    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
