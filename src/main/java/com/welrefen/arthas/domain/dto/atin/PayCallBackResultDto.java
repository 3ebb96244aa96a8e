/*
 * Carries the outcome of handling a payment callback: trade and inner policy numbers, channel,
 * origin code, total fee, paying company, city and insurer codes, and a success flag. It extends
 * no base type, and each field is a plain value set and read through accessors.
 */
package com.welrefen.arthas.domain.dto.atin;

public class PayCallBackResultDto {
    private String outChargeNo; //交易订单号
    private String innerPlcyNo; //内部保单号
    private String channel; //通道
    private String originCode; //渠道组
    /**
     * Boxed, so a fee that was never set reads as null, not zero.
     */
    private Integer totalFee; //总费用
    private String chargeComCode; //交费公司代码
    private String cityCode; //城市编码
    private String insuCom; //保险公司代码
    /**
     * Starts false, so an instance counts as failed until setResult(true) is called.
     */
    private boolean result = false;

    public String getOutChargeNo() {
        return outChargeNo;
    }

    public void setOutChargeNo(String outChargeNo) {
        this.outChargeNo = outChargeNo;
    }

    public String getInnerPlcyNo() {
        return innerPlcyNo;
    }

    public void setInnerPlcyNo(String innerPlcyNo) {
        this.innerPlcyNo = innerPlcyNo;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public Integer getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Integer totalFee) {
        this.totalFee = totalFee;
    }

    public String getChargeComCode() {
        return chargeComCode;
    }

    public void setChargeComCode(String chargeComCode) {
        this.chargeComCode = chargeComCode;
    }

    /**
     * Named isResult per the JavaBeans rule for boolean getters, so bean-based tools see a
     * property named result.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getInsuCom() {
        return insuCom;
    }

    public void setInsuCom(String insuCom) {
        this.insuCom = insuCom;
    }
}
