package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinPolicyCoverage;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface AtinPolicyCoverageMapper extends BaseMapper<AtinPolicyCoverage> {

    int batchInsert(@Param("list") List<AtinPolicyCoverage> list);

    /**
     * Coverage count per policy: one map per policy, keys "policyId" (Integer) and "count" (Long).
     * Declared with Integer keys because OrderServiceImpl assigns it to List&lt;Map&lt;Integer, Object&gt;&gt;;
     * the keys really are those two Strings.
     */
    List<Map<Integer, Object>> getCountList(@Param("policyIdList") List<Integer> policyIdList);

    List<AtinPolicyCoverage> getCoverageList(@Param("policyId") Integer policyId);
}
