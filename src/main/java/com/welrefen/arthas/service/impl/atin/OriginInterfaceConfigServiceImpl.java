/*
 * Spring service for OriginInterfaceConfig that delegates to one injected
 * OriginInterfaceConfigMapper, both for generic access through getBaseMapper and for the pair
 * lookup.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.arthas.domain.model.OriginInterfaceConfig;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.mapper.OriginInterfaceConfigMapper;
import com.welrefen.arthas.service.OriginInterfaceConfigService;
import com.welrefen.arthas.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OriginInterfaceConfigServiceImpl extends BaseServiceImpl<OriginInterfaceConfig> implements OriginInterfaceConfigService {

    @Autowired
    private OriginInterfaceConfigMapper mapper;

    @Override
    public BaseMapper<OriginInterfaceConfig> getBaseMapper() {
        return mapper;
    }

    /**
     * Passes origin and openInterfaceId unchanged to the mapper and returns its single result; the
     * mapper query decides what happens when no row or several rows match.
     */
    @Override
    public OriginInterfaceConfig getConfigByOriginAndInterface(String origin, Integer openInterfaceId) {
        return mapper.getConfigByOriginAndInterface(origin,openInterfaceId);
    }
}
