// Stand-in for com.welrefen.zeus.dto.individualAccount.IndividualAccountResDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.individualAccount;

import com.welrefen.zeus.dto.BaseResDto;

/**
 * The gateway's individual-account answer.
 */
public class IndividualAccountResDto extends BaseResDto {

    private static final long serialVersionUID = 1L;

    /** 网关订单号 */
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
