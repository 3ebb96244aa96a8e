// Stand-in for com.welrefen.zeus.dto.BaseReqDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto;

import java.io.Serializable;

/**
 * Fields every gateway request carries.
 */
public class BaseReqDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 渠道 */
    private String channel;

    /** 合作方 */
    private String partner;

    /** 保险公司代码 */
    private String insuCom;

    /** 城市代码 (6位) */
    private String cityCode;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getInsuCom() {
        return insuCom;
    }

    public void setInsuCom(String insuCom) {
        this.insuCom = insuCom;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
