/*
 * Payment notification data: inner policy number, paying company code, two trade numbers, a status
 * code and a total amount.
 */
package com.welrefen.arthas.domain.dto.atin;

public class RmNotifyDto {

    //交易状态
    public static final String STATUS_SUCCESS = "ACH";
    /**
     * These are the two codes chargeStatus is expected to take. Calling
     * STATUS_SUCCESS.equals(chargeStatus) gives false rather than an exception when the status is
     * null.
     */
    public static final String STATUS_FAIL = "NCH";

    private String innerPlcyNo; //内部保单号
    private String chargeComCode; //交费公司代码
    /**
     * Kept separate from outChargeNo, so both the internal and the external trade number can
     * travel together.
     */
    private String chargeNo; //交易订单号
    private String chargeStatus; //交易状态	ACH 成功	NCH 失败
    private String outChargeNo; //外部订单号
    /**
     * Boxed, so a missing amount reads as null rather than zero.
     */
    private Integer totalFee; //总金额


    public String getChargeNo() {
        return chargeNo;
    }

    public void setChargeNo(String chargeNo) {
        this.chargeNo = chargeNo;
    }

    public String getOutChargeNo() {
        return outChargeNo;
    }

    public void setOutChargeNo(String outChargeNo) {
        this.outChargeNo = outChargeNo;
    }

    public String getInnerPlcyNo() {
        return innerPlcyNo;
    }

    public void setInnerPlcyNo(String innerPlcyNo) {
        this.innerPlcyNo = innerPlcyNo;
    }

    public String getChargeComCode() {
        return chargeComCode;
    }

    public void setChargeComCode(String chargeComCode) {
        this.chargeComCode = chargeComCode;
    }

    public String getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public Integer getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Integer totalFee) {
        this.totalFee = totalFee;
    }
}
