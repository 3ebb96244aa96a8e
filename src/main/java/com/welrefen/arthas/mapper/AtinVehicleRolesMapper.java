/*
 * Finds the saved roles of one vehicle by user id, licence number and origin code, alongside
 * BaseMapper's by-id CRUD.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinVehicleRoles;

import org.apache.ibatis.annotations.Param;

public interface AtinVehicleRolesMapper extends BaseMapper<AtinVehicleRoles> {

    AtinVehicleRoles selectByUserIdAndLicenseNo(@Param("userId") Integer userId, @Param("licenseNo") String licenseNo,
            @Param("originCode") String originCode);
}
