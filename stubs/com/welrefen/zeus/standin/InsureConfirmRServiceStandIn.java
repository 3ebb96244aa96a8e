// Stand-in for the insurer gateway's (zeus) underwriting behind com.welrefen.zeus.api.InsureConfirmRService.
package com.welrefen.zeus.standin;

import com.welrefen.zeus.api.InsureConfirmRService;
import com.welrefen.zeus.dto.insureConfirm.InsureConfirmReqDto;
import com.welrefen.zeus.dto.insureConfirm.InsureConfirmResDto;

import org.apache.commons.lang3.StringUtils;

/**
 * Underwrites the quoted policy named by its inner policy number (else its quote number) and issues
 * the 交强险 and 商业险 policy numbers from it. Beijing (city 110000) also needs the SMS code.
 */
public class InsureConfirmRServiceStandIn implements InsureConfirmRService {

    @Override
    public InsureConfirmResDto insureConfirm(InsureConfirmReqDto req) {
        InsureConfirmResDto res = new InsureConfirmResDto();
        String key = StringUtils.defaultIfEmpty(req.getInnerPlcyNo(), req.getQuoteNo());
        if (StringUtils.isEmpty(key)) {
            return res.fail(10000, "参数异常");
        }
        if ("110000".equals(req.getCityCode()) && StringUtils.isEmpty(req.getVerificationCode())) {
            return res.fail(11010, "北京地区手机验证码不允许为空");
        }
        res.setInsureSuccessFlag("Y");
        res.setTciPolicyNo("TCI" + key);
        res.setVciPolicyNo("VCI" + key);
        res.setTciUdwrtFlag("Y");
        res.setVciUdwrtFlag("Y");
        res.setTciUdwrtMessage("核保通过");
        res.setVciUdwrtMessage("核保通过");
        res.setErrCode(0);
        return res;
    }
}
