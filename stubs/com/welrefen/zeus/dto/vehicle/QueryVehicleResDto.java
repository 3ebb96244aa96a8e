// Stand-in for com.welrefen.zeus.dto.vehicle.QueryVehicleResDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.vehicle;

import com.welrefen.zeus.dto.BaseResDto;
import java.util.List;

/**
 * 车辆信息查询结果: the models matching the vehicle.
 */
public class QueryVehicleResDto extends BaseResDto {

    /** 车型列表 */
    private List<VehicleDesInfoDto> vehicleInfoList;

    public List<VehicleDesInfoDto> getVehicleInfoList() {
        return vehicleInfoList;
    }

    public void setVehicleInfoList(List<VehicleDesInfoDto> vehicleInfoList) {
        this.vehicleInfoList = vehicleInfoList;
    }
}
