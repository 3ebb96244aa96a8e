/*
 * Holds one channel-code and insurer-code pair plus its id, as a mutable bean; fields start null
 * and the setters store their arguments with no check, so duplicate pairs or blank codes are not
 * refused here.
 */
package com.welrefen.arthas.domain.model;

/**
 * 渠道支持的保险公司
 */
public class AtinOriginInsurer {

    /** 主键 */
    private Integer id;

    /** 渠道代码 */
    private String originCode;

    /** 保险公司代码 */
    private String insuCom;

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

    public String getInsuCom() {
        return insuCom;
    }

    public void setInsuCom(String insuCom) {
        this.insuCom = insuCom;
    }
}
