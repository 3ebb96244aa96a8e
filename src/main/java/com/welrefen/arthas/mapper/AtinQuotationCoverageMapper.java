/*
 * Batch-inserts a quotation's coverages and reads them back by quotationId. By-id CRUD comes from
 * BaseMapper and BaseSqlProvider.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinQuotationCoverage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinQuotationCoverageMapper extends BaseMapper<AtinQuotationCoverage> {

    int batchInsert(@Param("list") List<AtinQuotationCoverage> list);

    List<AtinQuotationCoverage> getQuoteCoverageListByQuoteId(@Param("quotationId") Integer quotationId);
}
