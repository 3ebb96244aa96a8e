package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.model.AtinVehicle;
import com.welrefen.zeus.dto.vehicle.QueryVehicleResDto;
import com.welrefen.zeus.dto.vehicle.VehicleDesInfoDto;

/**
 * A user's active vehicle is set by setActiveVehicleById and read back by
 * getActiveVehicleByUserId; upsertBasicVehicle also keeps the data entered at quote time.
 */
public interface VehicleService extends BaseService<AtinVehicle> {

    /**
     * 更新插入Vehicle对象
     * @param vehicle
     * @param userId
     * @param originCode
     * @return
     */
    AtinVehicle updateOrInsertVehicle(AtinVehicle vehicle, Integer userId, String originCode);

    /**
     * 请求车辆查询
     * @param vehicle
     * @param isModify
     * @return
     */
    QueryVehicleResDto vehicleQuery(AtinVehicle vehicle, Integer isModify);

    /**
     * This lookup takes an originCode besides user and plate, unlike getVehicleByLicenseNo, which
     * uses plate and origin only.
     */
    AtinVehicle getVehicleByUserIdAndLicenseNo(Integer userId, String licenseNo, String originCode);


    /**
     * 将车辆对象转化为指定车辆对象
     * @param vehicleDesInfoDto
     * @param vehicle
     * @return
     */
    AtinVehicle updateByVehicleDesInfoDto(VehicleDesInfoDto vehicleDesInfoDto, AtinVehicle vehicle);

    /***
     * 通过userId获取车辆信息
     * @param userId
     * @return
     */
    AtinVehicle getActiveVehicleByUserId(Integer userId);

    /**
     * 通过vehicleId设置对应的车辆的active
     * @param vehicleId
     * @param userId
     */
    void setActiveVehicleById(Integer vehicleId, Integer userId);

    /**
     * 通过licenseNo获取对应的车辆信息
     * @param licenseNo
     * @param originCode
     * @return
     */
    AtinVehicle getVehicleByLicenseNo(String licenseNo, String originCode);

    /**
     * 更新VEHICLE并且保存报价时候的数据
     * @param dto
     */
    void upsertBasicVehicle(AtinVehicle dto);
}
