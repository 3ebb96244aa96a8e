/*
 * Spring service for AtinInsurer records with no logic of its own: getBaseMapper and getAll both
 * go straight to the one injected AtinInsurerMapper, so generic and insurer-specific calls share
 * that mapper.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.arthas.domain.model.AtinInsurer;
import com.welrefen.arthas.mapper.AtinInsurerMapper;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.service.InsurerService;
import com.welrefen.arthas.service.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InsurerServiceImpl extends BaseServiceImpl<AtinInsurer> implements InsurerService {

	@Autowired
	private AtinInsurerMapper atinInsurerMapper;

	@Override
	public BaseMapper<AtinInsurer> getBaseMapper() {
		return atinInsurerMapper;
	}

	@Override
	public List<AtinInsurer> getAll() {
		return atinInsurerMapper.getAll();
	}

}
