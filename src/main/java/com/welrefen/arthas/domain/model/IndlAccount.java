/*
 * Holds one individual customer: name, mobile, ID card number and creation time, with a getter and
 * setter per field and no check on any value.
 */
package com.welrefen.arthas.domain.model;

import java.util.Date;

/**
 * 班牛账户: the individual customer of a follow-up request.
 */
public class IndlAccount {

    /** 主键 */
    private Integer id;

    /** 客户姓名 (被保人) */
    private String name;

    /** 手机号 */
    private String mobile;

    /** 身份证号 */
    private String certCode;

    /** 创建时间 */
    private Date createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The ID card number is a plain String, so leading zeros and a trailing X are kept exactly as
     * entered.
     */
    public String getCertCode() {
        return certCode;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
