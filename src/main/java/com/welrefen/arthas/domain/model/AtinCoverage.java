/*
 * A coverage reference row, one per AbbcConsts.CoverageCode in schema.sql, mapping a coverage code
 * to its name and a sort position.
 */
package com.welrefen.arthas.domain.model;

/**
 * 险种 (reference rows in schema.sql, one per AbbcConsts.CoverageCode)
 */
public class AtinCoverage {

    /** 主键 */
    private Integer id;

    /** 险种代码, AbbcConsts.CoverageCode */
    private String coverageCode;

    /** 险种名称 */
    private String name;

    /** 险种排序 */
    private Integer assortment;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The code that coverage lists such as CoverageResDto.coverageCode refer to.
     */
    public String getCoverageCode() {
        return coverageCode;
    }

    public void setCoverageCode(String coverageCode) {
        this.coverageCode = coverageCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sort position of the coverage; a lower value comes first when sorted ascending.
     */
    public Integer getAssortment() {
        return assortment;
    }

    public void setAssortment(Integer assortment) {
        this.assortment = assortment;
    }
}
