/*
 * Extends the policy coverage model with a display name and an assortment value, and makes
 * coverages sortable by coverage code.
 */
package com.welrefen.arthas.domain.dto.atin;

import com.welrefen.arthas.domain.model.AtinPolicyCoverage;
import com.welrefen.arthas.service.common.ServiceUtil;

public class PolicyCoverageDto extends AtinPolicyCoverage implements Comparable<PolicyCoverageDto> {

    private String name; //险种名称

    private Integer assortment; //险种排序


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAssortment() {
        return assortment;
    }

    public void setAssortment(Integer assortment) {
        this.assortment = assortment;
    }

    @Override
    public int compareTo(PolicyCoverageDto coverage) {
        // Orders by the difference of ServiceUtil.getSortNum for the two coverage codes; if those
        // numbers are 3 and 5, the result is -2 and this coverage sorts first. The assortment
        // field plays no part here.
        return ServiceUtil.getSortNum(this.getCoverageCode()) - ServiceUtil.getSortNum(coverage.getCoverageCode());
    }
}
