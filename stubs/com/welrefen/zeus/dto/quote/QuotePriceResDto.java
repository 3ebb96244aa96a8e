// Stand-in for com.welrefen.zeus.dto.quote.QuotePriceResDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.quote;

import com.welrefen.zeus.dto.BaseResDto;
import java.util.List;

/**
 * 询价结果; copied into AtinQuotation and AtinPolicy (same names). Amounts in fen, dates yyyy-MM-dd.
 */
public class QuotePriceResDto extends BaseResDto {

    /** 报价单号 */
    private String quoteNo;

    /** 内部保单号 */
    private String innerPlcyNo;

    /** 保险公司代码 */
    private String insuCom;

    /** 城市代码 */
    private String cityCode;

    /** 车牌号 */
    private String licenseNo;

    /** 车架号 */
    private String frameNo;

    /** 发动机号 */
    private String engineNo;

    /** 初登日期 */
    private String enrollDate;

    /** 厂牌型号 */
    private String brandName;

    /** 车主 */
    private String owner;

    /** 新车购置价 */
    private Integer purchasePrice;

    /** 车辆实际价值 */
    private Integer actualValue;

    /** 总保费 (交强 + 商业) */
    private Integer premium;

    /** 交强险保费 */
    private Integer tciPremium;

    /** 商业险保费 */
    private Integer vciPremium;

    /** 车船税 */
    private Integer sumTravelTax;

    /** 基准保费 */
    private Integer benchmarkPremium;

    /** 折扣 */
    private String discount;

    /** 交强险起保日期 */
    private String tciStartDate;

    /** 商业险起保日期 */
    private String vciStartDate;

    /** 交强险默认起保日期 */
    private String tciDefaultStartDate;

    /** 商业险默认起保日期 */
    private String vciDefaultStartDate;

    /** 险种及保费 */
    private List<CoverageDataDto> coverageList;

    public String getQuoteNo() {
        return quoteNo;
    }

    public void setQuoteNo(String quoteNo) {
        this.quoteNo = quoteNo;
    }

    public String getInnerPlcyNo() {
        return innerPlcyNo;
    }

    public void setInnerPlcyNo(String innerPlcyNo) {
        this.innerPlcyNo = innerPlcyNo;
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

    public Integer getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Integer purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Integer getActualValue() {
        return actualValue;
    }

    public void setActualValue(Integer actualValue) {
        this.actualValue = actualValue;
    }

    public Integer getPremium() {
        return premium;
    }

    public void setPremium(Integer premium) {
        this.premium = premium;
    }

    public Integer getTciPremium() {
        return tciPremium;
    }

    public void setTciPremium(Integer tciPremium) {
        this.tciPremium = tciPremium;
    }

    public Integer getVciPremium() {
        return vciPremium;
    }

    public void setVciPremium(Integer vciPremium) {
        this.vciPremium = vciPremium;
    }

    public Integer getSumTravelTax() {
        return sumTravelTax;
    }

    public void setSumTravelTax(Integer sumTravelTax) {
        this.sumTravelTax = sumTravelTax;
    }

    public Integer getBenchmarkPremium() {
        return benchmarkPremium;
    }

    public void setBenchmarkPremium(Integer benchmarkPremium) {
        this.benchmarkPremium = benchmarkPremium;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTciStartDate() {
        return tciStartDate;
    }

    public void setTciStartDate(String tciStartDate) {
        this.tciStartDate = tciStartDate;
    }

    public String getVciStartDate() {
        return vciStartDate;
    }

    public void setVciStartDate(String vciStartDate) {
        this.vciStartDate = vciStartDate;
    }

    public String getTciDefaultStartDate() {
        return tciDefaultStartDate;
    }

    public void setTciDefaultStartDate(String tciDefaultStartDate) {
        this.tciDefaultStartDate = tciDefaultStartDate;
    }

    public String getVciDefaultStartDate() {
        return vciDefaultStartDate;
    }

    public void setVciDefaultStartDate(String vciDefaultStartDate) {
        this.vciDefaultStartDate = vciDefaultStartDate;
    }

    public List<CoverageDataDto> getCoverageList() {
        return coverageList;
    }

    public void setCoverageList(List<CoverageDataDto> coverageList) {
        this.coverageList = coverageList;
    }
}
