/*
 * Spring service for AtinOriginInsurer records that forwards lookups to the injected
 * AtinOriginInsurerMapper; getBaseMapper exposes that same mapper to generic code.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.arthas.domain.model.AtinOriginInsurer;
import com.welrefen.arthas.mapper.AtinOriginInsurerMapper;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.service.OriginInsurerService;
import com.welrefen.arthas.service.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OriginInsurerServiceImpl extends BaseServiceImpl<AtinOriginInsurer> implements OriginInsurerService {

    @Autowired
    private AtinOriginInsurerMapper atinOriginInsurerMapper;

    /**
     * Returns the mapper's list for originCode exactly as given. The argument is passed on without
     * checks, so the mapper query decides how null or blank codes are handled.
     */
    @Override
    public List<AtinOriginInsurer> getAllByOriginCode(String originCode) {
        return atinOriginInsurerMapper.getAllByOriginCode(originCode);
    }

    @Override
    public BaseMapper<AtinOriginInsurer> getBaseMapper() {
        return atinOriginInsurerMapper;
    }
}
