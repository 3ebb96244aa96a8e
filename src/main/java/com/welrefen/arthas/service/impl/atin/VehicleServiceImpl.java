/*
 * Keeps a user's vehicle records in step with the database through AtinVehicleMapper and fetches
 * vehicle details from the remote VehicleInfoRService. Lookups and activation delegate straight to
 * the mapper. The upsert methods first search by licence number and origin, then either patch the
 * found row through update() or insert the given object through the inherited insert(). Each write
 * through update() stamps a modify time before the selective update. vehicleQuery builds its
 * request from an AtinVehicle plus fixed channel settings, and updateByVehicleDesInfoDto writes
 * the details from such a lookup back onto a stored vehicle.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.Tiny.util.BeanUtil;
import com.welrefen.Tiny.util.JsonUtil;
import com.welrefen.arthas.domain.model.AtinVehicle;
import com.welrefen.arthas.mapper.AtinVehicleMapper;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.service.VehicleService;
import com.welrefen.arthas.service.common.ServiceUtil;
import com.welrefen.arthas.service.constant.ChannelConstants;
import com.welrefen.arthas.service.impl.BaseServiceImpl;
import com.welrefen.zeus.api.VehicleInfoRService;
import com.welrefen.zeus.dto.vehicle.QueryVehicleReqDto;
import com.welrefen.zeus.dto.vehicle.QueryVehicleResDto;
import com.welrefen.zeus.dto.vehicle.VehicleDesInfoDto;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VehicleServiceImpl extends BaseServiceImpl<AtinVehicle> implements VehicleService {

    /**
     * Used only for the request and response logging in vehicleQuery; the error paths log through
     * LOG below.
     */
    private static final Logger log = LoggerFactory.getLogger(VehicleServiceImpl.class);

    @Autowired
    private AtinVehicleMapper vehicleMapper;

    @Autowired
    private VehicleInfoRService vehicleInfoRService;

    protected final transient Logger LOG = LoggerFactory.getLogger(VehicleServiceImpl.class);

    @Override
    public BaseMapper<AtinVehicle> getBaseMapper() {
        // Hands this vehicle mapper to the generic base service.
        return vehicleMapper;
    }

    /**
     * Overwrites five descriptive fields with empty strings on the same instance and returns that
     * instance; it is called only on the database row in updateOrInsertVehicle, before the new
     * values are copied in.
     */
    private AtinVehicle cleanVehicle(AtinVehicle vehicle) {
        vehicle.setRbcode("");
        vehicle.setVehicleTypeDesc("");
        vehicle.setPurchasePrice("");
        vehicle.setExhaustcapacity("");
        vehicle.setMarketDate("");
        return vehicle;
    }

    @Override
    public int update(AtinVehicle vehicle) {
        // Every update through this method refreshes modifyTime, so the vehicle passed in must
        // carry its primary key.
        vehicle.setModifyTime(new Date());
        return vehicleMapper.updateByPrimaryKeySelective(vehicle);
    }

    // 调用车辆信息服务查询车辆信息
    @Override
    public QueryVehicleResDto vehicleQuery(AtinVehicle atinVehicle, Integer isModify) {
        // Channel is set before the bean copy, while isModify, cityCode, partner, insuCom and
        // origin are set after it, so those later values take precedence over anything the copy
        // writes.
        QueryVehicleReqDto queryVehicleReqDto = new QueryVehicleReqDto();
        queryVehicleReqDto.setChannel(ChannelConstants.CHANNEL);// 渠道信息
        BeanUtil.quickCopy(atinVehicle, queryVehicleReqDto);
        queryVehicleReqDto.setIsModify(isModify);
        // The city code is derived from the licence number rather than taken from a vehicle field.
        queryVehicleReqDto.setCityCode(ServiceUtil.getCityCodeByLicenseNo(atinVehicle.getLicenseNo()));
        queryVehicleReqDto.setPartner(ChannelConstants.PARTNER);
        queryVehicleReqDto.setInsuCom("I00002");
        queryVehicleReqDto.setOrigin(atinVehicle.getOriginCode());
        log.info("车辆信息查询请求参数" + JsonUtil.beanToJSON(queryVehicleReqDto));
        // The remote call is not wrapped, so its exceptions reach the caller; the response is
        // logged and returned unchanged.
        QueryVehicleResDto queryVehicleResDto = vehicleInfoRService.queryVehicleInfo(queryVehicleReqDto);
        log.info("车辆信息查询结果" + JsonUtil.beanToJSON(queryVehicleResDto));
        return queryVehicleResDto;
    }

    @Override
    public AtinVehicle getVehicleByUserIdAndLicenseNo(Integer userId, String licenseNo, String originCode) {
        return vehicleMapper.getVehicleByUserIdAndLicenseNo(userId, licenseNo, originCode);
    }

    @Override
    public AtinVehicle updateOrInsertVehicle(AtinVehicle atinVehicle, Integer userId, String originCode) {
        try {
            // Looks for an existing row owned by this user with the same licence number and
            // origin.
            AtinVehicle dbAtinVehicle = vehicleMapper.getVehicleByUserIdAndLicenseNo(userId,
                    atinVehicle.getLicenseNo(), originCode);
            // On a match the database row is patched and returned, not the argument; market date
            // is blanked by cleanVehicle and then refilled from the input, and type is forced to
            // WEBTYPE.
            if (dbAtinVehicle != null) {
                cleanVehicle(dbAtinVehicle);
                dbAtinVehicle.setFrameNo(atinVehicle.getFrameNo());
                dbAtinVehicle.setEnrollDate(atinVehicle.getEnrollDate());
                dbAtinVehicle.setBrandName(atinVehicle.getBrandName());
                dbAtinVehicle.setEngineNo(atinVehicle.getEngineNo());
                dbAtinVehicle.setOwner(atinVehicle.getOwner());
                dbAtinVehicle.setOriginCode(originCode);
                dbAtinVehicle.setMarketDate(atinVehicle.getMarketDate());
                dbAtinVehicle.setType(ChannelConstants.WEBTYPE);
                update(dbAtinVehicle);
                return dbAtinVehicle;
            }
            // With no match, the caller's own object gets the user id, WEBTYPE and origin, is
            // inserted, and is returned.
            atinVehicle.setUserId(userId);
            atinVehicle.setType(ChannelConstants.WEBTYPE);
            atinVehicle.setOriginCode(originCode);
            insert(atinVehicle);
            return atinVehicle;
        } catch (Exception e) {
            LOG.error("updateOrInsertVehicle error:{}", e.getMessage());
            return null;
        }
    }

    @Override
    public AtinVehicle updateByVehicleDesInfoDto(VehicleDesInfoDto vehicleDesInfoDto, AtinVehicle vehicle) {
        // Properties are copied from the DTO first; purchase price and exhaust capacity are then
        // set explicitly, the price converted to text with String.valueOf (for example 12.5
        // becomes "12.5").
        BeanUtil.quickCopy(vehicleDesInfoDto, vehicle);
        vehicle.setPurchasePrice(String.valueOf(vehicleDesInfoDto.getPurchasePrice()));
        vehicle.setExhaustcapacity(vehicleDesInfoDto.getExhaustCapacity());
        // Persists through update(), so modifyTime is refreshed and the vehicle must already have
        // its key.
        this.update(vehicle);
        return vehicle;
    }

    @Override
    public AtinVehicle getActiveVehicleByUserId(Integer userId) {
        return vehicleMapper.getActiveVehicleByUserId(userId);
    }

    @Override
    public void setActiveVehicleById(Integer id, Integer userId) {
        vehicleMapper.setActiveVehicleById(id, userId);
    }

    @Override
    public AtinVehicle getVehicleByLicenseNo(String licenseNo, String originCode) {
        return vehicleMapper.getVehicleByLicenseNo(licenseNo, originCode);
    }

    @Override
    public void upsertBasicVehicle(AtinVehicle atinVehicle) {
        try {
            String originCode = atinVehicle.getOriginCode();
            // Passes null as the user id, unlike updateOrInsertVehicle, which passes the caller's
            // user.
            AtinVehicle dbAtinVehicle = vehicleMapper.getVehicleByUserIdAndLicenseNo(null,
                    atinVehicle.getLicenseNo(), originCode);
            // This path does not blank descriptive fields, set type or set the user id; it copies
            // only the six identity fields and origin.
            if (dbAtinVehicle != null) {
                dbAtinVehicle.setFrameNo(atinVehicle.getFrameNo());
                dbAtinVehicle.setEnrollDate(atinVehicle.getEnrollDate());
                dbAtinVehicle.setBrandName(atinVehicle.getBrandName());
                dbAtinVehicle.setEngineNo(atinVehicle.getEngineNo());
                dbAtinVehicle.setOwner(atinVehicle.getOwner());
                dbAtinVehicle.setOriginCode(originCode);
                update(dbAtinVehicle);
            } else {
                insert(atinVehicle);
            }
        } catch (Exception e) {
            // Errors are logged by message only and the method returns normally, so callers cannot
            // tell whether the write happened.
            LOG.error("upsertBasicVehicle error:{}", e.getMessage());
        }
    }

}
