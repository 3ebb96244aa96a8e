// Stand-in for com.welrefen.zeus.dto.quote.QuotePriceReqDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.quote;

import com.welrefen.zeus.dto.VehicleReqDto;
import java.util.List;

/**
 * 询价请求; amounts in fen, dates yyyy-MM-dd. Cached as JSON in Redis by arthas.
 */
public class QuotePriceReqDto extends VehicleReqDto {

    /** 车主 */
    private String owner;

    /** 上市日期 */
    private String marketDate;

    /** 新车购置价 */
    private Integer purchasePrice;

    /** 车辆实际价值 */
    private Integer actualValue;

    /** 交强险起保日期 */
    private String tciStartDate;

    /** 商业险起保日期 */
    private String vciStartDate;

    /** 交强险默认起保日期 */
    private String tciDefaultStartDate;

    /** 商业险默认起保日期 */
    private String vciDefaultStartDate;

    /** 1 精确报价 (含关系人), 0 普通报价 */
    private Integer isInsureConfirm;

    /** 投保险种 */
    private List<CoverageDataDto> coverageDataDtoList;

    /** 车主 */
    private CustomerDataDto ownerData;

    /** 被保人 */
    private CustomerDataDto insurantData;

    /** 投保人 */
    private CustomerDataDto policyHolderData;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getMarketDate() {
        return marketDate;
    }

    public void setMarketDate(String marketDate) {
        this.marketDate = marketDate;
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

    public Integer getIsInsureConfirm() {
        return isInsureConfirm;
    }

    public void setIsInsureConfirm(Integer isInsureConfirm) {
        this.isInsureConfirm = isInsureConfirm;
    }

    public List<CoverageDataDto> getCoverageDataDtoList() {
        return coverageDataDtoList;
    }

    public void setCoverageDataDtoList(List<CoverageDataDto> coverageDataDtoList) {
        this.coverageDataDtoList = coverageDataDtoList;
    }

    public CustomerDataDto getOwnerData() {
        return ownerData;
    }

    public void setOwnerData(CustomerDataDto ownerData) {
        this.ownerData = ownerData;
    }

    public CustomerDataDto getInsurantData() {
        return insurantData;
    }

    public void setInsurantData(CustomerDataDto insurantData) {
        this.insurantData = insurantData;
    }

    public CustomerDataDto getPolicyHolderData() {
        return policyHolderData;
    }

    public void setPolicyHolderData(CustomerDataDto policyHolderData) {
        this.policyHolderData = policyHolderData;
    }
}
