/*
 * Records the payment state of one order in a mutable bean: the amounts due and paid, a paid flag,
 * the pay time, the transaction numbers, the charge company, and the status and result codes.
 * Every field starts null and each setter stores its value as given, so the amounts, the flag and
 * the codes are not kept consistent with each other here.
 */
package com.welrefen.arthas.domain.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付记录, one per order
 */
public class AtinPayLog {

    /** 主键 */
    private Integer id;

    /** 订单id */
    private Integer orderId;

    /** 应付金额 (分) */
    private BigDecimal sumAmount;

    /** 实付金额 (分) */
    private BigDecimal payAmount;

    /** 是否已付 1 是 0 否 */
    private Integer isPaid;

    /** 支付时间 */
    private Date payTime;

    /** 交易订单号 */
    private String chargeNo;

    /** 外部订单号 */
    private String outChargeNo;

    /** 交费公司代码 */
    private String chargeComCode;

    /** 交费公司名称 */
    private String chargeComName;

    /** 交易状态 ACH 成功 NCH 失败 */
    private String chargeStatus;

    /** 交易结果 Y/N */
    private String chargeResult;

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

    public BigDecimal getSumAmount() {
        return sumAmount;
    }

    /**
     * Amounts are in 分 per the field comments, so a stored 12345 means 123.45 元; movePointLeft(2)
     * gives 123.45 without any rounding.
     */
    public void setSumAmount(BigDecimal sumAmount) {
        this.sumAmount = sumAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public Integer getIsPaid() {
        return isPaid;
    }

    /**
     * isPaid is a boxed Integer, so an unset record returns null, and unboxing it, as in
     * getIsPaid() == 1, throws NullPointerException; Integer.valueOf(1).equals(getIsPaid()) avoids
     * that.
     */
    public void setIsPaid(Integer isPaid) {
        this.isPaid = isPaid;
    }

    public Date getPayTime() {
        return payTime;
    }

    /**
     * payTime keeps the caller's Date object, not a copy, so changing that object later changes
     * the stored time.
     */
    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public String getChargeNo() {
        return chargeNo;
    }

    public void setChargeNo(String chargeNo) {
        this.chargeNo = chargeNo;
    }

    public String getOutChargeNo() {
        return outChargeNo;
    }

    public void setOutChargeNo(String outChargeNo) {
        this.outChargeNo = outChargeNo;
    }

    public String getChargeComCode() {
        return chargeComCode;
    }

    public void setChargeComCode(String chargeComCode) {
        this.chargeComCode = chargeComCode;
    }

    public String getChargeComName() {
        return chargeComName;
    }

    public void setChargeComName(String chargeComName) {
        this.chargeComName = chargeComName;
    }

    public String getChargeStatus() {
        return chargeStatus;
    }

    /**
     * chargeStatus and chargeResult are set separately, and setting one does not set the other.
     */
    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getChargeResult() {
        return chargeResult;
    }

    public void setChargeResult(String chargeResult) {
        this.chargeResult = chargeResult;
    }
}
