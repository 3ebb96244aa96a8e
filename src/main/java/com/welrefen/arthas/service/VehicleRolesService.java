package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.model.AtinVehicleRoles;

/**
 * Vehicle roles are keyed by user, plate and origin together.
 */
public interface VehicleRolesService extends BaseService<AtinVehicleRoles> {
    /**
     * 根据userId和车牌号码获取车辆角色
     * @param userId
     * @param licenseNo
     * @param originCode
     * @return
     */
    AtinVehicleRoles selectByUserIdAndLicenseNo(Integer userId, String licenseNo, String originCode);



}
