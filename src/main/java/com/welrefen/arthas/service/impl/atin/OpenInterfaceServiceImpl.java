/*
 * Spring service for OpenInterface records. getAll and getBaseMapper both hand their work to the
 * same injected OpenInterfaceMapper, with no filtering or changes to the results.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.arthas.domain.model.OpenInterface;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.mapper.OpenInterfaceMapper;
import com.welrefen.arthas.service.OpenInterfaceService;
import com.welrefen.arthas.service.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OpenInterfaceServiceImpl extends BaseServiceImpl<OpenInterface> implements OpenInterfaceService {

    /**
     * Package-private and field-injected by Spring, so it is null if this class is built with new
     * outside the container.
     */
    @Autowired
    OpenInterfaceMapper openInterfaceMapper;

    @Override
    public List<OpenInterface> getAll() {
        return openInterfaceMapper.getAll();
    }

    @Override
    public BaseMapper<OpenInterface> getBaseMapper() {
        return openInterfaceMapper;
    }
}
