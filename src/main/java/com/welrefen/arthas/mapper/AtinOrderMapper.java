package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinOrder;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinOrderMapper extends BaseMapper<AtinOrder> {

    int changeOrderStatus(@Param("orderStatus") Integer orderStatus, @Param("id") Integer id);

    int changeOrderStatusByOrderIdList(@Param("idList") List<Integer> idList, @Param("orderStatus") Integer orderStatus);

    int changeOrderStatusByPolicyIdList(@Param("policyIdList") List<Integer> policyIdList,
            @Param("orderStatus") Integer orderStatus);

    /** The orders of a user with one pay status, newest first. */
    List<AtinOrder> findOrderListByStatus(@Param("userId") Integer userId, @Param("payStatus") Integer payStatus);

    Integer getCountByStatus(@Param("userId") Integer userId, @Param("payStatus") Integer payStatus);

    AtinOrder getOrderByPolicyId(@Param("policyId") Integer policyId);

    /** The orders created before the given time. */
    List<AtinOrder> getOrderListBeforeTime(@Param("time") Date time);

    /** The orders of the given policies; an empty list gives none. */
    List<AtinOrder> getOrderListByPolicyList(@Param("policyIdList") List<Integer> policyIdList);
}
