/*
 * API response listing vehicle description entries.
 */
package com.welrefen.arthas.domain.dto.atin.api;

import java.util.ArrayList;
import java.util.List;

public class JsonVehicleInfoResDto {
    /**
     * Starts as an empty list, so a response serialized without any matches has an empty list
     * rather than null.
     */
    private List<VehicleDesInfoResDto> vehicleInfoList = new ArrayList<VehicleDesInfoResDto>();

    public List<VehicleDesInfoResDto> getVehicleInfoList() {
        return vehicleInfoList;
    }

    public void setVehicleInfoList(List<VehicleDesInfoResDto> vehicleInfoList) {
        this.vehicleInfoList = vehicleInfoList;
    }
}
