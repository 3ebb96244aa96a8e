/*
 * Lists every AtinInsurer row through getAll; BaseMapper adds by-id CRUD.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinInsurer;

import java.util.List;

public interface AtinInsurerMapper extends BaseMapper<AtinInsurer> {

    List<AtinInsurer> getAll();
}
