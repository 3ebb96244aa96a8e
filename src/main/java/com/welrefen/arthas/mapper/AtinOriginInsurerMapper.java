/*
 * Lists the AtinOriginInsurer rows of one channel code, on top of BaseMapper's by-id CRUD.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinOriginInsurer;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinOriginInsurerMapper extends BaseMapper<AtinOriginInsurer> {

    List<AtinOriginInsurer> getAllByOriginCode(@Param("originCode") String originCode);
}
