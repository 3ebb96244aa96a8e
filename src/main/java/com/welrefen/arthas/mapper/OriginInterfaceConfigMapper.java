/*
 * Mapper for OriginInterfaceConfig rows: the BaseMapper CRUD plus one lookup keyed by both an
 * origin code and an interface id, which the @Param names bind.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.OriginInterfaceConfig;

import org.apache.ibatis.annotations.Param;

public interface OriginInterfaceConfigMapper extends BaseMapper<OriginInterfaceConfig> {

    OriginInterfaceConfig getConfigByOriginAndInterface(@Param("originCode") String originCode,
            @Param("interfaceId") Integer interfaceId);
}
