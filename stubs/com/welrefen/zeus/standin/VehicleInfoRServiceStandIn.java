// Stand-in for the insurer gateway's (zeus) vehicle model query behind com.welrefen.zeus.api.VehicleInfoRService.
package com.welrefen.zeus.standin;

import com.welrefen.zeus.api.VehicleInfoRService;
import com.welrefen.zeus.dto.vehicle.QueryVehicleReqDto;
import com.welrefen.zeus.dto.vehicle.QueryVehicleResDto;
import com.welrefen.zeus.dto.vehicle.VehicleDesInfoDto;

import java.time.Year;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads the car's model code (GB 9417, e.g. FV7162: 7 = car, 16 = 1.6 litres) from the brand name
 * and its model year from the VIN (10th character), and answers one model per gearbox, priced
 * from the displacement. A brand name without a car model code is not found (20102).
 */
public class VehicleInfoRServiceStandIn implements VehicleInfoRService {

    /** a car model code after the maker's letters; group 1 is the displacement in decilitres */
    private static final Pattern MODEL_CODE = Pattern.compile("(?<=[A-Za-z])7(\\d\\d)\\d");

    /** VIN model-year codes from 1980 to 2009; the cycle repeats every 30 years */
    private static final String YEAR_CODES = "ABCDEFGHJKLMNPRSTVWXY123456789";

    @Override
    public QueryVehicleResDto queryVehicleInfo(QueryVehicleReqDto req) {
        QueryVehicleResDto res = new QueryVehicleResDto();
        if (StringUtils.isEmpty(req.getLicenseNo())) {
            return res.fail(12003, "车牌号不能为空");
        }
        if (StringUtils.isEmpty(req.getBrandName())) {
            return res.fail(12004, "厂牌型号不能为空");
        }
        if (StringUtils.isEmpty(req.getFrameNo())) {
            return res.fail(12005, "车架号不能为空");
        }
        Matcher code = MODEL_CODE.matcher(req.getBrandName());
        if (!code.find()) {
            return res.fail(20102, "车辆信息查询失败");
        }
        int decilitres = Integer.parseInt(code.group(1));
        String capacity = decilitres / 10 + "." + decilitres % 10;
        String frame = req.getFrameNo().toUpperCase();
        int yearIndex = frame.length() == 17 ? YEAR_CODES.indexOf(frame.charAt(9)) : -1;
        String marketDate = null;
        if (yearIndex >= 0) {
            int year = 1980 + yearIndex;
            while (year + 30 <= Year.now().getValue()) {
                year += 30;
            }
            marketDate = year + "-01-01";
        }
        List<VehicleDesInfoDto> models = new ArrayList<>();
        String[] gearboxes = {"手动", "自动"};
        for (int i = 0; i < gearboxes.length; i++) {
            VehicleDesInfoDto model = new VehicleDesInfoDto();
            model.setRbcode(frame.substring(0, Math.min(3, frame.length())) + code.group() + (i + 1));
            model.setBrandName(req.getBrandName());
            model.setVehicleTypeDesc(req.getBrandName() + " " + capacity + "L " + gearboxes[i]);
            model.setExhaustCapacity(capacity);
            model.setMarketDate(marketDate);
            // 60000 yuan plus 5000 per decilitre, automatic 10% more
            model.setPurchasePrice((60000 + 5000 * decilitres) * (10 + i) / 10);
            models.add(model);
        }
        res.setVehicleInfoList(models);
        res.setErrCode(0);
        return res;
    }
}
