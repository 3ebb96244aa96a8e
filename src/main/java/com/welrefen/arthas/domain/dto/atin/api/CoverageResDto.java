/*
 * One coverage in the identity-collect answer (JsonIdentityCollectResDto.coverages). Amounts are
 * yuan text, while quantity, model code and the deductible flag are Integer.
 */
package com.welrefen.arthas.domain.dto.atin.api;

/**
 * One coverage of the identity-collect answer; amounts in yuan.
 */
public class CoverageResDto {

    /** 险种代码 */
    private String coverageCode;

    /** 保额 (元) */
    private String amount;

    /** 单位保额 (元) */
    private String unimount;

    /** 数量 */
    private Integer quantity;

    /** 型号 */
    private Integer modelCode;

    /** 是否不计免赔 1 是 0 否 */
    private Integer isDeductibleChoice;

    /** 是否承保 */
    private String isApprove;

    /** 保费 (元) */
    private String premium;

    /** 不承保原因 */
    private String reason;

    public String getCoverageCode() {
        return coverageCode;
    }

    public void setCoverageCode(String coverageCode) {
        this.coverageCode = coverageCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnimount() {
        return unimount;
    }

    public void setUnimount(String unimount) {
        this.unimount = unimount;
    }

    /**
     * An Integer, whereas RmOutNotifyCoverageDto keeps the same field as text.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getModelCode() {
        return modelCode;
    }

    public void setModelCode(Integer modelCode) {
        this.modelCode = modelCode;
    }

    /**
     * 1 means the no-deductible option is chosen and 0 that it is not. The value is boxed, so it
     * can be null, and unboxing a null throws NullPointerException.
     */
    public Integer getIsDeductibleChoice() {
        return isDeductibleChoice;
    }

    public void setIsDeductibleChoice(Integer isDeductibleChoice) {
        this.isDeductibleChoice = isDeductibleChoice;
    }

    /**
     * The approval flag is a String even though the deductible flag is Integer; reason is filled
     * when the coverage is declined.
     */
    public String getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(String isApprove) {
        this.isApprove = isApprove;
    }

    /**
     * Premium of this coverage alone, in yuan text.
     */
    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
