/*
 * Records one user of a channel. originCode plus the channel's own uniqueId identify the user, and
 * uuid and openid are kept alongside as further identifiers. uniqueId is a String, so the
 * channel's ids are stored as given, whatever their format.
 */
package com.welrefen.arthas.domain.model;

/**
 * 渠道用户
 */
public class OriginUser {

    /** 主键 */
    private Integer id;

    /** 渠道代码 */
    private String originCode;

    /** 渠道上的用户id */
    private String uniqueId;

    /** 用户uuid */
    private String uuid;

    /** 用户openid */
    private String openid;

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

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
