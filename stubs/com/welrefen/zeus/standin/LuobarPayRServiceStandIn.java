// Stand-in for the insurer gateway's (zeus) payment service behind com.welrefen.zeus.api.LuobarPayRService.
package com.welrefen.zeus.standin;

import com.welrefen.zeus.api.LuobarPayRService;
import com.welrefen.zeus.dto.pay.LuoberPayReqDto;
import com.welrefen.zeus.dto.pay.LuoberPayResDto;

import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang3.StringUtils;

/**
 * Opens a payment of the order's premium for the policy: a new charge number and a pay URL that
 * names the charge, the policy, the fee and the trade type.
 */
public class LuobarPayRServiceStandIn implements LuobarPayRService {

    /** last charge number handed out; starts at the clock so numbers stay unique across restarts */
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());

    @Override
    public LuoberPayResDto luoberPay(LuoberPayReqDto req) {
        LuoberPayResDto res = new LuoberPayResDto();
        if (StringUtils.isEmpty(req.getInnerPlcyNo())) {
            return res.fail(10000, "参数异常");
        }
        if (req.getOrderPremium() == null || req.getOrderPremium() <= 0) {
            return res.fail(20900, "支付申请失败");
        }
        String chargeNo = "C" + SEQ.incrementAndGet();
        res.setInnerPlcyNo(req.getInnerPlcyNo());
        res.setChargeNo(chargeNo);
        res.setChargeComCode(req.getChargeComCode());
        res.setTradeType(req.getTradeType());
        res.setOrderPremium(req.getOrderPremium());
        res.setPayUrl("zeus-pay://" + StringUtils.defaultString(req.getChargeComCode()) + "/pay?chargeNo=" + chargeNo
                + "&innerPlcyNo=" + req.getInnerPlcyNo() + "&totalFee=" + req.getOrderPremium()
                + "&tradeType=" + StringUtils.defaultString(req.getTradeType()));
        res.setErrCode(0);
        return res;
    }
}
