// Stand-in for the insurer gateway's (zeus) identity collection behind com.welrefen.zeus.api.IdentityCollectRService.
package com.welrefen.zeus.standin;

import com.welrefen.zeus.api.IdentityCollectRService;
import com.welrefen.zeus.dto.identityCollect.IdentityCollectReqDto;
import com.welrefen.zeus.dto.identityCollect.IdentityCollectResDto;

/**
 * Accepts a resident identity card number (17 digits and a final digit or X); refuses anything
 * else with 11008.
 */
public class IdentityCollectRServiceStandIn implements IdentityCollectRService {

    @Override
    public IdentityCollectResDto identityCollect(IdentityCollectReqDto req) {
        IdentityCollectResDto res = new IdentityCollectResDto();
        if (req.getCertNo() == null || !req.getCertNo().matches("\\d{17}[\\dXx]")) {
            return res.fail(11008, "请核对身份证号");
        }
        res.setErrCode(0);
        return res;
    }
}
