/*
 * Loads six reference tables once at startup into the static SERVICE_CACHE map, each under its own
 * key constant. initServiceCache replaces the map and then fills it with one loader per table.
 * Each loader reads all rows, indexes them by a business code and stores the resulting map.
 * Coverage, insurer and origin rows map one row per code, origin-city and insurer-city rows are
 * grouped into lists per code, and interfaces are split by type and keyed by path.
 */
package com.welrefen.arthas.service.common;

import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.arthas.domain.model.AtinCoverage;
import com.welrefen.arthas.domain.model.AtinInsurer;
import com.welrefen.arthas.domain.model.AtinInsurerCity;
import com.welrefen.arthas.domain.model.AtinOriginCity;
import com.welrefen.arthas.domain.model.OpenInterface;
import com.welrefen.arthas.domain.model.Origin;
import com.welrefen.arthas.mapper.AtinCoverageMapper;
import com.welrefen.arthas.mapper.AtinInsurerCityMapper;
import com.welrefen.arthas.mapper.AtinInsurerMapper;
import com.welrefen.arthas.mapper.AtinOriginCityMapper;
import com.welrefen.arthas.mapper.OpenInterfaceMapper;
import com.welrefen.arthas.mapper.OriginMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 全局主业务服务缓存
 */
@Component
public class ServiceCache {

    private final static Logger log = LoggerFactory.getLogger(ServiceCache.class);

    /**
     * The keys map to differently typed values, so readers must cast to the type the matching
     * loader stored. The field is null until initServiceCache runs.
     */
    public static Map<String, Object> SERVICE_CACHE;

    /**
     * 缓存key
     */
    public static final String CACHE_COVERAGE_NAME = "coverage";
    public static final String CACHE_INSURER_NAME = "insurer";
    public static final String CACHE_INSURER_CITY_NAME = "insurer_city";
    public static final String CACHE_OPEN_INTERFACE_NAME = "open_interface";
    public static final String CACHE_ORIGIN_NAME = "origin";
    public static final String CACHE_ORIGIN_CITY_NAME = "origin_city";


    @Autowired
    private AtinCoverageMapper atinCoverageMapper;
    @Autowired
    private AtinInsurerMapper atinInsurerMapper;
    @Autowired
    private AtinInsurerCityMapper atinInsurerCityMapper;
    @Autowired
    private OpenInterfaceMapper openInterfaceMapper;
    @Autowired
    private AtinOriginCityMapper atinOriginCityMapper;
    @Autowired
    private OriginMapper originMapper;

    /**
     * Runs once after injection. The map is created before the loaders run because each of them
     * puts into it.
     */
    @PostConstruct
    public void initServiceCache() {
        SERVICE_CACHE = new HashMap<>();
        cacheCoverage();
        cacheInsurer();
        cacheInsurerCity();
        cacheOpenInterface();
        cacheOrigin();
        cacheOriginCity();
    }

    private void cacheOriginCity() {
        List<AtinOriginCity> atinOriginCityList = atinOriginCityMapper.getAll();
        Map<String, List<AtinOriginCity>> atinOriginCityListMap = new HashMap<>();
        for (AtinOriginCity atinOriginCity : atinOriginCityList) {
            // The first row for an origin code starts a new list and later rows append to it. For
            // rows (A,x), (A,y), (B,z) the map becomes A to [x,y] and B to [z].
            List<AtinOriginCity> cityList = atinOriginCityListMap.get(atinOriginCity.getOriginCode());
            cityList = CommonUtil.isNotEmpty(cityList) ? cityList : new ArrayList<>();
            cityList.add(atinOriginCity);
            atinOriginCityListMap.put(atinOriginCity.getOriginCode(), cityList);
        }
        SERVICE_CACHE.put(CACHE_ORIGIN_CITY_NAME, atinOriginCityListMap);
        log.info("缓存渠道商开通城市信息完毕");
    }

    private void cacheOrigin() {
        List<Origin> originList = originMapper.getAll();
        Map<String, Origin> originMap = new HashMap<>();
        for (Origin origin : originList) {
            // A later row with the same code replaces an earlier one, so each code keeps only the
            // last row read.
            originMap.put(origin.getCode(), origin);
        }
        SERVICE_CACHE.put(CACHE_ORIGIN_NAME, originMap);
        log.info("缓存渠道商信息完毕");
    }

    private void cacheOpenInterface() {
        List<OpenInterface> openInterfaceList = openInterfaceMapper.getAll();
        Map<String, Map<String, OpenInterface>> mapMap = new HashMap<>();
        Map<String, OpenInterface> h5OpenInterfaceMap = new HashMap<>();
        Map<String, OpenInterface> apiOpenInterfaceMap = new HashMap<>();
        for (OpenInterface openInterface : openInterfaceList) {
            // Rows whose type is neither H5 nor API are left out, and a path is unique only within
            // its type.
            if (openInterface.getType().equals("H5")) {
                h5OpenInterfaceMap.put(openInterface.getPath(), openInterface);
            } else if (openInterface.getType().equals("API")) {
                apiOpenInterfaceMap.put(openInterface.getPath(), openInterface);
            }
        }
        // Both type keys are present even when no rows of that type exist, so a lookup by H5 or
        // API yields an empty map rather than null.
        mapMap.put("H5", h5OpenInterfaceMap);
        mapMap.put("API", apiOpenInterfaceMap);
        SERVICE_CACHE.put(CACHE_OPEN_INTERFACE_NAME, mapMap);
        log.info("缓存接口信息完毕");
    }

    private void cacheCoverage() {
        List<AtinCoverage> coverageList = atinCoverageMapper.getAll();
        Map<String, AtinCoverage> coverageMap = new HashMap<>();
        for (AtinCoverage coverage : coverageList) {
            // If coverage codes repeat, the last row read is kept.
            coverageMap.put(coverage.getCoverageCode(), coverage);
        }
        SERVICE_CACHE.put(CACHE_COVERAGE_NAME, coverageMap);
        log.info("缓存险种完毕");
    }

    private void cacheInsurer() {
        List<AtinInsurer> insurerList = atinInsurerMapper.getAll();
        Map<String, AtinInsurer> insurerMap = new HashMap<>();
        for (AtinInsurer insurer : insurerList) {
            // If insurer codes repeat, the last row read is kept.
            insurerMap.put(insurer.getCode(), insurer);
        }
        SERVICE_CACHE.put(CACHE_INSURER_NAME, insurerMap);
        log.info("缓存保险公司信息完毕");
    }

    private void cacheInsurerCity() {
        // Only the rows the mapper returns for the argument 1 are cached.
        List<AtinInsurerCity> atinInsurerCityList = atinInsurerCityMapper.getAll(1);
        Map<String, List<AtinInsurerCity>> atinInsurerCityListMap = new HashMap<>();
        for (AtinInsurerCity atinInsurerCity : atinInsurerCityList) {
            // Rows are grouped by short license number the same way origin cities are grouped by
            // origin code.
            List<AtinInsurerCity> insuComCityList = atinInsurerCityListMap.get(atinInsurerCity.getShortLicenseNo());
            insuComCityList = CommonUtil.isNotEmpty(insuComCityList) ? insuComCityList : new ArrayList<>();
            insuComCityList.add(atinInsurerCity);
            atinInsurerCityListMap.put(atinInsurerCity.getShortLicenseNo(), insuComCityList);
        }
        //Map<shortLicenseNo, List<开通城市基础信息>>
        SERVICE_CACHE.put(CACHE_INSURER_CITY_NAME, atinInsurerCityListMap);
        log.info("缓存开通城市完毕");
    }
}
