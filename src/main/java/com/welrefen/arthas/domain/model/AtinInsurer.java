/*
 * An insurer row: generated id, insurer code such as I00002, abbreviated name and icon URL.
 */
package com.welrefen.arthas.domain.model;

/**
 * 保险公司
 */
public class AtinInsurer {

    /** 主键 */
    private Integer id;

    /** 保险公司代码, e.g. I00002 */
    private String code;

    /** 保险公司简称 */
    private String abbreviation;

    /** 保险公司图标 */
    private String imgUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Other rows and calls refer to an insurer by this code, and the example finds the insurer by
     * comparing it rather than the id.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
