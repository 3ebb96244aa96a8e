/*
 * Mapper for Origin rows: the BaseMapper CRUD, a getAll list query and a lookup by code.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.Origin;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OriginMapper extends BaseMapper<Origin> {

    List<Origin> getAll();

    Origin getOriginByCode(@Param("code") String code);
}
