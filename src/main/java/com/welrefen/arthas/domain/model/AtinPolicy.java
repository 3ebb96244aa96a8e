/*
 * Holds one policy record as a mutable bean. It carries the source quotation id, the channel,
 * insurer, city and vehicle keys, the premium breakdown and discounts, the start dates, the issued
 * policy numbers, and the underwriting flag and message for each of the two insurance kinds.
 * Fields start null and each setter stores its argument unchanged, so totals are not computed from
 * their parts here and nothing checks that they agree. The Date fields hold the caller's objects,
 * so later mutations of those objects show through the getters.
 */
package com.welrefen.arthas.domain.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 车险保单 (投保单): the quote answer kept for the order, then the underwriting and issue results
 */
public class AtinPolicy {

    /** 主键 */
    private Integer id;

    /** 报价id */
    private Integer quotationId;

    /** 通道 */
    private String channel;

    /** 保险公司代码 */
    private String insuCom;

    /** 城市代码 */
    private String cityCode;

    /** 车牌号 */
    private String licenseNo;

    /** 车主 */
    private String owner;

    /** 报价编号 (quoteNo) */
    private String queryNo;

    /** 内部保单号 */
    private String innerPlcyNo;

    /** 交强险保单号 */
    private String tciPolicyNo;

    /** 商业险保单号 */
    private String vciPolicyNo;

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

    /** 投保时间 */
    private Date insuStartDate;

    /** 交强险核保标志 */
    private String tciUdwrtFlag;

    /** 商业险核保标志 */
    private String vciUdwrtFlag;

    /** 交强险核保信息 */
    private String tciUdwrtMessage;

    /** 商业险核保信息 */
    private String vciUdwrtMessage;

    /** 修改时间 */
    private Date modifyTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * quotationId is a plain Integer that nothing here loads or checks; compare ids with equals,
     * since == on boxed Integers only matches reliably between -128 and 127.
     */
    public Integer getQuotationId() {
        return quotationId;
    }

    public void setQuotationId(Integer quotationId) {
        this.quotationId = quotationId;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * The field comment ties queryNo to quoteNo, but the names differ, so copying between objects
     * by matching property names will not pair them.
     */
    public String getQueryNo() {
        return queryNo;
    }

    public void setQueryNo(String queryNo) {
        this.queryNo = queryNo;
    }

    public String getInnerPlcyNo() {
        return innerPlcyNo;
    }

    public void setInnerPlcyNo(String innerPlcyNo) {
        this.innerPlcyNo = innerPlcyNo;
    }

    /**
     * tciPolicyNo and vciPolicyNo are set independently, so either one can be null while the other
     * holds a number.
     */
    public String getTciPolicyNo() {
        return tciPolicyNo;
    }

    public void setTciPolicyNo(String tciPolicyNo) {
        this.tciPolicyNo = tciPolicyNo;
    }

    public String getVciPolicyNo() {
        return vciPolicyNo;
    }

    public void setVciPolicyNo(String vciPolicyNo) {
        this.vciPolicyNo = vciPolicyNo;
    }

    public BigDecimal getPremium() {
        return premium;
    }

    /**
     * premium is not derived from tciPremium, vciPremium and sumTravelTax here. If the parts are
     * 95000, 300000 and 36000 分, a total of 431000 分 only appears if the caller sets it.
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

    /**
     * discount and luborDiscount are BigDecimal ratios stored as given; equals also compares
     * scale, so 0.9 against 0.90 is false with equals but 0 with compareTo.
     */
    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getLuborDiscount() {
        return luborDiscount;
    }

    public void setLuborDiscount(BigDecimal luborDiscount) {
        this.luborDiscount = luborDiscount;
    }

    public BigDecimal getLuborPremium() {
        return luborPremium;
    }

    /**
     * luborPremium is stored, not computed from vciPremium and luborDiscount, so changing the
     * discount leaves this amount at its old value.
     */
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
     * Each start-date setter keeps the passed Date object itself, so if one Date instance is
     * reused for several fields, calling setTime on it changes all of them at once.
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

    /**
     * The default start dates are separate from the chosen start dates, so setting one pair leaves
     * the other pair as it was.
     */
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

    public void setInsuStartDate(Date insuStartDate) {
        this.insuStartDate = insuStartDate;
    }

    public String getTciUdwrtFlag() {
        return tciUdwrtFlag;
    }

    /**
     * The underwriting flags and messages are plain strings for each kind, and nothing here ties a
     * flag value to whether a message is present.
     */
    public void setTciUdwrtFlag(String tciUdwrtFlag) {
        this.tciUdwrtFlag = tciUdwrtFlag;
    }

    public String getVciUdwrtFlag() {
        return vciUdwrtFlag;
    }

    public void setVciUdwrtFlag(String vciUdwrtFlag) {
        this.vciUdwrtFlag = vciUdwrtFlag;
    }

    public String getTciUdwrtMessage() {
        return tciUdwrtMessage;
    }

    public void setTciUdwrtMessage(String tciUdwrtMessage) {
        this.tciUdwrtMessage = tciUdwrtMessage;
    }

    public String getVciUdwrtMessage() {
        return vciUdwrtMessage;
    }

    public void setVciUdwrtMessage(String vciUdwrtMessage) {
        this.vciUdwrtMessage = vciUdwrtMessage;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    /**
     * modifyTime is not touched by the other setters, so a caller must set it when it changes the
     * record.
     */
    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }
}
