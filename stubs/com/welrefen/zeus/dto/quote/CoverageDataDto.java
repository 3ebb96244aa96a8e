// Stand-in for com.welrefen.zeus.dto.quote.CoverageDataDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.quote;

import java.io.Serializable;

/**
 * One coverage of a quote; amounts and premiums in fen.
 */
public class CoverageDataDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 险种代码 (BZ, A, B, ...) */
    private String coverageCode;

    /** 保司险别代码 */
    private String kindCode;

    /** 保额 */
    private Integer amount;

    /** 每座保额 */
    private Integer unitAmount;

    /** 座位数 */
    private Integer quantity;

    /** 玻璃类型 (F) */
    private String modelCode;

    /** 是否投保不计免赔 1/0 */
    private Integer isDeductibleChoice;

    /** 保司是否承保 1/0 */
    private Integer isApprove;

    /** 保费 */
    private Integer premium;

    /** 基准保费 */
    private Integer benchmarkPremium;

    /** 折扣 */
    private String discount;

    /** 不承保原因 */
    private String reason;

    public String getCoverageCode() {
        return coverageCode;
    }

    public void setCoverageCode(String coverageCode) {
        this.coverageCode = coverageCode;
    }

    public String getKindCode() {
        return kindCode;
    }

    public void setKindCode(String kindCode) {
        this.kindCode = kindCode;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(Integer unitAmount) {
        this.unitAmount = unitAmount;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public Integer getIsDeductibleChoice() {
        return isDeductibleChoice;
    }

    public void setIsDeductibleChoice(Integer isDeductibleChoice) {
        this.isDeductibleChoice = isDeductibleChoice;
    }

    public Integer getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(Integer isApprove) {
        this.isApprove = isApprove;
    }

    public Integer getPremium() {
        return premium;
    }

    public void setPremium(Integer premium) {
        this.premium = premium;
    }

    public Integer getBenchmarkPremium() {
        return benchmarkPremium;
    }

    public void setBenchmarkPremium(Integer benchmarkPremium) {
        this.benchmarkPremium = benchmarkPremium;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
