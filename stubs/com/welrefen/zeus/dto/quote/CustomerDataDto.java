// Stand-in for com.welrefen.zeus.dto.quote.CustomerDataDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.quote;

import java.io.Serializable;

/**
 * A party of the policy (车主, 被保人 or 投保人).
 */
public class CustomerDataDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 姓名 */
    private String name;

    /** 证件类型 (01 身份证) */
    private String certType;

    /** 证件号 */
    private String certNo;

    /** 手机号 */
    private String mobile;

    /** 0 车主, 1 被保人, 2 投保人 */
    private String personType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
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

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }
}
