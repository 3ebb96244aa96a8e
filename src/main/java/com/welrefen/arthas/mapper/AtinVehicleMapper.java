package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinVehicle;

import org.apache.ibatis.annotations.Param;

public interface AtinVehicleMapper extends BaseMapper<AtinVehicle> {

    /** By user, licence number and origin; a null userId matches any user (first row by id). */
    AtinVehicle getVehicleByUserIdAndLicenseNo(@Param("userId") Integer userId, @Param("licenseNo") String licenseNo,
            @Param("originCode") String originCode);

    /** By licence number and origin, any user (first row by id). */
    AtinVehicle getVehicleByLicenseNo(@Param("licenseNo") String licenseNo, @Param("originCode") String originCode);

    AtinVehicle getActiveVehicleByUserId(@Param("userId") Integer userId);

    /** Makes vehicle id the only active vehicle of the user. */
    int setActiveVehicleById(@Param("id") Integer id, @Param("userId") Integer userId);

    /** Writes the non-null fields to the rows with the vehicle's licenseNo and originCode. */
    int updateByUnique(AtinVehicle vehicle);
}
