/*
 * Static helpers for a motor-insurance quoting service. One group reads lookup tables (coverages,
 * insurers, open interfaces, insurer-city and channel-city lists) from the shared
 * ServiceCache.SERVICE_CACHE map. Another group stores and loads each user's quote request, quote
 * results and insurer code in Redis, under keys built from ServiceConstants.REDIS_OBJECT_KEY plus
 * the user id. The rest are parsers, formatters, order-number generation and fixed sort ranks. The
 * plate-based helpers find the insurer-city list by the plate's first two characters, and fall
 * back to its first character when that finds nothing.
 */
package com.welrefen.arthas.service.common;

import com.welrefen.Tiny.util.CityLicense;
import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.Tiny.util.DateUtil;
import com.welrefen.Tiny.util.JsonUtil;
import com.welrefen.Tiny.util.Md5Util;
import com.welrefen.Tiny.util.RedisUtil;
import com.welrefen.Tiny.util.RegexUtil;
import com.welrefen.arthas.domain.dto.atin.QuotePriceResultDto;
import com.welrefen.arthas.domain.model.AtinCoverage;
import com.welrefen.arthas.domain.model.AtinInsurer;
import com.welrefen.arthas.domain.model.AtinInsurerCity;
import com.welrefen.arthas.domain.model.AtinOriginCity;
import com.welrefen.arthas.domain.model.OpenInterface;
import com.welrefen.arthas.service.constant.ServiceConstants;
import com.welrefen.zeus.dto.quote.CoverageDataDto;
import com.welrefen.zeus.dto.quote.QuotePriceReqDto;
import com.welrefen.zeus.dto.quote.QuotePriceResDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Holds only static methods; the one piece of mutable state is the order-number counter.
 */
public class ServiceUtil {
    /**
     * 7万 转成 70000
     * @param amountStr
     * @return
     */
    public static Integer convertAmountInt(String amountStr){
        // Null or empty input returns 0, as does text without "万".
        if(CommonUtil.isNotEmpty(amountStr)){
            if(amountStr.contains("万")){
                // Assumes "万" is the last character and drops it: "7万" becomes "7", then 7 * 10000
                // = 70000. A non-integer remainder makes the Integer constructor throw
                // NumberFormatException.
                amountStr = amountStr.substring(0,amountStr.length() - 1);
                Integer amount = new Integer(amountStr);
                amount = amount * 10000;
                return amount;
            }
        }
        return 0;
    }
    /**
     * 根据险类代码获取险类
     * @param coverageCode
     * @return
     */
    public static AtinCoverage getCoverageByCode(String coverageCode){
        // Returns null when the code is not in the cached map.
        Map<String, AtinCoverage> coverageMap = (Map<String, AtinCoverage>) ServiceCache.SERVICE_CACHE.get(ServiceCache.CACHE_COVERAGE_NAME);
        return coverageMap.get(coverageCode);
    }

    /**
     * 根据保险公司代码获取保险公司
     * @param insurerCode
     * @return
     */
    public static AtinInsurer getInsurerByCode(String insurerCode){
        Map<String, AtinInsurer> insurerMap = (Map<String, AtinInsurer>) ServiceCache.SERVICE_CACHE.get(ServiceCache.CACHE_INSURER_NAME);
        return insurerMap.get(insurerCode);
    }

    public static Set<String> getAllInterfaceUrl(String type){
        // The cache holds one map per interface type, keyed by path. Both interface lookups read
        // from it, and this one returns the key set of the inner map.
        Map<String,Map<String, OpenInterface>> mapMap = (Map<String,Map<String, OpenInterface>>) ServiceCache.SERVICE_CACHE.get(ServiceCache.CACHE_OPEN_INTERFACE_NAME);
        return mapMap.get(type).keySet();
    }

    public static OpenInterface getInterfaceByPath(String path, String type){
        Map<String,Map<String, OpenInterface>> mapMap = (Map<String,Map<String, OpenInterface>>) ServiceCache.SERVICE_CACHE.get(ServiceCache.CACHE_OPEN_INTERFACE_NAME);
        return mapMap.get(type).get(path);
    }

    /**
     * 根据车牌获取城市代码
     * @param licenseNo
     * @return
     */
    public static String getCityCodeByLicenseNo(String licenseNo){
        String cityCode = CityLicense.getCityCodeByLicense(licenseNo);
        // Normalises a missing city code to "", so callers can call equals on the result without a
        // null check.
        return CommonUtil.isEmpty(cityCode) ? "" : cityCode;
    }

