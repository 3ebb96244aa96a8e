/*
 * Answer of the identity-collect API: the new order number, the quote it came from, the inner
 * policy number and the priced breakdown. Amounts are yuan text: the total premium, its compulsory
 * and commercial parts, vehicle tax, the discounted premium and the channel's commercial discount.
 * coverages lists each priced coverage.
 */
package com.welrefen.arthas.domain.dto.atin.api;

import java.util.List;

/**
 * API 身份采集返回结果; amounts in yuan.
 */
public class JsonIdentityCollectResDto {

    /** 订单编号 */
    private String orderSn;

    /** 报价编号 */
    private String quoteNo;

    /** 内部保单号 */
    private String innerPlcyNo;

    /** 保险公司代码 */
    private String insuCom;

    /** 车牌号 */
    private String licenseNo;

    /** 保费 (元) */
    private String premium;

    /** 交强险保费 (元) */
    private String tciPremium;

    /** 商业险保费 (元) */
    private String vciPremium;

    /** 车船税 (元) */
    private String sumTravelTax;

    /** 优惠后保费 (元) */
    private String luborPremium;

    /** 渠道商业险优惠折扣 */
    private String originDiscount;

    /** 险种列表 */
    private List<CoverageResDto> coverages;

    /**
     * orderSn is the order number text, like AtinOrder.orderSn, not the numeric order id.
     */
    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getQuoteNo() {
        return quoteNo;
    }

    public void setQuoteNo(String quoteNo) {
        this.quoteNo = quoteNo;
    }

    /**
     * innerPlcyNo is the same key that the policy status answer, the payment answer and both
     * notify payloads carry.
     */
    public String getInnerPlcyNo() {
        return innerPlcyNo;
    }

    public void setInnerPlcyNo(String innerPlcyNo) {
        this.innerPlcyNo = innerPlcyNo;
    }

    public String getInsuCom() {
        return insuCom;
    }

    public void setInsuCom(String insuCom) {
        this.insuCom = insuCom;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getTciPremium() {
        return tciPremium;
    }

    public void setTciPremium(String tciPremium) {
        this.tciPremium = tciPremium;
    }

    public String getVciPremium() {
        return vciPremium;
    }

    public void setVciPremium(String vciPremium) {
        this.vciPremium = vciPremium;
    }

    public String getSumTravelTax() {
        return sumTravelTax;
    }

    public void setSumTravelTax(String sumTravelTax) {
        this.sumTravelTax = sumTravelTax;
    }

    /**
     * luborPremium is the discounted amount in yuan. AtinOrder keeps the same kind of value in
     * fen, so 356000 there reads as 3560 here.
     */
    public String getLuborPremium() {
        return luborPremium;
    }

    public void setLuborPremium(String luborPremium) {
        this.luborPremium = luborPremium;
    }

    /**
     * A discount rate as text, not an amount in yuan.
     */
    public String getOriginDiscount() {
        return originDiscount;
    }

    public void setOriginDiscount(String originDiscount) {
        this.originDiscount = originDiscount;
    }

    /**
     * null unless set; each entry's premium covers one coverage only.
     */
    public List<CoverageResDto> getCoverages() {
        return coverages;
    }

    public void setCoverages(List<CoverageResDto> coverages) {
        this.coverages = coverages;
    }
}
