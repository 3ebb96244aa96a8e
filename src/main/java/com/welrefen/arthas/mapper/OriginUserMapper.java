package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.OriginUser;

import org.apache.ibatis.annotations.Param;

public interface OriginUserMapper extends BaseMapper<OriginUser> {

    OriginUser getOriginByCodeAndUniqueId(@Param("originCode") String originCode, @Param("uniqueId") String uniqueId);

    OriginUser getOriginUserByUuid(@Param("uuid") String uuid);

    /** Several users may share an origin code: the first one (lowest id). */
    OriginUser getOriginUserByOriginCode(@Param("originCode") String originCode);
}
