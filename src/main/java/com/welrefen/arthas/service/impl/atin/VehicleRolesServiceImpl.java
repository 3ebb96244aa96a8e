/*
 * Spring service for AtinVehicleRoles that forwards to the injected AtinVehicleRolesMapper, both
 * for generic access and for one filtered lookup.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.arthas.domain.model.AtinVehicleRoles;
import com.welrefen.arthas.mapper.AtinVehicleRolesMapper;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.service.VehicleRolesService;
import com.welrefen.arthas.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VehicleRolesServiceImpl extends BaseServiceImpl<AtinVehicleRoles> implements VehicleRolesService {

	@Autowired
	private AtinVehicleRolesMapper vehicleRolesMapper;

	@Override
	public BaseMapper<AtinVehicleRoles> getBaseMapper() {
		return vehicleRolesMapper;
	}

	@Override
	public AtinVehicleRoles selectByUserIdAndLicenseNo(Integer userId, String licenseNo, String originCode) {
		return vehicleRolesMapper.selectByUserIdAndLicenseNo(userId, licenseNo, originCode);
	}
}
