/*
 * API request asking whether an insurer is supported, holding only the plate number.
 */
package com.welrefen.arthas.domain.dto.atin.api;

/**
 * 是否支持保险公司
 */
public class JsonSupportInsurerReqDto {
    /**
     * Default access, unlike the private fields in the other DTOs, so classes in this package can
     * also read and set it directly.
     */
    String licenseNo; //车牌

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }
}
