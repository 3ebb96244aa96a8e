/*
 * Extends the quotation model with the insurer's name and the quotation's coverage list.
 */
package com.welrefen.arthas.domain.dto.atin;

import com.welrefen.arthas.domain.model.AtinQuotation;

import java.util.ArrayList;
import java.util.List;

public class QuotationDto extends AtinQuotation {

    private String insuComName;

    /**
     * Starts as an empty ArrayList, so getCoverageList is non-null unless setCoverageList(null) is
     * called; the setter stores the list it is given.
     */
    private List<QuotationCoverageDto> coverageList = new ArrayList<>();

    public List<QuotationCoverageDto> getCoverageList() {
        return coverageList;
    }

    public void setCoverageList(List<QuotationCoverageDto> coverageList) {
        this.coverageList = coverageList;
    }

    public String getInsuComName() {
        return insuComName;
    }

    public void setInsuComName(String insuComName) {
        this.insuComName = insuComName;
    }

}
