/*
 * One vehicle model entry of the API vehicle info answer. It has the same fields as the gateway's
 * VehicleDesInfoDto: model code, brand model, description, displacement, market date and new-car
 * price.
 */
package com.welrefen.arthas.domain.dto.atin.api;

/**
 * API 车型信息, one entry of JsonVehicleInfoResDto.vehicleInfoList; same fields as the gateway's VehicleDesInfoDto.
 */
public class VehicleDesInfoResDto {

    /** 车型代码 */
    private String rbcode;

    /** 厂牌型号 */
    private String brandName;

    /** 车型描述 */
    private String vehicleTypeDesc;

    /** 排量 (升) */
    private String exhaustCapacity;

    /** 上市日期 yyyy-MM-dd */
    private String marketDate;

    /** 新车购置价 (元) */
    private Integer purchasePrice;

    /**
     * rbcode identifies the model, and brandName is brand model text of the kind the example sets
     * on AtinVehicle.
     */
    public String getRbcode() {
        return rbcode;
    }

    public void setRbcode(String rbcode) {
        this.rbcode = rbcode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getVehicleTypeDesc() {
        return vehicleTypeDesc;
    }

    public void setVehicleTypeDesc(String vehicleTypeDesc) {
        this.vehicleTypeDesc = vehicleTypeDesc;
    }

    /**
     * Displacement in litres, held as text, so it goes through no numeric conversion.
     */
    public String getExhaustCapacity() {
        return exhaustCapacity;
    }

    public void setExhaustCapacity(String exhaustCapacity) {
        this.exhaustCapacity = exhaustCapacity;
    }

    /**
     * A yyyy-MM-dd string, which must be parsed with that pattern before any date arithmetic.
     */
    public String getMarketDate() {
        return marketDate;
    }

    public void setMarketDate(String marketDate) {
        this.marketDate = marketDate;
    }

    /**
     * New-car price in whole yuan as a boxed Integer, with no fen part, and null if unset.
     */
    public Integer getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Integer purchasePrice) {
        this.purchasePrice = purchasePrice;
    }
}