    /**
     * 根据车牌获取支持的保险公司
     * @param licenseNo
     * @return
     */
    public static List<AtinInsurerCity> getSupportInsurerCity(String licenseNo,String originCode){
        // The cache maps a plate prefix to the insurer-city entries for that prefix.
        Map<String, List<AtinInsurerCity>> insuComCityListMap = (Map<String, List<AtinInsurerCity>>) ServiceCache.SERVICE_CACHE.get(ServiceCache.CACHE_INSURER_CITY_NAME);

        System.out.println(licenseNo+" "+originCode+" "+insuComCityListMap.size());
        // Requires licenseNo to have at least two characters. The two-character prefix is tried
        // first, and the one-character prefix only when the first lookup gives null or an empty
        // list.
        String shortLicenseNo = licenseNo.substring(0,2);
        List<AtinInsurerCity> atinInsurerCityList = insuComCityListMap.get(shortLicenseNo);
        if(CommonUtil.isEmpty(atinInsurerCityList)){
            shortLicenseNo = licenseNo.substring(0,1);
            atinInsurerCityList = insuComCityListMap.get(shortLicenseNo);
        }
        // 复制一份，避免下面的删除改动缓存中的列表
        atinInsurerCityList = atinInsurerCityList==null?new ArrayList<>():new ArrayList<>(atinInsurerCityList);
        //再查渠道保险公司城市表判断是否支持
        Map<String, List<AtinOriginCity>> atinOriginCityListMap = (Map<String, List<AtinOriginCity>>) ServiceCache.SERVICE_CACHE.get(ServiceCache.CACHE_ORIGIN_CITY_NAME);
        // Collects the city codes this channel (originCode) serves, so that insurer entries can be
        // checked against them.
        List<AtinOriginCity> atinOriginCityList = atinOriginCityListMap.get(originCode);
        List<String> originCityStrList = new ArrayList<>();
        for(AtinOriginCity atinOriginCity : atinOriginCityList){
            originCityStrList.add(atinOriginCity.getCityCode());
        }
        // Drops every insurer-city entry whose city the channel does not serve. After a removal
        // the later elements shift left, and i-- makes the next pass read the element that moved
        // into slot i. Removing from the copy leaves the cached list unchanged.
        for(int i=0 ; i < atinInsurerCityList.size() ; i++){
            AtinInsurerCity atinInsurerCity = atinInsurerCityList.get(i);
            if(!originCityStrList.contains(atinInsurerCity.getCityCode())){
                atinInsurerCityList.remove(atinInsurerCity);
                i--;
            }
        }
        return atinInsurerCityList;
    }
    /**
     * 判断该的保险公司是否在支持的城市
     * @param insurerCode
     * @param licenseNo
     * @return
     */
    public static Boolean isSupportByInsurerCode(String insurerCode,String licenseNo,String originCode){
        // Goes through the full plate-and-channel filter, so it is true only if the insurer serves
        // the plate's region and the channel serves that city.
        List<AtinInsurerCity> atinInsurerCityList = getSupportInsurerCity(licenseNo,originCode);
        for(AtinInsurerCity insurerCity : atinInsurerCityList){
            if(insurerCity.getInsuCom().equals(insurerCode)){
                return true;
            }
        }
        return false;
    }
    /**
     * 根据车牌获取司机险折扣
     * @param insurerCode
     * @param licenseNo
     * @return
     */
    public static BigDecimal getLuborDiscount(String insurerCode,String licenseNo,String originCode){
        // Matches on the exact city code from the plate, not on the plate prefix. An empty city
        // code matches only an entry whose city code is also "".
        String cityCode = getCityCodeByLicenseNo(licenseNo);
        Map<String, List<AtinOriginCity>> atinOriginCityListMap = (Map<String, List<AtinOriginCity>>) ServiceCache.SERVICE_CACHE.get(ServiceCache.CACHE_ORIGIN_CITY_NAME);
        List<AtinOriginCity> atinOriginCityList = atinOriginCityListMap.get(originCode);
        // Returns the discount of the first channel-city entry whose insurer and city both match;
        // with no match the result is 0.
        for(AtinOriginCity atinOriginCity : atinOriginCityList){
            if(insurerCode.equals(atinOriginCity.getInsuCom()) && cityCode.equals(atinOriginCity.getCityCode())){
                return atinOriginCity.getDiscount();
            }
        }
        return new BigDecimal("0");
    }
    /**
     * 获取厂商价
     * @param insurerCode
     * @param licenseNo
     * @param premium
     * @return
     */
    public static BigDecimal getMarketPremium(String insurerCode,String licenseNo,BigDecimal premium){
        // Uses the same two-then-one character prefix lookup as getSupportInsurerCity, but applies
        // no channel filter.
        Map<String, List<AtinInsurerCity>> insuComCityListMap = (Map<String, List<AtinInsurerCity>>) ServiceCache.SERVICE_CACHE.get(ServiceCache.CACHE_INSURER_CITY_NAME);
        String shortLicenseNo = licenseNo.substring(0,2);
        List<AtinInsurerCity> insuComCityList = insuComCityListMap.get(shortLicenseNo);
        if(CommonUtil.isEmpty(insuComCityList)){
            shortLicenseNo = licenseNo.substring(0,1);
            insuComCityList = insuComCityListMap.get(shortLicenseNo);
        }
        // With no entries for the plate, the premium is returned unchanged.
        if(CommonUtil.isEmpty(insuComCityList)){
            return premium;
        }
        for(AtinInsurerCity insuComCity : insuComCityList){
            if(insurerCode.equals(insuComCity.getInsuCom()) && "NetSales".equals(insuComCity.getType())){
                // Only an entry for this insurer with type "NetSales" scales the premium. The
                // division is rounded to 2 decimals before multiplying, so a premium of 100 gives
                // 100/85 = 1.18, then 118.00, not 117.65. A premium of 850 gives exactly 1000.00.
                return premium.divide(new BigDecimal(85),2,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
            }
        }
        return premium;
    }

    public static boolean isBJVehicle(String licenseNo){
        // Compares only the first character of the plate, so the call throws if licenseNo is null.
        return licenseNo.startsWith("京");
    }

    /**
     * 随机生成订单编号
     * @return
     */
    public static String randomOrderSn(){
        // The order number is 16 characters: yyMMdd (6), the 3-digit counter, the last 5 digits of
        // the epoch seconds, and a 2-digit random number.
        String today = DateUtil.formatDate(new Date(),"yyMMdd");
        String second = String.valueOf(System.currentTimeMillis()/1000);
        String secondStr = second.substring(second.length()-5);
        String num = getAddNum();
        return today+num+secondStr+getRandomNum();
    }
    /**
     * Shared by every caller in the JVM and not persisted, so it starts again from 0 on each
     * start.
     */
    private static Integer addNum = 0;
    /**
     * Synchronized so that concurrent callers each get their own counter value. The sequence is
     * 001 through 999, then 000, then 001 again.
     */
    private static synchronized String getAddNum(){
        addNum = addNum<999?addNum+1:0;
        return String.format("%03d", addNum);
    }
    private static String getRandomNum(){
        // nextInt(99) gives 0 to 98, zero-padded to two digits, so "99" never appears.
        return String.format("%02d",new Random().nextInt(99));
    }

    public static BigDecimal getBigDecimal(String value){
        // Empty text or text rejected by RegexUtil.checkDecimals yields 0 instead of an exception
        // from the BigDecimal constructor.
        if(CommonUtil.isEmpty(value) || !RegexUtil.checkDecimals(value)){
            return new BigDecimal(0);
        }
        return new BigDecimal(value);
    }

    /**
     * Same conversion as convertAmountInt, but returned as text. Input without "万", including null
     * or empty, comes back unchanged rather than as 0.
     */
    public static String convertAmount(String amountStr){
        if(CommonUtil.isNotEmpty(amountStr)){
            if(amountStr.contains("万")){
                amountStr = amountStr.substring(0,amountStr.length() - 1);
                Integer amount = new Integer(amountStr);
                amount = amount * 10000;
                return String.valueOf(amount);
            }
        }
        return amountStr;
    }
    public static String formatStartDate(String startDate){
        // Only values with "/" are read as yyyy/MM/dd and rewritten as yyyy-MM-dd; anything else
        // passes through. A null startDate throws here.
        if(startDate.contains("/")){
            Date date = DateUtil.parseDate(startDate,"yyyy/MM/dd");
            startDate = DateUtil.formatDate(date,"yyyy-MM-dd");
        }
        return startDate;
    }

    /**
     * quotePriceReqDto 存储在缓存的数据裁剪
     * @param quotePriceReqDto
     * @param userId
     */
    public static void saveQuoteReqDtoRedis(QuotePriceReqDto quotePriceReqDto, Integer userId) {
        // Changes the caller's object in place, so the caller sees the cleared fields after this
        // returns. A null request is still written to Redis.
        if(quotePriceReqDto!=null){
            quotePriceReqDto.setIsInsureConfirm(0);
            quotePriceReqDto.setActualValue(null);
            quotePriceReqDto.setTciDefaultStartDate(null);
            quotePriceReqDto.setVciDefaultStartDate(null);
            //车主
            quotePriceReqDto.setOwnerData(null);
            //被保人
            quotePriceReqDto.setInsurantData(null);
            //投保人
            quotePriceReqDto.setPolicyHolderData(null);

            if(quotePriceReqDto.getCoverageDataDtoList() != null){
                for(CoverageDataDto coverageDataDto : quotePriceReqDto.getCoverageDataDtoList()){

                    // contains on the comma-joined list is a substring test, so "B" would match
                    // inside "BZ"; the extra check keeps B out of this group. This group clears
                    // every listed field, amount included.
                    if("BZ,A,G1,X1,Z,M".contains(coverageDataDto.getCoverageCode())&&!"B".equals(coverageDataDto.getCoverageCode())){
                        coverageDataDto.setAmount(null);
                        coverageDataDto.setQuantity(null);
                        coverageDataDto.setUnitAmount(null);
                        coverageDataDto.setModelCode(null);
                        coverageDataDto.setKindCode(null);
                        coverageDataDto.setReason(null);
                        coverageDataDto.setBenchmarkPremium(null);

                        coverageDataDto.setPremium(null);
                        coverageDataDto.setDiscount(null);
                    }

                    // B and L keep their amount, and everything else in the list is cleared.
                    if("B,L".contains(coverageDataDto.getCoverageCode())){
                        coverageDataDto.setQuantity(null);
                        coverageDataDto.setUnitAmount(null);
                        coverageDataDto.setModelCode(null);
                        coverageDataDto.setKindCode(null);
                        coverageDataDto.setReason(null);
                        coverageDataDto.setBenchmarkPremium(null);

                        coverageDataDto.setPremium(null);
                        coverageDataDto.setDiscount(null);
                    }

                    // D3 and D4 keep unitAmount, while amount is cleared.
                    if("D3,D4".contains(coverageDataDto.getCoverageCode())){
                        coverageDataDto.setAmount(null);
                        coverageDataDto.setQuantity(null);
                        coverageDataDto.setModelCode(null);
                        coverageDataDto.setKindCode(null);
                        coverageDataDto.setReason(null);
                        coverageDataDto.setBenchmarkPremium(null);

                        coverageDataDto.setPremium(null);
                        coverageDataDto.setDiscount(null);
                    }
                    //盗抢险
                    if("F".contains(coverageDataDto.getCoverageCode())){
                        coverageDataDto.setAmount(null);
                        coverageDataDto.setQuantity(null);
                        coverageDataDto.setKindCode(null);
                        coverageDataDto.setReason(null);
                        coverageDataDto.setBenchmarkPremium(null);

                        coverageDataDto.setPremium(null);
                        coverageDataDto.setDiscount(null);
                    }

                }
            }
        }
        // Overwrites any earlier request saved for this user.
        RedisUtil.put(ServiceConstants.REDIS_QUOTATION_TYPE_KEY, ServiceConstants.REDIS_OBJECT_KEY + userId, quotePriceReqDto);
    }

    /**
     * 获取quotePriceReqDto
     * @param userId
     * @return
     */
    public static QuotePriceReqDto getQuoteReqDtoFromRedis(Integer userId){
        // Returns whatever RedisUtil gives back for this user's key, cast to the request type.
        return (QuotePriceReqDto) RedisUtil.get(ServiceConstants.REDIS_QUOTATION_TYPE_KEY, ServiceConstants.REDIS_OBJECT_KEY + userId,QuotePriceReqDto.class);

    }

    /**
     * 重置新的quotePriceResultDto
     * @param userId
     */
    public static void resetQuoteResultDtoToRedis(Integer userId){
        // Replaces the user's stored result with an empty result map and an empty query string, so
        // results from an earlier request are no longer read back.
        QuotePriceResultDto quotePriceResultDto = new QuotePriceResultDto();
        Map<String, QuotePriceResDto> resultMap = new HashMap<>();
        quotePriceResultDto.setResultMap(resultMap);
        quotePriceResultDto.setQuoteQueryStr("");
        RedisUtil.put(ServiceConstants.REDIS_QUOTE_RESULT_TYPE_KEY, ServiceConstants.REDIS_OBJECT_KEY + userId, quotePriceResultDto);
    }

    /**
     * 获取 quotePriceResultDto
     * @param userId
     * @return
     */
    public static QuotePriceResultDto getQuoteResultDtoFromRedis(Integer userId){
        return (QuotePriceResultDto) RedisUtil.get(ServiceConstants.REDIS_QUOTE_RESULT_TYPE_KEY, ServiceConstants.REDIS_OBJECT_KEY + userId,QuotePriceResultDto.class);
    }

    /**
     * 保存更新 quotePriceResultDto
     * @param quotePriceResultDto
     * @param userId
     */
    public static void saveQuoteResultDtoToRedis(QuotePriceResultDto quotePriceResultDto, Integer userId){
        // Uses the same key as resetQuoteResultDtoToRedis, so a save replaces whatever that method
        // wrote.
        RedisUtil.put(ServiceConstants.REDIS_QUOTE_RESULT_TYPE_KEY, ServiceConstants.REDIS_OBJECT_KEY + userId, quotePriceResultDto);
    }

    /**
     * 报价保险公司代码的缓存
     * @param insuComCode
     * @param userId
     */
    public static void saveInsuComCodeToRedis(String insuComCode,Integer userId){
        // One insurer code per user; each save overwrites the previous one.
        RedisUtil.put(ServiceConstants.REDIS_INSUCOMCODE_TYPE_KEY, ServiceConstants.REDIS_OBJECT_KEY + userId, insuComCode);
    }

    /**
     * 获取缓存的保险公司代码
     * @param userId
     * @return
     */
    public static String getInsuComCodeFromRedis(Integer userId){
        return (String) RedisUtil.get(ServiceConstants.REDIS_INSUCOMCODE_TYPE_KEY, ServiceConstants.REDIS_OBJECT_KEY + userId, String.class);
    }


    /**
     * 获取需要存储的报价字符串的唯一标识
     * @param quotePriceReqDto
     * @return
     */
    public static String getQuoteQueryStr(QuotePriceReqDto quotePriceReqDto){
        // Requests that serialise to the same JSON get the same MD5 hex string, so the key depends
        // on every field and on the serializer's output order.
        String quoteQueryStr = JsonUtil.beanToJSON(quotePriceReqDto);
        return Md5Util.md5AsLowerHex(quoteQueryStr);
    }

    public static BigDecimal getBigDic(BigDecimal bigDecimal){
        // Rounds half up to 2 decimals: 1.005 becomes 1.01 and 1.004 becomes 1.00.
        return bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP);
    }

