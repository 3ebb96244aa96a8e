// Stand-in for the insurer gateway (zeus) client interface of the individual-account follow-up.
package com.welrefen.zeus.api;

import com.welrefen.zeus.dto.individualAccount.IndividualAccountReqDto;
import com.welrefen.zeus.dto.individualAccount.IndividualAccountResDto;

public interface IndividualAccountRService {

    /** Sends a follow-up request; errCode 0 and a new orderNo on success. */
    IndividualAccountResDto individualAccount(IndividualAccountReqDto req);
}
