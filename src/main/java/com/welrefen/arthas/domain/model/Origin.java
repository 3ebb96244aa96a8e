/*
 * Holds one channel: its code, which other tables carry as originCode, and the token used to sign
 * its requests, kept as a plain String.
 */
package com.welrefen.arthas.domain.model;

/**
 * 渠道商
 */
public class Origin {

    /** 主键 */
    private Integer id;

    /** 渠道代码 */
    private String code;

    /** 签名秘钥 */
    private String token;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
