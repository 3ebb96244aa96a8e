// Stand-in for com.welrefen.zeus.dto.individualAccount.IndividualAccountReqDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.individualAccount;

import java.math.BigDecimal;

/**
 * The gateway's individual-account request: a follow-up for a personal-insurance purchase.
 */
public class IndividualAccountReqDto {

    /** 客户姓名 (被保人) */
    private String name;

    /** 手机号 */
    private String mobile;

    /** 身份证号 */
    private String certCode;

    /** 产品编码 */
    private String productCode;

    /** 产品类型: 0 定金, 1 购买 */
    private Integer purchaseFlag;

    /** 已付金额 (分) */
    private BigDecimal amount;

    /** 支付流水号 */
    private String payNo;

    /** 投保人名称 */
    private String holderName;

    /** 投保人证件类型 */
    private String holderCertType;

    /** 投保人证件号 */
    private String holderCertCode;

    /** 投保人电话 */
    private String holderTel;

    /** 投保人邮箱 */
    private String holderEmail;

    /** 投保人地址 */
    private String holderAddress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCertCode() {
        return certCode;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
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

    public void setPurchaseFlag(Integer purchaseFlag) {
        this.purchaseFlag = purchaseFlag;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getHolderCertType() {
        return holderCertType;
    }

    public void setHolderCertType(String holderCertType) {
        this.holderCertType = holderCertType;
    }

    public String getHolderCertCode() {
        return holderCertCode;
    }

    public void setHolderCertCode(String holderCertCode) {
        this.holderCertCode = holderCertCode;
    }

    public String getHolderTel() {
        return holderTel;
    }

    public void setHolderTel(String holderTel) {
        this.holderTel = holderTel;
    }

    public String getHolderEmail() {
        return holderEmail;
    }

    public void setHolderEmail(String holderEmail) {
        this.holderEmail = holderEmail;
    }

    public String getHolderAddress() {
        return holderAddress;
    }

    public void setHolderAddress(String holderAddress) {
        this.holderAddress = holderAddress;
    }
}
