// Stand-in for com.welrefen.zeus.api.IdentityCollectRService of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.api;

import com.welrefen.zeus.dto.identityCollect.IdentityCollectReqDto;
import com.welrefen.zeus.dto.identityCollect.IdentityCollectResDto;

public interface IdentityCollectRService {

    /** Collects (checks) the holder's identity; errCode 0 when accepted. */
    IdentityCollectResDto identityCollect(IdentityCollectReqDto req);
}
