/*
 * Holds one quotation as a mutable bean: the requesting user and channel, the insurer and quote
 * number, the vehicle identity and valuation, the premium breakdown and discounts, and the start
 * dates. Vehicle dates and prices are kept as Strings while premiums are BigDecimal, so callers
 * must parse and convert between them, because nothing here does. Every field starts null, every
 * setter stores its argument unchanged, and the Date fields keep the caller's own objects.
 */
package com.welrefen.arthas.domain.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 报价: the quote answer, with the vehicle fields needed to rebuild the quote request
 */
public class AtinQuotation {

    /** 主键 */
    private Integer id;

    /** 渠道用户id, null for API quotes */
    private Integer userId;

    /** 渠道代码 */
    private String originCode;

    /** 来源类型, ChannelConstants.WEBTYPE */
    private Integer type;

    /** 通道 */
    private String channel;

    /** 保险公司代码 */
    private String insuCom;

    /** 报价编号 (quoteNo) */
    private String queryNo;

    /** 车牌号 */
    private String licenseNo;

    /** 车架号 */
    private String frameNo;

    /** 发动机号 */
    private String engineNo;

    /** 初登日期 yyyy-MM-dd */
    private String enrollDate;

    /** 品牌型号 */
    private String brandName;

    /** 车主 */
    private String owner;

    /** 上市年份 */
    private String marketDate;

    /** 新车购置价 (分), whole number */
    private String purchasePrice;

    /** 实际价值 (分), whole number */
    private String actualValue;

    /** 保费 (分) */
    private BigDecimal premium;

    /** 交强险保费 (分) */
    private BigDecimal tciPremium;

    /** 商业险保费 (分) */
    private BigDecimal vciPremium;

    /** 车船税 (分) */
    private BigDecimal sumTravelTax;

    /** 基准保费 (分) */
    private BigDecimal benchmarkPremium;

    /** 保险公司折扣 */
    private BigDecimal discount;

    /** 商业险优惠折扣 */
    private BigDecimal luborDiscount;

    /** 优惠后保费 (分) */
    private BigDecimal luborPremium;

    /** 市场价保费 (分) */
    private BigDecimal marketPremium;

    /** 交强险起保日期 */
    private Date tciStartDate;

    /** 商业险起保日期 */
    private Date vciStartDate;

    /** 交强险默认起保日期 */
    private Date tciDefaultStartDate;

    /** 商业险默认起保日期 */
    private Date vciDefaultStartDate;

    /** 报价保存时间 */
    private Date insuStartDate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Because userId may be null, unboxing it into an int throws NullPointerException, so test it
     * for null first.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    /**
     * type is a boxed Integer code; compare it with equals rather than ==, since == compares
     * references and is only dependable for -128 to 127.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getInsuCom() {
        return insuCom;
    }

    public void setInsuCom(String insuCom) {
        this.insuCom = insuCom;
    }

    /**
     * queryNo carries the quote number under a name that differs from quoteNo, so copying by
     * matching property names will not fill it.
     */
    public String getQueryNo() {
        return queryNo;
    }

    public void setQueryNo(String queryNo) {
        this.queryNo = queryNo;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    /**
     * enrollDate is a String and the setter does not check the yyyy-MM-dd pattern; a
     * DateTimeFormatter for that pattern rejects other layouts, and parsing null throws
     * NullPointerException.
     */
    public String getEnrollDate() {
        return enrollDate;
    }

    public void setEnrollDate(String enrollDate) {
        this.enrollDate = enrollDate;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * marketDate is a free String like the other vehicle fields, and nothing here checks that it
     * holds a year.
     */
    public String getMarketDate() {
        return marketDate;
    }

    public void setMarketDate(String marketDate) {
        this.marketDate = marketDate;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    /**
     * purchasePrice and actualValue are Strings holding whole 分. new BigDecimal("12345600") gives
     * 12345600 分, that is 123456.00 元, while null makes that constructor throw
     * NullPointerException and an empty or non-numeric string makes it throw
     * NumberFormatException.
     */
    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getActualValue() {
        return actualValue;
    }

    public void setActualValue(String actualValue) {
        this.actualValue = actualValue;
    }

    public BigDecimal getPremium() {
        return premium;
    }

    /**
     * premium is stored as given, not summed from tciPremium, vciPremium and sumTravelTax, so a
     * caller that updates one part must update the total too.
     */
    public void setPremium(BigDecimal premium) {
        this.premium = premium;
    }

    public BigDecimal getTciPremium() {
        return tciPremium;
    }

    public void setTciPremium(BigDecimal tciPremium) {
        this.tciPremium = tciPremium;
    }

    public BigDecimal getVciPremium() {
        return vciPremium;
    }

    public void setVciPremium(BigDecimal vciPremium) {
        this.vciPremium = vciPremium;
    }

    public BigDecimal getSumTravelTax() {
        return sumTravelTax;
    }

    public void setSumTravelTax(BigDecimal sumTravelTax) {
        this.sumTravelTax = sumTravelTax;
    }

    public BigDecimal getBenchmarkPremium() {
        return benchmarkPremium;
    }

    public void setBenchmarkPremium(BigDecimal benchmarkPremium) {
        this.benchmarkPremium = benchmarkPremium;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getLuborDiscount() {
        return luborDiscount;
    }

    /**
     * luborDiscount and luborPremium are independent fields, so changing the discount leaves
     * luborPremium at its old value.
     */
    public void setLuborDiscount(BigDecimal luborDiscount) {
        this.luborDiscount = luborDiscount;
    }

    public BigDecimal getLuborPremium() {
        return luborPremium;
    }

    public void setLuborPremium(BigDecimal luborPremium) {
        this.luborPremium = luborPremium;
    }

    public BigDecimal getMarketPremium() {
        return marketPremium;
    }

    public void setMarketPremium(BigDecimal marketPremium) {
        this.marketPremium = marketPremium;
    }

    public Date getTciStartDate() {
        return tciStartDate;
    }

    /**
     * The start-date setters keep the passed Date instance, so a Date shared between tciStartDate
     * and vciStartDate changes both when it is mutated.
     */
    public void setTciStartDate(Date tciStartDate) {
        this.tciStartDate = tciStartDate;
    }

    public Date getVciStartDate() {
        return vciStartDate;
    }

    public void setVciStartDate(Date vciStartDate) {
        this.vciStartDate = vciStartDate;
    }

    public Date getTciDefaultStartDate() {
        return tciDefaultStartDate;
    }

    public void setTciDefaultStartDate(Date tciDefaultStartDate) {
        this.tciDefaultStartDate = tciDefaultStartDate;
    }

    public Date getVciDefaultStartDate() {
        return vciDefaultStartDate;
    }

    public void setVciDefaultStartDate(Date vciDefaultStartDate) {
        this.vciDefaultStartDate = vciDefaultStartDate;
    }

    public Date getInsuStartDate() {
        return insuStartDate;
    }

    /**
     * insuStartDate is not set by any other setter here, so a caller must fill it when it saves
     * the quote.
     */
    public void setInsuStartDate(Date insuStartDate) {
        this.insuStartDate = insuStartDate;
    }
}
