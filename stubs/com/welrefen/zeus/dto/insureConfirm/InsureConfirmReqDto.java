// Stand-in for com.welrefen.zeus.dto.insureConfirm.InsureConfirmReqDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.insureConfirm;

import com.welrefen.zeus.dto.BaseReqDto;

/**
 * 核保 (投保确认) 请求.
 */
public class InsureConfirmReqDto extends BaseReqDto {

    /** 报价单号 */
    private String quoteNo;

    /** 内部保单号 */
    private String innerPlcyNo;

    /** 车牌号 */
    private String licenseNo;

    /** 手机验证码 (北京) */
    private String verificationCode;

    /** 收件人 */
    private String postName;

    /** 收件地址 */
    private String postAddr;

    /** 收件人电话 */
    private String postMobile;

    public String getQuoteNo() {
        return quoteNo;
    }

    public void setQuoteNo(String quoteNo) {
        this.quoteNo = quoteNo;
    }

    public String getInnerPlcyNo() {
        return innerPlcyNo;
    }

    public void setInnerPlcyNo(String innerPlcyNo) {
        this.innerPlcyNo = innerPlcyNo;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostAddr() {
        return postAddr;
    }

    public void setPostAddr(String postAddr) {
        this.postAddr = postAddr;
    }

    public String getPostMobile() {
        return postMobile;
    }

    public void setPostMobile(String postMobile) {
        this.postMobile = postMobile;
    }
}
