/*
 * Fixed policy-holder details and status codes for personal insurance orders: order statuses 7 to
 * 9, purchase flags 0 and 1, and YES/NO as 1 and 0.
 */
package com.welrefen.arthas.service.constant;

/**
 * 人身险相关常量接口
 *
 */
public interface IndlConsts {

    String HOLDER_NAME = "样本机构";

    String HOLDER_CERT_TYPE = "4";

    String HOLDER_CERT_CODE = "05361207-8";

    String HOLDER_TEL = "000-00000000";
    
    String HOLDER_EMAIL = "holder@mail.example";

    String HOLDER_ADDRESS = "Example Address";

    /**
     * These are boxed Integer constants, so compare them with equals or unbox them, since == on
     * two Integer objects compares references.
     */
    Integer PAY_STATUS_UNPAID = 0;
    Integer PAY_STATUS_PAID = 1;
    Integer PAY_STATUS_PAY_INSURE = 2;
    Integer SHIP_STATUS_UN_SEND = 0;
    Integer SHIP_STATUS_SEND = 1;

    /**
     * 平台订单状态：定金已支付
     */
    Integer ORDER_STATUS_HANDSEL_INDL = 7;

    /**
     * 平台订单状态：用户已支付
     */
    Integer ORDER_STATUS_USER_PAID_INDL = 8;
    /**
     * 平台订单状态：提交用户失败
     */
    Integer ORDER_STATUS_SUBMIT_FAILURE = 9;
    /**
     * 人身险产品类型-定金
     */
    Integer PURCHASEFLAG_HANDSEL = 0;
    /**
     * 人身险产品类型-经济产品
     */
    Integer PURCHASEFLAG_BUY = 1;
    /**
     * 操作日志中用户操作的名称
     */
    String ORDER_ACTION_USER = "用户";
    /**
     * 1 是
     */
    int YES = 1;
    /**
     * 0 否
     */
    int NO = 0;
}
