// Stand-in for com.welrefen.zeus.dto.BaseResDto of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.dto;

import java.io.Serializable;

/**
 * Outcome every gateway answer carries: errCode 0 on success, else a code of arthas' ErrorMessageUtil.
 */
public class BaseResDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 错误码, 0 成功 */
    private Integer errCode;

    /** 错误信息 */
    private String errMsg;

    public Integer getErrCode() {
        return errCode;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /** Sets errCode and errMsg and returns this answer (for the stand-ins). */
    @SuppressWarnings("unchecked")
    public <T extends BaseResDto> T fail(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        return (T) this;
    }
}
