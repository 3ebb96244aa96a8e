/*
 * Pairs the quote request sent, in string form, with one quote response for each insurer.
 */
package com.welrefen.arthas.domain.dto.atin;

import com.welrefen.zeus.dto.quote.QuotePriceResDto;

import java.util.Map;

public class QuotePriceResultDto {
    private String quoteQueryStr; //报价请求的字符串
    /**
     * No initializer, so this is null until setResultMap is called; the setter keeps the map it
     * receives.
     */
    private Map<String, QuotePriceResDto> resultMap; //报价的结果(保险公司代码,结果)

    public String getQuoteQueryStr() {
        return quoteQueryStr;
    }

    public void setQuoteQueryStr(String quoteQueryStr) {
        this.quoteQueryStr = quoteQueryStr;
    }

    public Map<String, QuotePriceResDto> getResultMap() {
        return resultMap;
    }

    public void setResultMap(Map<String, QuotePriceResDto> resultMap) {
        this.resultMap = resultMap;
    }
}
