// Stand-in for com.welrefen.zeus.api.VehicleInfoRService of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.api;

import com.welrefen.zeus.dto.vehicle.QueryVehicleReqDto;
import com.welrefen.zeus.dto.vehicle.QueryVehicleResDto;

public interface VehicleInfoRService {

    /** The vehicle models matching the vehicle (brand, frame number). */
    QueryVehicleResDto queryVehicleInfo(QueryVehicleReqDto req);
}
