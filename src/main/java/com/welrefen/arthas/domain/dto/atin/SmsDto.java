/*
 * Request body for the SMS service: the receiving phone number, the message text and the SMS
 * service token.
 */
package com.welrefen.arthas.domain.dto.atin;

/**
 * Body of the SMS service request.
 */
public class SmsDto {

    /** 接收手机号 */
    private String telephone;

    /** 短信内容 */
    private String content;

    /** 短信服务令牌 */
    private String token;

    /**
     * The recipient number is kept as text, so leading characters and formatting survive.
     */
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
