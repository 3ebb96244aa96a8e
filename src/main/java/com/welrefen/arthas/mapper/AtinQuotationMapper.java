package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinQuotation;

import org.apache.ibatis.annotations.Param;

public interface AtinQuotationMapper extends BaseMapper<AtinQuotation> {

    /** The quotation saved with this quote number (its queryNo). */
    AtinQuotation getQuotationByQuoteNo(@Param("queryNo") String queryNo);
}
