/*
 * Spring service for OriginUser records that answers three single-record lookups: by origin code
 * plus unique id, by uuid, and by origin code alone. Each is forwarded unchanged to the injected
 * OriginUserMapper, which getBaseMapper also exposes.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.arthas.domain.model.OriginUser;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.mapper.OriginUserMapper;
import com.welrefen.arthas.service.OriginUserService;
import com.welrefen.arthas.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OriginUserServiceImpl extends BaseServiceImpl<OriginUser> implements OriginUserService{
	
	@Autowired
	private OriginUserMapper originUserMapper;

	@Override
	public BaseMapper<OriginUser> getBaseMapper() {
		return originUserMapper;
	}
	@Override
	public OriginUser getOriginByCodeAndUniqueId(String originCode, String uniqueId) {
		return originUserMapper.getOriginByCodeAndUniqueId(originCode,uniqueId);
	}

	@Override
	public OriginUser getOriginUserByUuid(String uuid) {
		return originUserMapper.getOriginUserByUuid(uuid);
	}

	@Override
	public OriginUser getOriginUserByOriginCode(String originCode) {
		return originUserMapper.getOriginUserByOriginCode(originCode);
	}

}
