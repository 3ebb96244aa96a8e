/*
 * Extends the quotation coverage model with a display name and an assortment value, and makes
 * coverages sortable by coverage code.
 */
package com.welrefen.arthas.domain.dto.atin;

import com.welrefen.arthas.domain.model.AtinQuotationCoverage;
import com.welrefen.arthas.service.common.ServiceUtil;

public class QuotationCoverageDto extends AtinQuotationCoverage implements Comparable<QuotationCoverageDto> {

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
    public int compareTo(QuotationCoverageDto coverage) {
        // Subtracts the other coverage's ServiceUtil.getSortNum value from this one's; with 2 and
        // 7 the result is -5, so this coverage sorts first. The assortment field is not used.
        return ServiceUtil.getSortNum(this.getCoverageCode()) - ServiceUtil.getSortNum(coverage.getCoverageCode());
    }
}
