/*
 * Pairs one channel, by originCode, with one OpenInterface, by interfaceId. Each row holds a
 * single pair, so a channel with three interfaces needs three rows.
 */
package com.welrefen.arthas.domain.model;

/**
 * 渠道接口配置: a row per origin and open interface
 */
public class OriginInterfaceConfig {

    /** 主键 */
    private Integer id;

    /** 渠道代码 */
    private String originCode;

    /** 开放接口id (open_interface.id) */
    private Integer interfaceId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public Integer getInterfaceId() {
        return interfaceId;
    }

    public void setInterfaceId(Integer interfaceId) {
        this.interfaceId = interfaceId;
    }
}
