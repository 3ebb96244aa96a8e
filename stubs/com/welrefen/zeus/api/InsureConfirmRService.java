// Stand-in for com.welrefen.zeus.api.InsureConfirmRService of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.api;

import com.welrefen.zeus.dto.insureConfirm.InsureConfirmReqDto;
import com.welrefen.zeus.dto.insureConfirm.InsureConfirmResDto;

public interface InsureConfirmRService {

    /** Underwrites a quoted policy; gives the policy numbers. */
    InsureConfirmResDto insureConfirm(InsureConfirmReqDto req);
}
