// Stand-in for com.welrefen.zeus.dto.identityCollect.IdentityCollectReqDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.identityCollect;

import com.welrefen.zeus.dto.BaseReqDto;

/**
 * 身份采集请求 (北京): the holder's identity, checked before the policy is confirmed.
 */
public class IdentityCollectReqDto extends BaseReqDto {

    /** 报价单号 */
    private String quoteNo;

    /** 内部保单号 */
    private String innerPlcyNo;

    /** 车牌号 */
    private String licenseNo;

    /** 姓名 */
    private String name;

    /** 身份证号 */
    private String certNo;

    /** 手机号 */
    private String mobile;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
