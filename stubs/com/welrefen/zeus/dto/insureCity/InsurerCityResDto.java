// Stand-in for com.welrefen.zeus.dto.insureCity.InsurerCityResDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.insureCity;

import com.welrefen.zeus.dto.BaseResDto;
import java.util.List;

/**
 * 各保司开通城市列表.
 */
public class InsurerCityResDto extends BaseResDto {

    /** 保司开通城市 */
    private List<InsurerCity> insurerCityList;

    public List<InsurerCity> getInsurerCityList() {
        return insurerCityList;
    }

    public void setInsurerCityList(List<InsurerCity> insurerCityList) {
        this.insurerCityList = insurerCityList;
    }
}
