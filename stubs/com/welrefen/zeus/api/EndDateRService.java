// Stand-in for com.welrefen.zeus.api.EndDateRService of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.api;

import com.welrefen.zeus.dto.endDate.EndDateReqDto;
import com.welrefen.zeus.dto.endDate.EndDateResDto;

public interface EndDateRService {

    /** 上年投保终止日期 of the vehicle. */
    EndDateResDto queryPolicyEndDate(EndDateReqDto req);
}
