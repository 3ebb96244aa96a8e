/*
 * Marks a channel, by originCode, for third-party payment; the class holds only that code and the
 * row id.
 */
package com.welrefen.arthas.domain.model;

/**
 * 渠道第三方支付
 */
public class OriginThirdpay {

    /** 主键 */
    private Integer id;

    /** 渠道代码 */
    private String originCode;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }
}
