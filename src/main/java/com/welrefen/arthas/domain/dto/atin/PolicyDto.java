/*
 * Extends the policy model with the insurer's name and the policy's list of coverages, so a policy
 * travels together with its coverages.
 */
package com.welrefen.arthas.domain.dto.atin;

import com.welrefen.arthas.domain.model.AtinPolicy;

import java.util.List;

/**
 * 保单传输对象
 */
public class PolicyDto extends AtinPolicy {

    private String insuComName; //保险公司名

    public String getInsuComName() {
        return insuComName;
    }

    public void setInsuComName(String insuComName) {
        this.insuComName = insuComName;
    }

    /**
     * No initializer, so this list is null until set, unlike QuotationDto's list.
     */
    private List<PolicyCoverageDto> coverageList; //险种列表

    public List<PolicyCoverageDto> getCoverageList() {
        return coverageList;
    }

    public void setCoverageList(List<PolicyCoverageDto> coverageList) {
        this.coverageList = coverageList;
    }
}
