/*
 * Builds a policy status reply for an inner policy number. The policy is copied into a
 * JsonPolicyStatusResDto. The related order decides whether policy numbers are shown and supplies
 * the applicant name, and three private converters map its numeric status, pay and shipping codes
 * to reply strings. Amounts are converted by NumberUtil.changeFToY, and with no order, fixed
 * failure, unpaid and unsent values are used.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.Tiny.util.BeanUtil;
import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.arthas.domain.dto.atin.api.JsonPolicyStatusResDto;
import com.welrefen.arthas.domain.model.AtinOrder;
import com.welrefen.arthas.domain.model.AtinOrderRoles;
import com.welrefen.arthas.domain.model.AtinPolicy;
import com.welrefen.arthas.mapper.AtinOrderMapper;
import com.welrefen.arthas.mapper.AtinOrderRolesMapper;
import com.welrefen.arthas.mapper.AtinPolicyMapper;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.service.PolicyStatusService;
import com.welrefen.arthas.service.constant.AbbcConsts;
import com.welrefen.arthas.service.constant.IndlConsts;
import com.welrefen.arthas.service.impl.BaseServiceImpl;
import com.welrefen.arthas.util.NumberUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PolicyStatusServiceImpl extends BaseServiceImpl<AtinPolicy> implements PolicyStatusService, AbbcConsts, IndlConsts {

    @Autowired
    private AtinPolicyMapper atinPolicyMapper;

    @Autowired
    private AtinOrderRolesMapper atinOrderRolesMapper;

    @Autowired
    private AtinOrderMapper atinOrderMapper;

    @Override
    public BaseMapper<AtinPolicy> getBaseMapper() {
        return atinPolicyMapper;
    }

    @Override
    public JsonPolicyStatusResDto policyStatus(String innerPlcyNo) {
        JsonPolicyStatusResDto jsonPolicyStatusResDto = new JsonPolicyStatusResDto();
        // A policy must exist for innerPlcyNo, since its fields are read right after without a
        // null check.
        AtinPolicy policy = atinPolicyMapper.getPolicyByInnerPlcyNo(innerPlcyNo);
        BeanUtil.adviceCopy(policy, jsonPolicyStatusResDto);
        jsonPolicyStatusResDto.setOwnerName(policy.getOwner());
        // 支付后才会有保单号
        int policyId = policy.getId();
        AtinOrder order = atinOrderMapper.getOrderByPolicyId(policyId);
        String insuCom = jsonPolicyStatusResDto.getInsuCom();

        // Applies only to insurer code I00001 with an order present: unless the pay status equals
        // PAY_STATUS_PAY_INSURE, both the vci and tci policy numbers are blanked.
        if (CommonUtil.isNotEmpty(insuCom) &&  "I00001".equals(insuCom) && null != order) {
            Integer status = order.getPayStatus();
            if (PAY_STATUS_PAY_INSURE != status) {
                jsonPolicyStatusResDto.setVciPolicyNo("");
                jsonPolicyStatusResDto.setTciPolicyNo("");
            }
        }

        // Each of the four amounts is converted by changeFToY only when non-null, so absent
        // amounts stay null.
        if (jsonPolicyStatusResDto.getPremium() != null) {
            jsonPolicyStatusResDto.setPremium(NumberUtil.changeFToY(jsonPolicyStatusResDto.getPremium()));
        }
        if (jsonPolicyStatusResDto.getVciPremium() != null) {
            jsonPolicyStatusResDto.setVciPremium(NumberUtil.changeFToY(jsonPolicyStatusResDto.getVciPremium()));
        }
        if (jsonPolicyStatusResDto.getTciPremium() != null) {
            jsonPolicyStatusResDto.setTciPremium(NumberUtil.changeFToY(jsonPolicyStatusResDto.getTciPremium()));
        }
        if (jsonPolicyStatusResDto.getSumTravelTax() != null) {
            jsonPolicyStatusResDto.setSumTravelTax(NumberUtil.changeFToY(jsonPolicyStatusResDto.getSumTravelTax()));
        }

        if (null != order) {
            // The order's orderRolesId must be set and must point to an existing roles row, as
            // both are used without null checks.
            int roleId = order.getOrderRolesId();
            AtinOrderRoles roles = atinOrderRolesMapper.selectByPrimaryKey(roleId);
            jsonPolicyStatusResDto.setAppName(roles.getApplicantName());
        }
        if (null != order) {
            jsonPolicyStatusResDto.setPolicyStatus(convertPolicyStatus(order.getOrderStatus()));
            jsonPolicyStatusResDto.setPayStatus(convertPayStatus(order.getPayStatus()));
            jsonPolicyStatusResDto.setShipStatus(convertShipStatus(order.getShippingStatus()));
        } else {
            // Without an order the reply always reports POLICY_STATUS_FAILURE, PAY_STATUS_PAIDFAIL
            // and SHIP_STATUS_UNSENT.
            jsonPolicyStatusResDto.setPolicyStatus(POLICY_STATUS_FAILURE);
            jsonPolicyStatusResDto.setPayStatus(PAY_STATUS_PAIDFAIL);
            jsonPolicyStatusResDto.setShipStatus(SHIP_STATUS_UNSENT);
        }

        return jsonPolicyStatusResDto;
    }

    /**
     * Order status 1, 3, 4 or 5 maps to POLICY_STATUS_SUCCESS; any other value, such as 0 or 2,
     * maps to failure. A null status throws NullPointerException when the switch unboxes it.
     */
    private static String convertPolicyStatus(Integer policyStatus) {
        String arthasPolicyStatus = null;
        switch (policyStatus) {
            case 1:// 已提交待持付款
            case 3:// 已提交但是是异常单
            case 4:// 待人工核保
            case 5:// 已返回但是异常单
                arthasPolicyStatus = POLICY_STATUS_SUCCESS;break;
            default:
                arthasPolicyStatus = POLICY_STATUS_FAILURE;break;
        }
        return arthasPolicyStatus;
    }

    /**
     * 0 and any unlisted value, such as 7, map to PAY_STATUS_PAIDFAIL, 1 maps to PAY_STATUS_PAID
     * and 2 maps to PAY_STATUS_PAY2INSUCOM. A null status throws on unboxing in the switch.
     */
    private static String convertPayStatus(Integer payStatus) {
        String arthasPayStatus = null;
        switch (payStatus) {
            case 0:
                arthasPayStatus = PAY_STATUS_PAIDFAIL;
                break;
            case 1:
                // Qualified with AbbcConsts so the name picks that interface's constant.
                arthasPayStatus = AbbcConsts.PAY_STATUS_PAID;
                break;
            case 2:
                arthasPayStatus = PAY_STATUS_PAY2INSUCOM;
                break;
            default:
                arthasPayStatus = PAY_STATUS_PAIDFAIL;
                break;
        }
        return arthasPayStatus;
    }

    private static String convertShipStatus(Integer shipstatus) {
        String arthasShipstatus = null;
        // 0 and unlisted codes map to SHIP_STATUS_UNSENT, 1 maps to SHIP_STATUS_SENT and 2 maps to
        // SHIP_STATUS_RECEIVE. A null code throws on unboxing.
        switch (shipstatus) {
            case 0:
                arthasShipstatus = SHIP_STATUS_UNSENT;
                break;
            case 1:
                arthasShipstatus = SHIP_STATUS_SENT;
                break;
            case 2:
                arthasShipstatus = SHIP_STATUS_RECEIVE;
                break;
            default:
                arthasShipstatus = SHIP_STATUS_UNSENT;
                break;
        }
        return arthasShipstatus;
    }

}
