package com.welrefen.arthas.service.impl;

import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.service.BaseService;

/**
 * By-id CRUD of every service, through the mapper each subclass returns from getBaseMapper.
 */
public abstract class BaseServiceImpl<T> implements BaseService<T> {

    public abstract BaseMapper<T> getBaseMapper();

    @Override
    public T getByID(Integer id) {
        return getBaseMapper().selectByPrimaryKey(id);
    }

    /** Inserts the non-null fields and fills the record's generated id. */
    @Override
    public int insert(T record) {
        return getBaseMapper().insertSelective(record);
    }

    @Override
    public int delete(Integer id) {
        return getBaseMapper().deleteByPrimaryKey(id);
    }

    /** Updates the non-null fields of the row with the record's id. */
    @Override
    public int update(T record) {
        return getBaseMapper().updateByPrimaryKeySelective(record);
    }
}
