/*
 * Holds one vehicle a channel user has saved, as a row of the atin_vehicle table that
 * BaseSqlProvider derives from the class name, with each field becoming a snake_case column such
 * as licenseNo to license_no. AtinVehicleMapper reads it by user, licence number and origin code.
 * Its updateByUnique writes the non-null fields onto the rows matching licenseNo and originCode.
 * The dates and the price are kept as Strings; only modifyTime is a Date.
 */
package com.welrefen.arthas.domain.model;

import java.util.Date;

/**
 * 用户车辆
 */
public class AtinVehicle {

    /** 主键 */
    private Integer id;

    /** 渠道用户id */
    private Integer userId;

    /** 渠道代码 */
    private String originCode;

    /** 来源类型, ChannelConstants.WEBTYPE */
    private Integer type;

    /** 车牌号 */
    private String licenseNo;

    /** 车架号 */
    private String frameNo;

    /** 发动机号 */
    private String engineNo;

    /** 初登日期 yyyy-MM-dd */
    private String enrollDate;

    /** 品牌型号 */
    private String brandName;

    /** 车主 */
    private String owner;

    /** 车型代码 */
    private String rbcode;

    /** 车型描述 */
    private String vehicleTypeDesc;

    /** 排量 */
    private String exhaustcapacity;

    /** 上市年份 */
    private String marketDate;

    /** 新车购置价 (元) */
    private String purchasePrice;

    /** 是否当前车辆 1 是 0 否 */
    private Integer isActive;

    /** 修改时间 */
    private Date modifyTime;

    /**
     * After insert or insertSelective, MyBatis writes the generated key back into this field, so
     * the new id can be read on the same object right after the call.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    /**
     * Together with originCode this is what updateByUnique matches on, so changing it before that
     * call sends the update to other rows instead of renaming this one.
     */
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

    /**
     * Held as a zero-padded yyyy-MM-dd String, so plain string comparison gives calendar order,
     * because year, month and day each have a fixed width.
     */
    public void setEnrollDate(String enrollDate) {
        this.enrollDate = enrollDate;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getRbcode() {
        return rbcode;
    }

    public void setRbcode(String rbcode) {
        this.rbcode = rbcode;
    }

    public String getVehicleTypeDesc() {
        return vehicleTypeDesc;
    }

    public void setVehicleTypeDesc(String vehicleTypeDesc) {
        this.vehicleTypeDesc = vehicleTypeDesc;
    }

    /**
     * There is no capital letter, so BaseSqlProvider keeps the column name as exhaustcapacity;
     * rbcode stays rbcode the same way.
     */
    public String getExhaustcapacity() {
        return exhaustcapacity;
    }

    public void setExhaustcapacity(String exhaustcapacity) {
        this.exhaustcapacity = exhaustcapacity;
    }

    public String getMarketDate() {
        return marketDate;
    }

    public void setMarketDate(String marketDate) {
        this.marketDate = marketDate;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Integer getIsActive() {
        return isActive;
    }

    /**
     * Setting 1 here changes only this row. setActiveVehicleById is the mapper call that makes one
     * vehicle the user's only active one.
     */
    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }
}
