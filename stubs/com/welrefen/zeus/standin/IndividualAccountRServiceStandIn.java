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
            return res.fail(12009, "投保人不能为空");
        }
        if (StringUtils.isBlank(req.getName())) {
            return res.fail(12010, "被保人不能为空");
        }
        if (StringUtils.isBlank(req.getCertCode())) {
            return res.fail(11008, "请核对身份证号");
        }
        if (StringUtils.isBlank(req.getMobile()) || StringUtils.isBlank(req.getProductCode())
                || req.getPurchaseFlag() == null || req.getAmount() == null) {
            return res.fail(10000, "参数异常");
        }
        res.setErrCode(0);
        res.setOrderNo("IA" + System.currentTimeMillis() + seq.incrementAndGet());
        return res;
    }
}
