/*
 * Spring service for OriginThirdpay records. getAll and getBaseMapper both return work from the
 * one injected OriginThirdpayMapper, with no caching or filtering in between.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.arthas.domain.model.OriginThirdpay;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.mapper.OriginThirdpayMapper;
import com.welrefen.arthas.service.OriginThirdpayService;
import com.welrefen.arthas.service.impl.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OriginThirdpayImpl extends BaseServiceImpl<OriginThirdpay> implements OriginThirdpayService{
	/**
	 * Injected by Spring after construction; both methods read it.
	 */
	@Autowired
	private  OriginThirdpayMapper originThirdpayMapper;
	@Override
	public BaseMapper<OriginThirdpay> getBaseMapper() {
		return originThirdpayMapper;
	}
	@Override
	public List<OriginThirdpay> getAll() {
		return originThirdpayMapper.getAll();
	}

}
