// Stand-in for com.welrefen.zeus.dto.pay.LuoberPayResDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.pay;

import com.welrefen.zeus.dto.BaseResDto;

/**
 * 支付申请结果; copied into PayDto (same names).
 */
public class LuoberPayResDto extends BaseResDto {

    /** 内部保单号 */
    private String innerPlcyNo;

    /** 交易订单号 */
    private String chargeNo;

    /** 交费公司代码 */
    private String chargeComCode;

    /** 交易类型 */
    private String tradeType;

    /** 订单金额 (分) */
    private Integer orderPremium;

    /** 支付地址 */
    private String payUrl;

    public String getInnerPlcyNo() {
        return innerPlcyNo;
    }

    public void setInnerPlcyNo(String innerPlcyNo) {
        this.innerPlcyNo = innerPlcyNo;
    }

    public String getChargeNo() {
        return chargeNo;
    }

    public void setChargeNo(String chargeNo) {
        this.chargeNo = chargeNo;
    }

    public String getChargeComCode() {
        return chargeComCode;
    }

    public void setChargeComCode(String chargeComCode) {
        this.chargeComCode = chargeComCode;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public Integer getOrderPremium() {
        return orderPremium;
    }

    public void setOrderPremium(Integer orderPremium) {
        this.orderPremium = orderPremium;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
