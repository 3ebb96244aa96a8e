/*
 * Mapper for individual-account rows; it adds nothing to the generic BaseMapper CRUD.
 */
package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.IndlAccount;

public interface IndlAccountMapper extends BaseMapper<IndlAccount> {
}
