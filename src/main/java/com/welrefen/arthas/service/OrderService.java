package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.dto.atin.CbsNotifyDto;
import com.welrefen.arthas.domain.dto.atin.CbsOutNotifyDto;
import com.welrefen.arthas.domain.dto.atin.OrderDto;
import com.welrefen.arthas.domain.dto.atin.OrderInfoDto;
import com.welrefen.arthas.domain.dto.atin.PayDto;
import com.welrefen.arthas.domain.dto.atin.RmNotifyDto;
import com.welrefen.arthas.domain.dto.atin.RmOutNotifyDto;
import com.welrefen.arthas.domain.model.AtinOrder;
import com.welrefen.arthas.domain.model.AtinOrderRoles;
import com.welrefen.arthas.domain.model.AtinPolicy;

import java.util.List;

/**
 * Order lifecycle: list and count orders by pay status, confirm, pay, cancel and complete identity
 * details. Payment notices come from two sources, rmNotify and cbsNotify, and each returns an
 * AtinOrder. getRmOutNotify and getCbsNotifyDto build the matching outbound result messages.
 * cancelTimeOutOrder takes no arguments and returns nothing.
 */
public interface OrderService extends BaseService<AtinOrder> {
    /**
     * 通过支付状态查询订单信息
     *
     * @param payStatus
     * @param userId
     * @return
     */
    List<OrderDto> findOrderDtoListByPayStatus(Integer payStatus, Integer userId);

    /**
     * 通过支付状态查询数量
     *
     * @param payStatus
     * @param userId
     * @return
     */
    Integer findCountByPayStatus(Integer payStatus, Integer userId);

    /**
     * 取消订单
     *
     * @param orderId
     * @return
     */
    int cancelOrder(Integer orderId);

    /**
     * 通过订单ID获取订单和保单信息
     *
     * @param orderId
     * @return
     */
    OrderInfoDto getOrderInfoDtoByOrderId(Integer orderId);

    /**
     * 确认订单
     *
     * @param orderId
     * @param code    验证码
     * @return
     */
    AtinPolicy insureConfirm(Integer orderId, String code);

    /**
     * 承保完成后身份信息补全
     *
     * @param orderId
     * @param phone
     */
    void identityCollect(Integer orderId, String phone);

    /**
     * 订单支付
     *
     * @param orderId
     * @param tradeType
     * @return
     */
    PayDto orderPay(Integer orderId, String tradeType);

    /**
     * 黎明平台发起通知
     *
     * @param notifyDto
     * @return
     */
    AtinOrder rmNotify(RmNotifyDto notifyDto);

    /**
     * NICEIC发起通知
     *
     * @param notifyDto
     * @return
     */
    AtinOrder cbsNotify(CbsNotifyDto notifyDto);

    /**
     * 取消超时未支付的订单
     */
    void cancelTimeOutOrder();

    /**
     * 获取订单用户信息
     *
     * @param openId
     * @return
     */
    AtinOrderRoles getOrderRolesByOpenId(String openId);

    /**
     * 身份信息补齐时候获取用户电话号码
     */
    String getIdentityCollectPhoneByOrderId(Integer orderId);

    /**
     * 向接入方发送支付结果信息
     *
     * @param order
     * @return
     */
    RmOutNotifyDto getRmOutNotify(AtinOrder order);

    /**
     * 向NICE IC发送支付结果
     *
     * @param order
     * @return
     */
    CbsOutNotifyDto getCbsNotifyDto(AtinOrder order);
}
