// Stand-in for the insurer gateway (zeus): answers individual-account follow-ups locally
// instead of calling the insurer. Registered in arthas-stubs.xml.
package com.welrefen.zeus.standin;

import com.welrefen.zeus.api.IndividualAccountRService;
import com.welrefen.zeus.dto.individualAccount.IndividualAccountReqDto;
import com.welrefen.zeus.dto.individualAccount.IndividualAccountResDto;

import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang3.StringUtils;

public class IndividualAccountRServiceStandIn implements IndividualAccountRService {

    /** Sequence for the order numbers handed out. */
    private final AtomicLong seq = new AtomicLong();

    @Override
    public IndividualAccountResDto individualAccount(IndividualAccountReqDto req) {
        IndividualAccountResDto res = new IndividualAccountResDto();
        if (StringUtils.isBlank(req.getHolderName())) {
            res.setErrCode(12009);
            res.setErrMsg("投保人不能为空");
        } else if (StringUtils.isBlank(req.getName())) {
            res.setErrCode(12010);
            res.setErrMsg("被保人不能为空");
        } else if (StringUtils.isBlank(req.getCertCode())) {
            res.setErrCode(11008);
            res.setErrMsg("请核对身份证号");
        } else if (StringUtils.isBlank(req.getMobile()) || StringUtils.isBlank(req.getProductCode())
                || req.getPurchaseFlag() == null || req.getAmount() == null) {
            res.setErrCode(10000);
            res.setErrMsg("参数异常");
        } else {
            res.setErrCode(0);
            res.setOrderNo("IA" + System.currentTimeMillis() + seq.incrementAndGet());
        }
        return res;
    }
}
