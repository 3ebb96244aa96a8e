/*
 * Synchronises local insurer-city rows with the remote list, keyed by city code and insurer.
 * Unknown pairs are inserted as accessible with discount 0.00, matched pairs are updated and
 * marked accessible, and local pairs missing from the remote list are marked inaccessible. All
 * writes happen in two batches at the end.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.Tiny.util.BeanUtil;
import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.arthas.domain.model.AtinInsurerCity;
import com.welrefen.arthas.mapper.AtinInsurerCityMapper;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.service.InsuComCityService;
import com.welrefen.arthas.service.impl.BaseServiceImpl;
import com.welrefen.zeus.api.InsureCityRService;
import com.welrefen.zeus.dto.insureCity.InsurerCity;
import com.welrefen.zeus.dto.insureCity.InsurerCityResDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 各保司地区实现类
 * 
 */

@Service
public class InsuComCityServiceImpl extends BaseServiceImpl<AtinInsurerCity> implements InsuComCityService {

	@Autowired
	private AtinInsurerCityMapper mapper;

	@Autowired
	private InsureCityRService insureCityRService;

	

	@Override
	public BaseMapper<AtinInsurerCity> getBaseMapper() {
		return mapper;
	}

	@Override
	public void syncInsuComCity() {
		InsurerCityResDto insurerCityResDto = insureCityRService.getAllInsurerCityList();
		// Any non-zero error code returns before any local rows are read or written.
		if (0 != insurerCityResDto.getErrCode())
			return;

		List<AtinInsurerCity> insuComCityList = mapper.getAll(null);

		Map<String, AtinInsurerCity> insuComCityMap = new HashMap<>();
		for (AtinInsurerCity insuComCity : insuComCityList) {
			// The key is cityCode_insuCom; for example, city C01 and insurer P01 give "C01_P01".
			// If local keys repeat, only the last row is kept, so earlier duplicates are never
			// updated.
			insuComCityMap.put(insuComCity.getCityCode() + "_" + insuComCity.getInsuCom(), insuComCity);
		}

		List<AtinInsurerCity> insertList = new ArrayList<>();
		List<AtinInsurerCity> updateList = new ArrayList<>();

		for (InsurerCity insurerCity : insurerCityResDto.getInsurerCityList()) {
			String key = insurerCity.getCityCode() + "_" + insurerCity.getInsuCom();

			AtinInsurerCity insuComCity = insuComCityMap.get(key);
			if (null == insuComCity) {
				AtinInsurerCity insertInsuComCity = new AtinInsurerCity();
				BeanUtil.quickCopy(insurerCity, insertInsuComCity);
				insertInsuComCity.setIsAccess(1);
				insertInsuComCity.setDiscount(new BigDecimal("0.00"));
				insertList.add(insertInsuComCity);
			} else {
				BeanUtil.quickCopy(insurerCity, insuComCity);
				insuComCity.setIsAccess(1);
				updateList.add(insuComCity);
			}

			// Removing matched keys leaves exactly the local rows absent from the remote list. A
			// key repeated in the remote list misses the map the second time and is queued for
			// insert again.
			insuComCityMap.remove(key);
		}

		// 保司接口已不再返回的地区置为不可用
		if (insuComCityMap.size() > 0) {
			for (String key : insuComCityMap.keySet()) {
				AtinInsurerCity insuComCity = insuComCityMap.get(key);
				insuComCity.setIsAccess(0);
				updateList.add(insuComCity);
			}
		}

		// An empty list skips its batch call; inserts run before updates.
		if (!CommonUtil.isEmpty(insertList))
			mapper.batchInsert(insertList);
		if (!CommonUtil.isEmpty(updateList))
			mapper.batchUpdate(updateList);
	}
}
