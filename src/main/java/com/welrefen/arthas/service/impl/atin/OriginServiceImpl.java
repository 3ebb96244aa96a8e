/*
 * Spring service for Origin records that forwards each call to the injected OriginMapper: a single
 * lookup by origin code, a full list, and the generic mapper hook.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.arthas.domain.model.Origin;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.mapper.OriginMapper;
import com.welrefen.arthas.service.OriginService;
import com.welrefen.arthas.service.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 渠道信息
 *
 */
@Service
public class OriginServiceImpl extends BaseServiceImpl<Origin> implements OriginService {

    @Autowired
    private OriginMapper mapper;

    @Override
    public BaseMapper<Origin> getBaseMapper() {
        return mapper;
    }

    @Override
    public Origin getOriginByCode(String originCode) {
        return mapper.getOriginByCode(originCode);
    }

    @Override
    public List<Origin> getAll() {
        return mapper.getAll();
    }

}
