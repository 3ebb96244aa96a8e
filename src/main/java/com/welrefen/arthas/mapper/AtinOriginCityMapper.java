package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinOriginCity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinOriginCityMapper extends BaseMapper<AtinOriginCity> {

    List<AtinOriginCity> getAll();

    /** The row of one city, origin and insurer, or null. */
    AtinOriginCity getSupportCity(@Param("cityCode") String cityCode, @Param("originCode") String originCode,
            @Param("insuCom") String insuCom);

    /** The city rows of an insurer for an origin. */
    List<AtinOriginCity> getSupportInsuCom(@Param("insuCom") String insuCom, @Param("originCode") String originCode);
}
