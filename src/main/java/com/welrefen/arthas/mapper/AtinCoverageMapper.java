/*
 * Lists every AtinCoverage row through getAll; BaseMapper adds by-id CRUD.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinCoverage;

import java.util.List;

public interface AtinCoverageMapper extends BaseMapper<AtinCoverage> {

    List<AtinCoverage> getAll();
}
