package com.welrefen.arthas.service;

import com.welrefen.arthas.domain.dto.atin.QuotationDto;
import com.welrefen.arthas.domain.model.AtinOrderRoles;
import com.welrefen.arthas.domain.model.AtinQuotation;
import com.welrefen.arthas.domain.model.OriginUser;
import com.welrefen.zeus.dto.quote.QuotePriceReqDto;
import com.welrefen.zeus.dto.quote.QuotePriceResDto;

/**
 * Quotation flow: build a QuotationDto from a request, save it per vehicle, quote it, and read
 * results back by quotation, by order or from Redis. isChangedQuotePriceReqDto returns an int, not
 * a boolean; its two overloads differ only in whether the request is passed in.
 */
public interface QuotationService extends BaseService<AtinQuotation> {

    /**
     * 判断是否更改过QuotePriceReqDto
     *
     * @param quotationId 报价ID
     * @param dto         QuotePriceReqDto对象
     * @return
     */
    int isChangedQuotePriceReqDto(Integer quotationId, QuotePriceReqDto dto);

    /**
     * 判断是否更改了QuotePriceReqDto
     *
     * @param quotationId
     * @return
     */
    int isChangedQuotePriceReqDto(Integer quotationId);

    /**
     * 转化QuotePriceReqDto对象为QuotationDto
     *
     * @param dto
     * @return
     */
    QuotationDto quotePriceReqDtoToQuotationDto(QuotePriceReqDto dto);

    /**
     * 根据车辆信息获取报价
     *
     * @param vehicleId
     * @return
     */
    QuotationDto getQuotationDtoByVehicleId(Integer vehicleId);

    /**
     * 保存报价
     *
     * @param quotePriceReqDto
     * @param vehicleId
     * @return
     */
    QuotationDto getQuotationDtoBySubmitCoverage(QuotePriceReqDto quotePriceReqDto, Integer vehicleId);

    /**
     * 根据报价ID获取报价信息
     *
     * @param quotationId 报价ID
     * @return
     */
    QuotationDto getQuotationDtoByQuotationId(Integer quotationId);

    /**
     * 获取redis中的报价信息
     *
     * @param quotationId 报价ID
     * @return
     */
    QuotationDto getQuotationDtoFromRedis(Integer quotationId);

    /**
     * 根据订单ID获取报价信息
     *
     * @param orderId
     * @return
     */
    QuotationDto getQuotationDtoByOrderId(Integer orderId);


    /**
     * 勾选之后生成下单
     *
     * @param quotationId
     * @param insuredMobile
     * @param openId
     * @return
     */
    QuotationDto quotePrice(Integer quotationId, String insuredMobile, String openId);


    /**
     * API entry: quotes for an origin and plate directly from a request DTO and returns the raw
     * QuotePriceResDto.
     */
    QuotePriceResDto quotePriceApi(String originCode, QuotePriceReqDto quotePriceReqDto, String licenseNo);

    /**
     * Two overloads: this one identifies the vehicle by plate, the next by vehicle id together
     * with an OriginUser; both return an Integer.
     */
    Integer preciseQuotePrice(AtinOrderRoles atinOrderRoles,String licenseNo,String openId);
    Integer preciseQuotePrice(AtinOrderRoles atinOrderRoles,Integer vehicleId,OriginUser originUser,String openId);
    /**
     * 获取指定报价的结果信息
     *
     * @param quotationId
     * @return
     */
    QuotationDto getQuotationResultByQuotationId(Integer quotationId);


    /**
     * 判断保险公司是否支持
     *
     * @param originCode
     * @param insuCom
     * @return
     */
    Boolean isSupportInsuCom(String originCode, String insuCom);


    /**
     * 判断城市是否支持
     * @param insuCom
     * @param originCode
     * @param cityCode
     * @return
     */
    Boolean isSupportCity(String insuCom, String originCode, String cityCode);
}
