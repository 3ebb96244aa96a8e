// Stand-in for com.welrefen.zeus.dto.VehicleReqDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto;

/**
 * The vehicle a request is about (end date, vehicle query, quote); the names match AtinVehicle's.
 */
public class VehicleReqDto extends BaseReqDto {

    /** 渠道商代码 */
    private String origin;

    /** 车牌号 */
    private String licenseNo;

    /** 车架号 (VIN) */
    private String frameNo;

    /** 发动机号 */
    private String engineNo;

    /** 初登日期 yyyy-MM-dd */
    private String enrollDate;

    /** 厂牌型号 */
    private String brandName;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getEnrollDate() {
        return enrollDate;
    }

    public void setEnrollDate(String enrollDate) {
        this.enrollDate = enrollDate;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
