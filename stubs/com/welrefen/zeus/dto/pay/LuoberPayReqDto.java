// Stand-in for com.welrefen.zeus.dto.pay.LuoberPayReqDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.pay;

import com.welrefen.zeus.dto.BaseReqDto;

/**
 * 支付申请请求.
 */
public class LuoberPayReqDto extends BaseReqDto {

    /** 内部保单号 */
    private String innerPlcyNo;

    /** 交费公司代码 (WX 微信) */
    private String chargeComCode;

    /** 交易类型 */
    private String tradeType;

    /** 付款人 openid */
    private String openId;

    /** 订单金额 (分) */
    private Integer orderPremium;

    public String getInnerPlcyNo() {
        return innerPlcyNo;
    }

    public void setInnerPlcyNo(String innerPlcyNo) {
        this.innerPlcyNo = innerPlcyNo;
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

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public Integer getOrderPremium() {
        return orderPremium;
    }

    public void setOrderPremium(Integer orderPremium) {
        this.orderPremium = orderPremium;
    }
}
