// Stand-in for com.welrefen.zeus.dto.vehicle.QueryVehicleReqDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.vehicle;

import com.welrefen.zeus.dto.VehicleReqDto;

/**
 * 车辆信息查询请求.
 */
public class QueryVehicleReqDto extends VehicleReqDto {

    /** 车辆信息是否修改过 */
    private Integer isModify;

    public Integer getIsModify() {
        return isModify;
    }

    public void setIsModify(Integer isModify) {
        this.isModify = isModify;
    }
}
