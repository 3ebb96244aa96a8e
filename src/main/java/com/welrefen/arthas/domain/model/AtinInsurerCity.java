/*
 * A row saying an insurer is open in a city, filled from the gateway by
 * InsuComCityService.syncInsuComCity. It carries the plate prefix, sales type, availability flag
 * and discount for that insurer and city pair.
 */
package com.welrefen.arthas.domain.model;

import java.math.BigDecimal;

/**
 * 保险公司开通城市, synchronised from the gateway by InsuComCityService.syncInsuComCity
 */
public class AtinInsurerCity {

    /** 主键 */
    private Integer id;

    /** 保险公司代码 */
    private String insuCom;

    /** 城市代码 */
    private String cityCode;

    /** 车牌前缀, e.g. 京 or 粤B */
    private String shortLicenseNo;

    /** 销售类型, e.g. NetSales */
    private String type;

    /** 是否可用 1 是 0 否 */
    private Integer isAccess;

    /** 折扣 */
    private BigDecimal discount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    /**
     * Plate prefix such as 粤B, the prefix the example's generated plates start with.
     */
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

    /**
     * 1 means available and 0 not. The value is boxed, so checks must allow for null.
     */
    public Integer getIsAccess() {
        return isAccess;
    }

    public void setIsAccess(Integer isAccess) {
        this.isAccess = isAccess;
    }

    /**
     * Held as BigDecimal so a value like 0.05 stays exact rather than a binary approximation.
     */
    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }
}
