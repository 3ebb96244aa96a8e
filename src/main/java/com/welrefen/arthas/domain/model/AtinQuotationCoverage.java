/*
 * Holds one coverage line of a quotation as a mutable bean. It has the same figures as a policy
 * coverage line except the approval flag. Fields start null, setters store values unchanged, and
 * no amount, premium or discount is computed from another here.
 */
package com.welrefen.arthas.domain.model;

import java.math.BigDecimal;

/**
 * 报价险种
 */
public class AtinQuotationCoverage {

    /** 主键 */
    private Integer id;

    /** 报价id */
    private Integer quotationId;

    /** 险种代码 */
    private String coverageCode;

    /** 保额 (分) */
    private BigDecimal amount;

    /** 单位保额 (分) */
    private BigDecimal unimount;

    /** 数量 (座位数) */
    private Integer quantity;

    /** 型号 (玻璃类型) */
    private Integer modelCode;

    /** 是否不计免赔 1 是 0 否 */
    private Integer isDeductibleChoice;

    /** 保费 (分) */
    private BigDecimal premium;

    /** 基准保费 (分) */
    private BigDecimal benchmarkPremium;

    /** 折扣 */
    private BigDecimal discount;

    /** 不承保原因 */
    private String reason;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getQuotationId() {
        return quotationId;
    }

    /**
     * quotationId is a boxed Integer; compare ids with equals, since == on Integer objects only
     * matches reliably between -128 and 127.
     */
    public void setQuotationId(Integer quotationId) {
        this.quotationId = quotationId;
    }

    public String getCoverageCode() {
        return coverageCode;
    }

    public void setCoverageCode(String coverageCode) {
        this.coverageCode = coverageCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getUnimount() {
        return unimount;
    }

    public void setUnimount(BigDecimal unimount) {
        this.unimount = unimount;
    }

    public Integer getQuantity() {
        return quantity;
    }

    /**
     * quantity and modelCode are boxed Integers, so unboxing them when unset throws
     * NullPointerException, and amount is not derived from unimount times quantity here.
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getModelCode() {
        return modelCode;
    }

    public void setModelCode(Integer modelCode) {
        this.modelCode = modelCode;
    }

    public Integer getIsDeductibleChoice() {
        return isDeductibleChoice;
    }

    /**
     * isDeductibleChoice is stored as given and nothing restricts it to 1 or 0, so callers must
     * handle any other value, and null, themselves.
     */
    public void setIsDeductibleChoice(Integer isDeductibleChoice) {
        this.isDeductibleChoice = isDeductibleChoice;
    }

    public BigDecimal getPremium() {
        return premium;
    }

    public void setPremium(BigDecimal premium) {
        this.premium = premium;
    }

    public BigDecimal getBenchmarkPremium() {
        return benchmarkPremium;
    }

    public void setBenchmarkPremium(BigDecimal benchmarkPremium) {
        this.benchmarkPremium = benchmarkPremium;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public String getReason() {
        return reason;
    }

    /**
     * reason is a free String that does not depend on the premium fields, so a line may carry a
     * reason while its premium is also set.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }
}
