/*
 * API quote response that returns only the quote number.
 */
package com.welrefen.arthas.domain.dto.atin.api;

/**
 * API 报价返回结果
 */
public class JsonQuotePriceResDto {

    private String quoteNo; //报价编号

    public String getQuoteNo() {
        return quoteNo;
    }

    public void setQuoteNo(String quoteNo) {
        this.quoteNo = quoteNo;
    }
}
