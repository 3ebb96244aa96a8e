// Stand-in for com.welrefen.zeus.dto.endDate.EndDateReqDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.endDate;

import com.welrefen.zeus.dto.VehicleReqDto;

/**
 * 上年投保终止日期查询请求.
 */
public class EndDateReqDto extends VehicleReqDto {
}
