package com.welrefen.arthas.mapper;

import com.welrefen.arthas.domain.model.OriginNotifyUrl;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface OriginNotifyUrlMapper extends BaseMapper<OriginNotifyUrl> {

    List<OriginNotifyUrl> getAll();

    /** The notify URL of an origin for one notify type. */
    String getByCodeAndType(@Param("originCode") String originCode, @Param("notifyType") String notifyType);
}
