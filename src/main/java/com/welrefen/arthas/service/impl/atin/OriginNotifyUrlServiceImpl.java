/*
 * Delegates every OriginNotifyUrl operation to the single injected OriginNotifyUrlMapper, which
 * getBaseMapper also exposes for generic use.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.arthas.domain.model.OriginNotifyUrl;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.mapper.OriginNotifyUrlMapper;
import com.welrefen.arthas.service.OriginNotifyUrlService;
import com.welrefen.arthas.service.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 渠道通知地址配置 接口实现
 *
 */
@Service
public class OriginNotifyUrlServiceImpl extends BaseServiceImpl<OriginNotifyUrl> implements OriginNotifyUrlService {

    @Autowired
    private OriginNotifyUrlMapper mapper;

    @Override
    public BaseMapper<OriginNotifyUrl> getBaseMapper() {
        return mapper;
    }

    /**
     * Returns a plain String rather than an OriginNotifyUrl, so the mapper yields one value, not a
     * record, for the code and notifyType pair. Both arguments pass through unchanged.
     */
    @Override
    public String getByCodeAndType(String code, String notifyType) {
        return mapper.getByCodeAndType(code,notifyType);
    }

    @Override
    public List<OriginNotifyUrl> getAll() {
        return mapper.getAll();
    }
}
