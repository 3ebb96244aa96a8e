// Stand-in for com.welrefen.zeus.dto.insureCity.InsurerCity of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.insureCity;

import java.io.Serializable;

/**
 * A city where an insurer sells; copied into AtinInsurerCity.
 */
public class InsurerCity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 保险公司代码 */
    private String insuCom;

    /** 城市代码 */
    private String cityCode;

    /** 车牌前缀, e.g. 粤B */
    private String shortLicenseNo;

    /** 销售方式, e.g. NetSales */
    private String type;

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

    public String getShortLicenseNo() {
        return shortLicenseNo;
    }

    public void setShortLicenseNo(String shortLicenseNo) {
        this.shortLicenseNo = shortLicenseNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
