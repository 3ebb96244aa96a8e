package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinPolicy;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinPolicyMapper extends BaseMapper<AtinPolicy> {

    AtinPolicy getPolicyByInnerPlcyNo(@Param("innerPlcyNo") String innerPlcyNo);

    List<AtinPolicy> getPolicyListByIdList(@Param("idList") List<Integer> idList);

    /** Ids of the policies of one licence number and insurer; the caller checks their orders' status. */
    List<Integer> queryPolicyIdListByLicenseNoAndOrderStatus(@Param("licenseNo") String licenseNo,
            @Param("insuCom") String insuCom);
}
