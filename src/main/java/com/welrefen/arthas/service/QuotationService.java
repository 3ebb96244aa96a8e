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
     * @param userId           用户ID
     * @param quotePriceReqDto QuotePriceReqDto对象
     * @return
     */
    int isChangedQuotePriceReqDto(Integer userId, QuotePriceReqDto quotePriceReqDto);

    /**
     * 判断是否更改了QuotePriceReqDto
     *
     * @param orderId
     * @return
     */
    int isChangedQuotePriceReqDto(Integer orderId);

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
     * @param userId
     * @return
     */
    QuotationDto getQuotationDtoBySubmitCoverage(QuotePriceReqDto quotePriceReqDto, Integer userId);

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
     * @param userId 用户ID
     * @return
     */
    QuotationDto getQuotationDtoFromRedis(Integer userId);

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
     * @param userId
     * @param insuCom
     * @param originCode
     * @return
     */
    QuotationDto quotePrice(Integer userId, String insuCom, String originCode);


    /**
     * API entry: quotes for an insurer and origin directly from a request DTO and returns the raw
     * QuotePriceResDto.
     */
    QuotePriceResDto quotePriceApi(String insuCom, QuotePriceReqDto quotePriceReqDto, String originCode);

    /**
     * Two overloads: this one finds the quotation by quote number, the next by quotation id
     * together with an OriginUser; both return the new order's id.
     */
    Integer preciseQuotePrice(AtinOrderRoles orderRoles,String quoteNo,String originCode);
    Integer preciseQuotePrice(AtinOrderRoles orderRoles,Integer quotationId,OriginUser user,String originCode);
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
