package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.AtinOrderRoles;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinOrderRolesMapper extends BaseMapper<AtinOrderRoles> {

    List<AtinOrderRoles> getOrderRolesListByIdList(@Param("idList") List<Integer> idList);

    /** The latest order roles with this openid, or null. */
    AtinOrderRoles selectUserOrderByOpenId(@Param("openid") String openid);
}
