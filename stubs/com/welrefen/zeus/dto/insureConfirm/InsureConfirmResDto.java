// Stand-in for com.welrefen.zeus.dto.insureConfirm.InsureConfirmResDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.insureConfirm;

import com.welrefen.zeus.dto.BaseResDto;

/**
 * 核保结果; copied into AtinPolicy (same names).
 */
public class InsureConfirmResDto extends BaseResDto {

    /** 核保是否通过 Y/N */
    private String insureSuccessFlag;

    /** 核保失败原因 */
    private String insureFailReason;

    /** 交强险保单号 */
    private String tciPolicyNo;

    /** 商业险保单号 */
    private String vciPolicyNo;

    /** 交强险核保标志 Y/N */
    private String tciUdwrtFlag;

    /** 商业险核保标志 Y/N */
    private String vciUdwrtFlag;

    /** 交强险核保信息 */
    private String tciUdwrtMessage;

    /** 商业险核保信息 */
    private String vciUdwrtMessage;

    public String getInsureSuccessFlag() {
        return insureSuccessFlag;
    }

    public void setInsureSuccessFlag(String insureSuccessFlag) {
        this.insureSuccessFlag = insureSuccessFlag;
    }

    public String getInsureFailReason() {
        return insureFailReason;
    }

    public void setInsureFailReason(String insureFailReason) {
        this.insureFailReason = insureFailReason;
    }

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

    public String getTciUdwrtFlag() {
        return tciUdwrtFlag;
    }

    public void setTciUdwrtFlag(String tciUdwrtFlag) {
        this.tciUdwrtFlag = tciUdwrtFlag;
    }

    public String getVciUdwrtFlag() {
        return vciUdwrtFlag;
    }

    public void setVciUdwrtFlag(String vciUdwrtFlag) {
        this.vciUdwrtFlag = vciUdwrtFlag;
    }

    public String getTciUdwrtMessage() {
        return tciUdwrtMessage;
    }

    public void setTciUdwrtMessage(String tciUdwrtMessage) {
        this.tciUdwrtMessage = tciUdwrtMessage;
    }

    public String getVciUdwrtMessage() {
        return vciUdwrtMessage;
    }

    public void setVciUdwrtMessage(String vciUdwrtMessage) {
        this.vciUdwrtMessage = vciUdwrtMessage;
    }
}
