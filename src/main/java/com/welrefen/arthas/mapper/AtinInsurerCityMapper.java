package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinInsurerCity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinInsurerCityMapper extends BaseMapper<AtinInsurerCity> {

    /** isAccess null gives all rows, otherwise the rows with that isAccess (1: accessible). */
    List<AtinInsurerCity> getAll(@Param("isAccess") Integer isAccess);

    int batchInsert(@Param("list") List<AtinInsurerCity> list);

    /** Rewrites every column of each row by its id. */
    int batchUpdate(@Param("list") List<AtinInsurerCity> list);
}
