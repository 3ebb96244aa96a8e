/*
 * Carries the rm_notify payload sent to a channel's notify URL after the user paid. It holds the
 * inner policy number, the user's id on the channel, pay status, insurer code and name, plate, the
 * premium with its compulsory, commercial and vehicle tax parts, the channel's discounted premium
 * and discount, start dates and the coverage list. Amounts are yuan text and dates are text,
 * unlike the fen BigDecimal and Date fields on AtinOrder.
 */
package com.welrefen.arthas.domain.dto.atin;

import java.util.List;

/**
 * rm_notify sent to the origin's notify URL after the user paid; amounts in yuan, dates as text.
 */
public class RmOutNotifyDto {

    /** 内部保单号 */
    private String innerPlcyNo;

    /** 渠道上的用户id */
    private String uniqueId;

    /** 支付状态, AtinOrder.PAY_STATUS_* */
    private Integer payStatus;

    /** 保险公司代码 */
    private String insuCom;

    /** 保险公司简称 */
    private String insuComName;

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

    /** 渠道优惠后保费 (元) */
    private String originPremium;

    /** 渠道商业险优惠折扣 */
    private String originDiscount;

    /** 交强险起保日期 */
    private String tciStartDate;

    /** 商业险起保日期 */
    private String vciStartDate;

    /** 投保时间 */
    private String insuStartDate;

    /** 险种列表 */
    private List<RmOutNotifyCoverageDto> coverageList;

    public String getInnerPlcyNo() {
        return innerPlcyNo;
    }

    public void setInnerPlcyNo(String innerPlcyNo) {
        this.innerPlcyNo = innerPlcyNo;
    }

    /**
     * uniqueId is the value set as OriginUser's uniqueId, not the origin_user.id that
     * AtinOrder.userId stores.
     */
    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Uses AtinOrder's Integer codes: 0 unpaid, 1 user paid, 2 paid to the insurer.
     */
    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getInsuCom() {
        return insuCom;
    }

    public void setInsuCom(String insuCom) {
        this.insuCom = insuCom;
    }

    /**
     * The insurer's abbreviated name, as on AtinInsurer.abbreviation, sent next to its code.
     */
    public String getInsuComName() {
        return insuComName;
    }

    public void setInsuComName(String insuComName) {
        this.insuComName = insuComName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    /**
     * Total premium in yuan text. The compulsory, commercial and vehicle tax amounts travel
     * separately in the fields below.
     */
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
     * Premium after the channel's discount, in yuan. originDiscount carries the channel's
     * commercial discount as text, not as an amount.
     */
    public String getOriginPremium() {
        return originPremium;
    }

    public void setOriginPremium(String originPremium) {
        this.originPremium = originPremium;
    }

    public String getOriginDiscount() {
        return originDiscount;
    }

    public void setOriginDiscount(String originDiscount) {
        this.originDiscount = originDiscount;
    }

    /**
     * The compulsory start date is kept apart from vciStartDate, while insuStartDate is the
     * application time; all three are text.
     */
    public String getTciStartDate() {
        return tciStartDate;
    }

    public void setTciStartDate(String tciStartDate) {
        this.tciStartDate = tciStartDate;
    }

    public String getVciStartDate() {
        return vciStartDate;
    }

    public void setVciStartDate(String vciStartDate) {
        this.vciStartDate = vciStartDate;
    }

    public String getInsuStartDate() {
        return insuStartDate;
    }

    public void setInsuStartDate(String insuStartDate) {
        this.insuStartDate = insuStartDate;
    }

    /**
     * null until set, so code that iterates it must check for null first.
     */
    public List<RmOutNotifyCoverageDto> getCoverageList() {
        return coverageList;
    }

    public void setCoverageList(List<RmOutNotifyCoverageDto> coverageList) {
        this.coverageList = coverageList;
    }
}
