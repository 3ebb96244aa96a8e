/*
 * Carries the cbs_notify payload sent to a channel's notify URL: the inner policy number, a pay
 * status, and the compulsory (tci) and commercial (vci) policy numbers.
 */
package com.welrefen.arthas.domain.dto.atin;

/**
 * cbs_notify sent to the origin's notify URL.
 */
public class CbsOutNotifyDto {

    /** 内部保单号 */
    private String innerPlcyNo;

    /** 支付状态, AtinOrder.PAY_STATUS_* */
    private Integer payStatus;

    /** 交强险保单号 */
    private String tciPolicyNo;

    /** 商业险保单号 */
    private String vciPolicyNo;

    public String getInnerPlcyNo() {
        return innerPlcyNo;
    }

    public void setInnerPlcyNo(String innerPlcyNo) {
        this.innerPlcyNo = innerPlcyNo;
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

    /**
     * tciPolicyNo and vciPolicyNo hold two separate policy numbers, the same pair CbsNotifyDto
     * carries.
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
}
