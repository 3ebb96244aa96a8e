/*
 * Stores the address a channel is notified at for one notification type, rm_notify or cbs_notify.
 * A channel with both types has two rows, told apart by notifyType.
 */
package com.welrefen.arthas.domain.model;

/**
 * 渠道通知地址
 */
public class OriginNotifyUrl {

    /** 主键 */
    private Integer id;

    /** 渠道代码 */
    private String originCode;

    /** 通知类型 rm_notify 或 cbs_notify */
    private String notifyType;

    /** 通知地址 */
    private String url;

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

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
