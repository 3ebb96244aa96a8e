/*
 * Holds one order for a person-insurance product: which product, whether it was bought as a
 * deposit or outright, how much has been paid, its order and pay status, and the order number the
 * gateway returned. IndlActLuoberPay and IndlActOrderAction both point back to it through their
 * orderId.
 */
package com.welrefen.arthas.domain.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 班牛订单: the order of a follow-up request and the gateway's answer to it.
 */
public class IndlActOrder {

    /** 主键 */
    private Integer id;

    /** 人身险产品编码 */
    private String productCode;

    /** 产品类型: IndlConsts.PURCHASEFLAG_HANDSEL (定金) or PURCHASEFLAG_BUY */
    private Integer purchaseFlag;

    /** 已付金额 (分) */
    private BigDecimal sumAmount;

    /** 订单状态, IndlConsts.ORDER_STATUS_* */
    private Integer orderStatus;

    /** 支付状态, IndlConsts.PAY_STATUS_* */
    private Integer payStatus;

    /** 网关返回的订单号 */
    private String orderNo;

    /** 创建时间 */
    private Date createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public Integer getPurchaseFlag() {
        return purchaseFlag;
    }

    /**
     * Takes one of the two purchase flags in the field note, a deposit or a full purchase; any
     * other Integer passes unchecked.
     */
    public void setPurchaseFlag(Integer purchaseFlag) {
        this.purchaseFlag = purchaseFlag;
    }

    public BigDecimal getSumAmount() {
        return sumAmount;
    }

    /**
     * The total paid so far in fen; for example, payments of 500 and 1500 give 2000. Keeping it
     * equal to the payments' sum is left to the caller.
     */
    public void setSumAmount(BigDecimal sumAmount) {
        this.sumAmount = sumAmount;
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

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * This number comes from the gateway and is separate from id, which is the local key.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
