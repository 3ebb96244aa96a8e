package com.welrefen.arthas.mapper;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;

/**
 * By-id CRUD shared by every mapper; the SQL comes from {@link BaseSqlProvider}, built from the
 * entity type T. Both inserts write the generated key back into the record's id.
 */
public interface BaseMapper<T> {

    @SelectProvider(type = BaseSqlProvider.class, method = "selectByPrimaryKey")
    T selectByPrimaryKey(Integer id);

    @InsertProvider(type = BaseSqlProvider.class, method = "insert")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(T record);

    /** Inserts only the non-null fields. */
    @InsertProvider(type = BaseSqlProvider.class, method = "insertSelective")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insertSelective(T record);

    @UpdateProvider(type = BaseSqlProvider.class, method = "updateByPrimaryKey")
    int updateByPrimaryKey(T record);

    /** Updates only the non-null fields. */
    @UpdateProvider(type = BaseSqlProvider.class, method = "updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(T record);

    @DeleteProvider(type = BaseSqlProvider.class, method = "deleteByPrimaryKey")
    int deleteByPrimaryKey(Integer id);
}
