/*
 * One coverage line of the rm_notify payload, with amounts in yuan. Every field is text, including
 * quantity, model code and the yes/no flags, whereas CoverageResDto types quantity, model code and
 * the deductible flag as Integer.
 */
package com.welrefen.arthas.domain.dto.atin;

/**
 * One coverage of an rm_notify; amounts in yuan.
 */
public class RmOutNotifyCoverageDto {

    /** 险种代码 */
    private String coverageCode;

    /** 险种名称 */
    private String name;

    /** 保额 (元) */
    private String amount;

    /** 单位保额 (元) */
    private String unimount;

    /** 数量 */
    private String quantity;

    /** 型号 */
    private String modelCode;

    /** 是否不计免赔 */
    private String isDeductibleChoice;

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

    /**
     * name carries the display name, which CoverageResDto lacks; AtinCoverage is where a coverage
     * code maps to a name.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Amounts here are yuan text, a hundredth of the fen values on AtinOrder: 356000 fen reads as
     * 3560.
     */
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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    /**
     * A String here, while CoverageResDto holds the same flag as Integer 1 or 0.
     */
    public String getIsDeductibleChoice() {
        return isDeductibleChoice;
    }

    public void setIsDeductibleChoice(String isDeductibleChoice) {
        this.isDeductibleChoice = isDeductibleChoice;
    }

    public String getIsApprove() {
        return isApprove;
    }

    public void setIsApprove(String isApprove) {
        this.isApprove = isApprove;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    /**
     * Holds why the insurer declined this coverage, alongside isApprove.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
