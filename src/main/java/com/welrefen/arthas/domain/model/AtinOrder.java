/*
 * An insurance order row linking a channel user, a policy and the order's people, with status, pay
 * and ship codes and amounts in fen. ORDER_STATUS_* runs 0 submitted, 1 underwritten and awaiting
 * payment, 2 user paid, 6 paid to the insurer, then 10 cancelled, 11 timed out, and 12 revoked
 * after a new order for the same car is underwritten. PAY_STATUS_* is 0 unpaid, 1 user paid, 2
 * paid to the insurer, and SHIP_STATUS_UN_SEND is 0.
 */
package com.welrefen.arthas.domain.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 车险订单
 */
public class AtinOrder {

    /** 订单状态: 已提交 (下单, 未核保) */
    public static final Integer ORDER_STATUS_SUBMIT = 0;

    /** 订单状态: 核保成功, 待付款 */
    public static final Integer ORDER_STATUS_SUBMIT_SUCCESS = 1;

    /** 订单状态: 用户已付款 */
    public static final Integer ORDER_STATUS_USER_PAID = 2;

    /** 订单状态: 已向保险公司付款 (3-5 are the insurer's exception states, 7-9 IndlConsts) */
    public static final Integer ORDER_STATUS_LUOBO_PAID = 6;

    /** 订单状态: 用户取消 */
    public static final Integer ORDER_STATUS_CANCEL = 10;

    /** 订单状态: 超时关闭 */
    public static final Integer ORDER_STATUS_TIMEOUT = 11;

    /** 订单状态: 同车新单核保成功后撤销 */
    public static final Integer ORDER_STATUS_REVOKE = 12;

    /** 支付状态: 未付款 (IndlConsts) */
    public static final Integer PAY_STATUS_UNPAID = 0;

    /** 支付状态: 用户已付款 */
    public static final Integer PAY_STATUS_PAID = 1;

    /** 支付状态: 已付款给保险公司 */
    public static final Integer PAY_STATUS_PAY_INSURE = 2;

    /** 配送状态: 未寄送 */
    public static final Integer SHIP_STATUS_UN_SEND = 0;

    /** 主键 */
    private Integer id;

    /** 订单编号 */
    private String orderSn;

    /** 渠道用户id (origin_user.id), null for API orders */
    private Integer userId;

    /** 渠道代码 */
    private String originCode;

    /** 来源类型, ChannelConstants.WEBTYPE */
    private Integer type;

    /** 保单id */
    private Integer policyId;

    /** 订单角色id */
    private Integer orderRolesId;

    /** 订单状态 ORDER_STATUS_* */
    private Integer orderStatus;

    /** 支付状态 PAY_STATUS_* */
    private Integer payStatus;

    /** 配送状态 SHIP_STATUS_* */
    private Integer shippingStatus;

    /** 保费 (分) */
    private BigDecimal premium;

    /** 市场价保费 (分) */
    private BigDecimal marketPremium;

    /** 优惠后保费 (分) */
    private BigDecimal luborPremium;

    /** 商业险优惠折扣 */
    private BigDecimal luborDiscount;

    /** 应付金额 (分) */
    private BigDecimal sumAmount;

    /** 创建时间 (database default) */
    private Date createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    /**
     * The origin_user.id of the channel user. It is null for orders placed through the API, so
     * code that reads it must handle null.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    /**
     * type holds a ChannelConstants.WEBTYPE value for the order's source.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * policyId and orderRolesId point at the policy row and the order roles row; the order does
     * not copy their fields.
     */
    public Integer getPolicyId() {
        return policyId;
    }

    public void setPolicyId(Integer policyId) {
        this.policyId = policyId;
    }

    public Integer getOrderRolesId() {
        return orderRolesId;
    }

    public void setOrderRolesId(Integer orderRolesId) {
        this.orderRolesId = orderRolesId;
    }

    /**
     * A boxed Integer, so compare it with ORDER_STATUS_* through equals. For example,
     * ORDER_STATUS_CANCEL.equals(getOrderStatus()) returns false instead of throwing when the
     * status is null.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * A PAY_STATUS_* code, held in a field separate from orderStatus.
     */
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

    /**
     * All amounts are fen in BigDecimal, so 356000 means 3560 yuan. Divide by 100 to get the yuan
     * figures the API DTOs carry as text.
     */
    public BigDecimal getPremium() {
        return premium;
    }

    public void setPremium(BigDecimal premium) {
        this.premium = premium;
    }

    /**
     * Market-price premium in fen, kept beside premium and the discounted luborPremium.
     */
    public BigDecimal getMarketPremium() {
        return marketPremium;
    }

    public void setMarketPremium(BigDecimal marketPremium) {
        this.marketPremium = marketPremium;
    }

    public BigDecimal getLuborPremium() {
        return luborPremium;
    }

    public void setLuborPremium(BigDecimal luborPremium) {
        this.luborPremium = luborPremium;
    }

    /**
     * luborDiscount is a rate on the commercial part, not an amount in fen.
     */
    public BigDecimal getLuborDiscount() {
        return luborDiscount;
    }

    public void setLuborDiscount(BigDecimal luborDiscount) {
        this.luborDiscount = luborDiscount;
    }

    /**
     * sumAmount is the amount to be paid, in fen; the example prints it without conversion.
     */
    public BigDecimal getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(BigDecimal sumAmount) {
        this.sumAmount = sumAmount;
    }

    /**
     * Set by the database default on insert, so a newly built order has null here until it is read
     * back.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