    public static Integer getSortNum(String coverageCode){
        Integer sortNum;
        // Gives a fixed display rank for each coverage code from 0 to 10. Any unlisted code gets
        // 11 and sorts after them. A null code throws, as switch on a String does.
        switch (coverageCode){
            case "BZ" : sortNum = 0;break;
            case "A" : sortNum = 1;break;
            case "B" : sortNum = 2;break;

            case "G1" : sortNum = 3;break;

            case "D3" : sortNum = 4;break;
            case "D4" : sortNum = 5;break;
            case "L" : sortNum = 6;break;
            case "F" : sortNum = 7;break;

            case "X1" : sortNum = 8;break;
            case "Z" : sortNum = 9;break;
            case "M" : sortNum = 10;break;

            default:sortNum = 11;
        }
        return sortNum;
    }

    public static Integer getSortNumInsurer(String insurerCode){
        Integer sortNum;
        // Gives a fixed display rank to each listed insurer code. Unlisted codes get 10, and no
        // code maps to 9, so unknown insurers sort last.
        switch (insurerCode){
            case "I00002" : sortNum = 0;break;

            case "I00001" : sortNum = 1;break;
            case "I00027" : sortNum = 2;break;

            case "I00004" : sortNum = 3;break;

            case "I00019" : sortNum = 4;break;

            case "I00003" : sortNum = 5;break;
            case "I00009" : sortNum = 6;break;

            case "I00028" : sortNum = 7;break;
            case "I00008" : sortNum = 8;break;

            default:sortNum = 10;
        }
        return sortNum;
    }


}
