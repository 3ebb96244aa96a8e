/*
 * Account information returned by the API: the numeric account id, the customer's name and a
 * mobile number.
 */
package com.welrefen.arthas.domain.dto.indl;

/**
 * API 返回的班牛账户信息
 */
public class JsonIndividualAccountResDto {

    /** 账户id */
    private Integer accountId;

    /** 客户姓名 */
    private String name;

    /** 手机号 */
    private String mobile;

    /**
     * A boxed Integer, so an absent id is null rather than 0.
     */
    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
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
}
