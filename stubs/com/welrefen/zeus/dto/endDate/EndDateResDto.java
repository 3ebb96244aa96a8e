// Stand-in for com.welrefen.zeus.dto.endDate.EndDateResDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto.endDate;

import com.welrefen.zeus.dto.BaseResDto;

/**
 * 上年投保终止日期查询结果.
 */
public class EndDateResDto extends BaseResDto {

    /** 交强险上年终止日期 yyyy-MM-dd */
    private String tciLastEndDate;

    /** 商业险上年终止日期 yyyy-MM-dd */
    private String vciLastEndDate;

    public String getTciLastEndDate() {
        return tciLastEndDate;
    }

    public void setTciLastEndDate(String tciLastEndDate) {
        this.tciLastEndDate = tciLastEndDate;
    }

    public String getVciLastEndDate() {
        return vciLastEndDate;
    }

    public void setVciLastEndDate(String vciLastEndDate) {
        this.vciLastEndDate = vciLastEndDate;
    }
}
