// Stand-in for com.welrefen.zeus.api.LuobarPayRService of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.api;

import com.welrefen.zeus.dto.pay.LuoberPayReqDto;
import com.welrefen.zeus.dto.pay.LuoberPayResDto;

public interface LuobarPayRService {

    /** Opens a payment for an underwritten policy. */
    LuoberPayResDto luoberPay(LuoberPayReqDto req);
}
