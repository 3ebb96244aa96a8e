package com.welrefen.zeus.dto.individualAccount;

/**
 * Stand-in for the insurer gateway's (zeus) individual-account response.
 */
public class IndividualAccountResDto {

    /** 错误码, 0 成功 */
    private Integer errCode;

    /** 错误信息 */
    private String errMsg;

    /** 网关订单号 */
    private String orderNo;

    public Integer getErrCode() {
        return errCode;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
