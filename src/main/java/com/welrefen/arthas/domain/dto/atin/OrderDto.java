/*
 * Extends the order model with display fields for an order list: insurer name and icon, plate
 * number, insured person, coverage count and creation time. Every field is only stored and
 * returned through plain accessors, and nothing here derives one field from another, so whoever
 * builds the list must fill each field.
 */
package com.welrefen.arthas.domain.dto.atin;

import com.welrefen.arthas.domain.model.AtinOrder;

/**
 * 订单传输对象
 */
public class OrderDto extends AtinOrder {

    private String insuComName; //保险公司名
    private String insurerImgUrl; //保险公司图标
    /**
     * Kept apart from insuComName, so the insurer can travel as both an identifier and a readable
     * name.
     */
    private String insuCom; //保险公司
    private String licenseNo; //车牌号
    private String insuredName; //被保人
    /**
     * Boxed Integer, so it stays null rather than zero when the count was never set.
     */
    private Integer coverageCount; //险种数量
    /**
     * Held as text, not a date type, so no parsing or time-zone handling happens here.
     */
    private String createOrderTime; //订单创建时间

    public String getInsurerImgUrl() {
        return insurerImgUrl;
    }

    public void setInsurerImgUrl(String insurerImgUrl) {
        this.insurerImgUrl = insurerImgUrl;
    }

    public String getInsuComName() {
        return insuComName;
    }

    public void setInsuComName(String insuComName) {
        this.insuComName = insuComName;
    }

    public Integer getCoverageCount() {
        return coverageCount;
    }

    public void setCoverageCount(Integer coverageCount) {
        this.coverageCount = coverageCount;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuCom() {
        return insuCom;
    }

    public void setInsuCom(String insuCom) {
        this.insuCom = insuCom;
    }

    public String getCreateOrderTime() {
        return createOrderTime;
    }

    public void setCreateOrderTime(String createOrderTime) {
        this.createOrderTime = createOrderTime;
    }
}
