/*
 * Describes one interface opened to channels: its path and whether it is an H5 page or an API.
 * OriginInterfaceConfig refers to it by id.
 */
package com.welrefen.arthas.domain.model;

/**
 * 开放接口
 */
public class OpenInterface {

    /** 主键 */
    private Integer id;

    /** 接口路径 */
    private String path;

    /** 接口类型 H5 或 API */
    private String type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
