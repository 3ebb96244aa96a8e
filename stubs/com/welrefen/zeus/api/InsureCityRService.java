// Stand-in for com.welrefen.zeus.api.InsureCityRService of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.api;

import com.welrefen.zeus.dto.insureCity.InsurerCityResDto;

public interface InsureCityRService {

    /** Every city each insurer sells in. */
    InsurerCityResDto getAllInsurerCityList();
}
