/*
 * Holds one row pairing a channel code, an insurer code and a city code with a
 * commercial-insurance discount, as a mutable bean whose fields start null and whose setters store
 * values unchanged.
 */
package com.welrefen.arthas.domain.model;

import java.math.BigDecimal;

/**
 * 渠道开通的保险公司城市
 */
public class AtinOriginCity {

    /** 主键 */
    private Integer id;

    /** 渠道代码 */
    private String originCode;

    /** 保险公司代码 */
    private String insuCom;

    /** 城市代码 */
    private String cityCode;

    /** 渠道商业险折扣 */
    private BigDecimal discount;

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

    public BigDecimal getDiscount() {
        return discount;
    }

    /**
     * BigDecimal.equals also compares scale, so 0.85 and 0.850 are not equal, but compareTo
     * returns 0 for them; compare discounts with compareTo.
     */
    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }
}
