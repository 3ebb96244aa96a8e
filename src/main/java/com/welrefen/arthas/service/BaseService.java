package com.welrefen.arthas.service;

/**
 * Shared by-id CRUD contract that each service below specializes with its own model type.
 */
public interface BaseService<T> {
    /**
     * 根据id查找对象
     * @param id
     * @return
     */
    T getByID(Integer id);

    /**
     * 插入对象
     * @param record
     * @return
     */
    int insert(T record);

    /**
     * 根据id删除对象
     * @param id
     * @return
     */
    int delete(Integer id);


    /**
     * 修改对象
     * @param record
     * @return
     */
    int update(T record);

}
