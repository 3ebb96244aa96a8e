/*
 * Answer of the policy status API for one inner policy number: insurer, plate, owner and applicant
 * names, both policy numbers, the premium split and three statuses. Amounts are yuan text and the
 * statuses are AbbcConsts string codes. They are therefore not AtinOrder's Integer ORDER_STATUS_*,
 * PAY_STATUS_* and SHIP_STATUS_* values and cannot be compared with them directly.
 */
package com.welrefen.arthas.domain.dto.atin.api;

/**
 * API 保单状态返回结果; amounts in yuan, statuses as AbbcConsts string codes.
 */
public class JsonPolicyStatusResDto {

    /** 内部保单号 */
    private String innerPlcyNo;

    /** 保险公司代码 */
    private String insuCom;

    /** 车牌号 */
    private String licenseNo;

    /** 车主 */
    private String ownerName;

    /** 投保人 */
    private String appName;

    /** 交强险保单号 */
    private String tciPolicyNo;

    /** 商业险保单号 */
    private String vciPolicyNo;

    /** 保费 (元) */
    private String premium;

    /** 交强险保费 (元) */
    private String tciPremium;

    /** 商业险保费 (元) */
    private String vciPremium;

    /** 车船税 (元) */
    private String sumTravelTax;

    /** 保单状态 AbbcConsts.POLICY_STATUS_* */
    private String policyStatus;

    /** 支付状态 AbbcConsts.PAY_STATUS_* */
    private String payStatus;

    /** 配送状态 AbbcConsts.SHIP_STATUS_* */
    private String shipStatus;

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

    /**
     * Owner and applicant names are separate fields, matching ownerName and applicantName on the
     * identity-collect request.
     */
    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * tciPolicyNo and vciPolicyNo hold the compulsory and commercial policy numbers, the same pair
     * CbsNotifyDto and CbsOutNotifyDto carry.
     */
    public String getTciPolicyNo() {
        return tciPolicyNo;
    }

    public void setTciPolicyNo(String tciPolicyNo) {
        this.tciPolicyNo = tciPolicyNo;
    }

    public String getVciPolicyNo() {
        return vciPolicyNo;
    }

    public void setVciPolicyNo(String vciPolicyNo) {
        this.vciPolicyNo = vciPolicyNo;
    }

    /**
     * Total premium in yuan text, so a 356000 fen amount on AtinOrder reads as 3560 here.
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
     * A string code from AbbcConsts.POLICY_STATUS_*, compared as a string and never against
     * AtinOrder's Integer constants.
     */
    public String getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    /**
     * A string pay code, so AtinOrder.PAY_STATUS_PAID (Integer 1) never equals it directly.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Ship status as AbbcConsts text; the Integer-typed AtinOrder field uses SHIP_STATUS_UN_SEND,
     * 0, instead.
     */
    public String getShipStatus() {
        return shipStatus;
    }

    public void setShipStatus(String shipStatus) {
        this.shipStatus = shipStatus;
    }
}
