/*
 * Runs the order side of a car-insurance purchase: it lists and cancels orders, assembles order
 * details from the order, policy, coverage and role tables, and drives underwriting confirmation,
 * identity collection and payment through remote services. Each remote step loads an OrderInfoDto
 * through getOrderInfoDtoByOrderId, builds a request from it in a private builder, calls the
 * service and logs an AtinOrderAction row describing the outcome. Payment callbacks (rmNotify,
 * cbsNotify) move the order through its pay and order statuses and return early when a status is
 * already reached, so repeated notifications change nothing. A scheduled sweep closes unpaid
 * orders about a day old.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.Tiny.exception.CommonException;
import com.welrefen.Tiny.util.BeanUtil;
import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.Tiny.util.DateUtil;
import com.welrefen.Tiny.util.JsonUtil;
import com.welrefen.arthas.domain.dto.atin.CbsNotifyDto;
import com.welrefen.arthas.domain.dto.atin.CbsOutNotifyDto;
import com.welrefen.arthas.domain.dto.atin.OrderDto;
import com.welrefen.arthas.domain.dto.atin.OrderInfoDto;
import com.welrefen.arthas.domain.dto.atin.PayDto;
import com.welrefen.arthas.domain.dto.atin.PolicyCoverageDto;
import com.welrefen.arthas.domain.dto.atin.PolicyDto;
import com.welrefen.arthas.domain.dto.atin.RmNotifyDto;
import com.welrefen.arthas.domain.dto.atin.RmOutNotifyCoverageDto;
import com.welrefen.arthas.domain.dto.atin.RmOutNotifyDto;
import com.welrefen.arthas.domain.model.AtinCoverage;
import com.welrefen.arthas.domain.model.AtinOrder;
import com.welrefen.arthas.domain.model.AtinOrderAction;
import com.welrefen.arthas.domain.model.AtinOrderRoles;
import com.welrefen.arthas.domain.model.AtinPayLog;
import com.welrefen.arthas.domain.model.AtinPolicy;
import com.welrefen.arthas.domain.model.AtinPolicyCoverage;
import com.welrefen.arthas.domain.model.OriginUser;
import com.welrefen.arthas.mapper.AtinOrderActionMapper;
import com.welrefen.arthas.mapper.AtinOrderMapper;
import com.welrefen.arthas.mapper.AtinOrderRolesMapper;
import com.welrefen.arthas.mapper.AtinPayLogMapper;
import com.welrefen.arthas.mapper.AtinPolicyCoverageMapper;
import com.welrefen.arthas.mapper.AtinPolicyMapper;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.mapper.OriginUserMapper;
import com.welrefen.arthas.service.OrderService;
import com.welrefen.arthas.service.common.ServiceUtil;
import com.welrefen.arthas.service.constant.ChannelConstants;
import com.welrefen.arthas.service.constant.IndlConsts;
import com.welrefen.arthas.service.constant.ServiceConstants;
import com.welrefen.arthas.service.impl.BaseServiceImpl;
import com.welrefen.arthas.util.ErrorMessageUtil;
import com.welrefen.arthas.util.NumberUtil;
import com.welrefen.zeus.api.IdentityCollectRService;
import com.welrefen.zeus.api.InsureConfirmRService;
import com.welrefen.zeus.api.LuobarPayRService;
import com.welrefen.zeus.dto.identityCollect.IdentityCollectReqDto;
import com.welrefen.zeus.dto.identityCollect.IdentityCollectResDto;
import com.welrefen.zeus.dto.insureConfirm.InsureConfirmReqDto;
import com.welrefen.zeus.dto.insureConfirm.InsureConfirmResDto;
import com.welrefen.zeus.dto.pay.LuoberPayReqDto;
import com.welrefen.zeus.dto.pay.LuoberPayResDto;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderServiceImpl extends BaseServiceImpl<AtinOrder> implements
        OrderService {

    private static final Logger log = LoggerFactory
            .getLogger(OrderServiceImpl.class);

    @Autowired
    private AtinOrderMapper orderMapper;

    @Autowired
    private AtinPolicyMapper policyMapper;

    @Autowired
    private AtinPolicyCoverageMapper policyCoverageMapper;

    @Autowired
    private AtinOrderRolesMapper orderRolesMapper;

    /**
     * A second injection of the same mapper type as orderMapper; the methods below use both for
     * reads and writes of the same order rows.
     */
    @Autowired
    private AtinOrderMapper lbOrderMapper;

    @Autowired
    private IdentityCollectRService identityCollectRService;

    @Autowired
    private InsureConfirmRService insureConfirmRService;

    @Autowired
    private LuobarPayRService luobarPayRService;

    @Autowired
    private AtinOrderActionMapper orderActionMapper;

    @Autowired
    private AtinPayLogMapper payLogMapper;

    @Autowired
    private OriginUserMapper originUserMapper;

    @Override
    public BaseMapper<AtinOrder> getBaseMapper() {
        // Hands orderMapper to the generic base service, so inherited helpers such as getByID work
        // on order rows.
        return orderMapper;
    }

    /**
     * 
     * @Description 通过orderList获取orderDtoList的公共逻辑
     * @param orderList
     * @return OrderDto
     */
    private List<OrderDto> findOrderDtoListByOrderList(
            List<AtinOrder> orderList) {
        // Builds DTOs for a batch of orders with at most one query per related table, not one per
        // order: ids are collected first, looked up in bulk, and then joined back through
        // in-memory maps.
        List<OrderDto> orderDtoList = new ArrayList<OrderDto>();
        List<Integer> policyIdList = new ArrayList<Integer>();
        List<Integer> orderRolesIdList = new ArrayList<Integer>();
        // A null list yields an empty result, and no mapper is called.
        if (null == orderList) {
            return orderDtoList;
        }
        for (int i = 0; i < orderList.size(); i++) {
            AtinOrder order = orderList.get(i);
            OrderDto orderDto = new OrderDto();
            BeanUtil.quickCopy(order, orderDto);
            orderDtoList.add(orderDto);
            Integer policyId = order.getPolicyId();
            // Orders without a policy or role id are still copied into the result; they simply
            // take no part in the bulk lookups.
            if(null!=policyId){
                policyIdList.add(policyId);            
            }
            Integer orderRolesId = order.getOrderRolesId();
            if(null!=orderRolesId){
                orderRolesIdList.add(orderRolesId);                
            }
        }
        List<AtinOrderRoles> orderRolesList = new ArrayList<AtinOrderRoles>();
        // Each bulk query is skipped when no ids were collected, so the mappers never receive an
        // empty id list.
        if (orderRolesIdList.size() > 0) {
            orderRolesList = orderRolesMapper
                    .getOrderRolesListByIdList(orderRolesIdList);
        }
        List<AtinPolicy> policyList = new ArrayList<AtinPolicy>();
        if (policyIdList.size() > 0) {
            policyList = policyMapper.getPolicyListByIdList(policyIdList);
        }
        List<Map<Integer, Object>> policyCountList = new ArrayList<Map<Integer, Object>>();
        if (policyIdList.size() > 0) {
            policyCountList = policyCoverageMapper.getCountList(policyIdList);
        }
        Map<Integer, String> orderRolesMap = new HashMap<Integer, String>();
        for (AtinOrderRoles orderRoles : orderRolesList) {
            orderRolesMap.put(orderRoles.getId(), orderRoles.getInsuredName());
        }
        Map<Integer, AtinPolicy> policyMap = new HashMap<Integer, AtinPolicy>();
        for (AtinPolicy policy : policyList) {
            policyMap.put(policy.getId(), policy);
        }
        Map<Integer, Long> policyCoverageMap = new HashMap<Integer, Long>();
        // Each count row carries the policy id under the "policyId" key and the coverage number
        // under the "count" key; they are flattened into a policy id to count map.
        for (Map<Integer, Object> map : policyCountList) {
            Integer policyMapId = (Integer) map.get("policyId");
            Long count = (Long) map.get("count");
            policyCoverageMap.put(policyMapId, count);
        }
        for (OrderDto orderDto : orderDtoList) {
            AtinPolicy policy = policyMap.get(orderDto.getPolicyId());
            // An order whose policy id is missing from the fetched policies keeps only the fields
            // copied from the order itself.
            if (null != policy) {
                orderDto.setLicenseNo(policy.getLicenseNo());
                orderDto.setInsuCom(policy.getInsuCom());
                Date date = orderDto.getCreateTime();
                if (null != date) {
                    // The creation time is formatted in the JVM default locale's medium date
                    // style, without the time of day.
                    String createTime = DateFormat.getDateInstance(
                            DateFormat.MEDIUM).format(date);
                    orderDto.setCreateOrderTime(createTime);
                }
                Integer policyId = policy.getId();
                Integer rolesId = orderDto.getOrderRolesId();
                String insuredName = orderRolesMap.get(rolesId);
                // An empty or missing insured name leaves the copied value untouched instead of
                // blanking it.
                if (CommonUtil.isNotEmpty(insuredName)) {
                    orderDto.setInsuredName(insuredName);
                }
                // The coverage count is set only when the count query returned a row for this
                // policy; otherwise the DTO keeps its default.
                if (null != policyCoverageMap.get(policyId)) {
                    Long count = policyCoverageMap.get(policyId);
                    if (null != count) {
                        orderDto.setCoverageCount(count.intValue());
                    }
                }
                // Insurer abbreviation and logo come from the code lookup in ServiceUtil, which is
                // called once for each of the two fields.
                orderDto.setInsuComName(ServiceUtil.getInsurerByCode(
                        policy.getInsuCom()).getAbbreviation());
                orderDto.setInsurerImgUrl(ServiceUtil.getInsurerByCode(
                        policy.getInsuCom()).getImgUrl());
            }
        }
        return orderDtoList;
    }

    @Override
    public List<OrderDto> findOrderDtoListByPayStatus(Integer payStatus,
            Integer userId) {
        // The user id is passed before the status, matching the mapper's parameter order, not this
        // method's.
        List<AtinOrder> orderList = orderMapper.findOrderListByStatus(userId,
                payStatus);
        return findOrderDtoListByOrderList(orderList);
    }

    @Override
    public int cancelOrder(Integer id) {
        // The cancellation is logged as an action before the status change, so the action row
        // records the order fields as they were before cancelling.
        AtinOrder orderInfoDto = getByID(id);
        AtinOrderAction orderAction = new AtinOrderAction();
        orderAction.setOrderId(orderInfoDto.getId());
        BeanUtil.quickCopy(orderInfoDto, orderAction);
        // The id copied from the order is cleared so the insert creates a new action row and does
        // not collide with the order's id.
        orderAction.setId(null);
        orderAction.setCreateTime(new Date());
        orderAction.setActionUser(IndlConsts.ORDER_ACTION_USER);
        orderAction.setActionContent("用户取消订单");
        orderActionMapper.insertSelective(orderAction);
        // Returns whatever the mapper's status update returns for this id.
        return orderMapper.changeOrderStatus(AtinOrder.ORDER_STATUS_CANCEL, id);
    }

    @Override
    public Integer findCountByPayStatus(Integer payStatus, Integer userId) {
        return orderMapper.getCountByStatus(userId, payStatus);
    }

    @Override
    public OrderInfoDto getOrderInfoDtoByOrderId(Integer orderId) {

        // A missing order yields an empty OrderInfoDto, not null; callers that go on to read its
        // policy must have a real order id.
        OrderInfoDto orderInfoDto = new OrderInfoDto();

        AtinOrder lbOrder = lbOrderMapper.selectByPrimaryKey(orderId);
        if (null == lbOrder) {
            return orderInfoDto;
        }

        BeanUtil.quickCopy(lbOrder, orderInfoDto);

        // From here on the order's policy is expected to exist, because its insurer code and id
        // are read directly.
        AtinPolicy policy = policyMapper.selectByPrimaryKey(lbOrder
                .getPolicyId());

        PolicyDto policyDto = new PolicyDto();
        BeanUtil.quickCopy(policy, policyDto);
        policyDto.setInsuComName(ServiceUtil.getInsurerByCode(
                policy.getInsuCom()).getAbbreviation());
        List<PolicyCoverageDto> policyCoverageDtoList = new ArrayList<PolicyCoverageDto>();
        List<AtinPolicyCoverage> policyCoverageList = policyCoverageMapper
                .getCoverageList(policy.getId());
        for (AtinPolicyCoverage policyCoverage : policyCoverageList) {
            PolicyCoverageDto policyCoverageDto = new PolicyCoverageDto();
            BeanUtil.quickCopy(policyCoverage, policyCoverageDto);
            // Coverage name and assortment come from the code lookup in ServiceUtil, not from the
            // policy-coverage row.
            AtinCoverage coverage = ServiceUtil.getCoverageByCode(policyCoverage
                    .getCoverageCode());
            policyCoverageDto.setName(coverage.getName());
            policyCoverageDto.setAssortment(coverage.getAssortment());
            policyCoverageDtoList.add(policyCoverageDto);
        }
        policyDto.setCoverageList(policyCoverageDtoList);

        orderInfoDto.setPolicyDto(policyDto);

        AtinOrderRoles orderRoles = orderRolesMapper
                .selectByPrimaryKey(lbOrder.getOrderRolesId());

        orderInfoDto.setOrderRoles(orderRoles);

        // The list is sorted in place after being attached to policyDto, so the DTO returned holds
        // the sorted order, using PolicyCoverageDto's natural ordering.
        Collections.sort(policyDto.getCoverageList());

        return orderInfoDto;
    }

    private void changeOrderStatus(PolicyDto policyDto) {
        // Applies only to insurer I00001 when the city code is not 110000, or to insurer I00009 in
        // any city; for other insurers nothing is revoked.
        if (policyDto != null
                && ((CommonUtil.isSame(policyDto.getInsuCom(), "I00001") && !"110000"
                        .equals(policyDto.getCityCode()))
                || CommonUtil.isSame(policyDto.getInsuCom(), "I00009"))) {
            // Finds other policies for the same licence plate and insurer, so that starting a new
            // confirmation can revoke earlier confirmed orders for that vehicle.
            List<Integer> policyIdList = policyMapper
                    .queryPolicyIdListByLicenseNoAndOrderStatus(
                            policyDto.getLicenseNo(), policyDto.getInsuCom());

            List<AtinOrder> orderList = orderMapper
                    .getOrderListByPolicyList(policyIdList);

            Map<Integer, AtinOrder> orderMap = new HashMap<Integer, AtinOrder>();
            // Maps policy id to order; if two orders share a policy, the one later in the list
            // wins.
            for (AtinOrder order : orderList) {
                orderMap.put(order.getPolicyId(), order);
            }
            List<Integer> changePolicyIdList = new ArrayList<Integer>();
            if (policyIdList == null || policyIdList.size() < 1
                    || orderList == null || orderList.size() < 1) {
                return;
            }
            for (Integer policyId : policyIdList) {

                // The policy being confirmed now is never revoked.
                if (policyId.equals(policyDto.getId())) {
                    continue;
                }
                // Only orders whose status is submit-success are revoked. For example, with
                // policies 5, 7 and 9 for one plate and 7 being confirmed, an order on 5 in
                // submit-success is revoked while an order on 9 in another status is left alone.
                if (orderMap.get(policyId) == null
                        || (orderMap.get(policyId).getOrderStatus() != AtinOrder.ORDER_STATUS_SUBMIT_SUCCESS)) {
                    continue;
                }
                changePolicyIdList.add(policyId);
            }

            if (changePolicyIdList == null || changePolicyIdList.size() < 1) {
                return;
            }
            orderMapper.changeOrderStatusByPolicyIdList(changePolicyIdList,
                    AtinOrder.ORDER_STATUS_REVOKE);
        }
    }

    @Override
    public AtinPolicy insureConfirm(Integer orderId, String code) {

        OrderInfoDto orderInfoDto = getOrderInfoDtoByOrderId(orderId);
        // An order already in submit-success is not re-confirmed; its loaded policy DTO is
        // returned as is, which the AtinPolicy return type accepts.
        if (AtinOrder.ORDER_STATUS_SUBMIT_SUCCESS == orderInfoDto
                .getOrderStatus()) {
            return orderInfoDto.getPolicyDto();
        }
        PolicyDto policyDto = orderInfoDto.getPolicyDto();
        // Revoking the vehicle's other confirmed orders happens before the remote call, so it has
        // already run even when confirmation then fails below.
        changeOrderStatus(policyDto);

        // The caller's verification code, the city code derived from the licence plate, the
        // insurer and the partner constant are added to the request built from the policy and role
        // data.
        InsureConfirmReqDto insureConfirmReqDto = getInsureConfirmReqDtoByOrderInfo(orderInfoDto);
        insureConfirmReqDto.setVerificationCode(code);
        insureConfirmReqDto.setCityCode(ServiceUtil
                .getCityCodeByLicenseNo(orderInfoDto.getPolicyDto()
                        .getLicenseNo()));
        insureConfirmReqDto.setInsuCom(orderInfoDto.getPolicyDto().getInsuCom());
        insureConfirmReqDto.setPartner(ChannelConstants.PARTNER);
        InsureConfirmResDto insureConfirmResDto = insureConfirmRService
                .insureConfirm(insureConfirmReqDto);
        log.info("insureConfirmResDto:" + JsonUtil.beanToJSON(insureConfirmResDto));
        
        // One action template serves all three outcomes below; only its content and note differ.
        AtinOrderAction orderAction = new AtinOrderAction();
        orderAction.setOrderId(orderInfoDto.getId());
        BeanUtil.quickCopy(orderInfoDto, orderAction);
        orderAction.setId(null);
        orderAction.setCreateTime(new Date());
        orderAction.setActionUser("系统");

        // A non-zero error code means the call itself failed: the failure is logged with the
        // service message and rethrown with a converted message, and the policy and order are left
        // unchanged.
        if (insureConfirmResDto.getErrCode() != 0) {
            orderAction.setActionContent("核保失败");
            orderAction.setActionNote(insureConfirmResDto.getErrMsg());
            orderActionMapper.insertSelective(orderAction);
            throw new CommonException(insureConfirmResDto.getErrCode(),
                    ErrorMessageUtil.errorConvert(insureConfirmResDto.getErrCode(), insureConfirmResDto.getErrMsg()));
        }

        // The call succeeded but underwriting was refused: the response fields are still written
        // to the policy before the exception, so failure details are kept.
        if (ServiceConstants.FAIL_STR.equalsIgnoreCase(insureConfirmResDto.getInsureSuccessFlag())) {
            orderAction.setActionContent("核保失败");
            orderAction.setActionNote(insureConfirmResDto.getInsureFailReason());
            orderActionMapper.insertSelective(orderAction);
            AtinPolicy policy = new AtinPolicy();
            policy.setId(orderInfoDto.getPolicyDto().getId());
            policy.setModifyTime(new Date());
            BeanUtil.quickCopy(insureConfirmResDto, policy);
            // These two fields are set to empty strings after the copy, so whatever the response
            // carried for them is replaced.
            policy.setVciUdwrtFlag("");
            policy.setTciUdwrtMessage("");
            policyMapper.updateByPrimaryKeySelective(policy);
            throw new CommonException(insureConfirmResDto.getInsureFailReason());
        }
        orderAction.setActionContent("核保成功");
        orderActionMapper.insertSelective(orderAction);
        
        // The returned policy holds only the id, modification time and fields copied from the
        // response, not the whole stored record.
        AtinPolicy policy = new AtinPolicy();
        policy.setId(orderInfoDto.getPolicyDto().getId());
        policy.setModifyTime(new Date());
        BeanUtil.quickCopy(insureConfirmResDto, policy);
        policyMapper.updateByPrimaryKeySelective(policy);

        // The order is marked submit-success only after the policy update; this is the status the
        // early return above and orderPay check for.
        orderMapper.changeOrderStatus(AtinOrder.ORDER_STATUS_SUBMIT_SUCCESS,
                orderId);

        return policy;
    }

    @Override
    public void identityCollect(Integer orderId, String phone) {
        // Unlike insureConfirm, there is no status check first; each call sends a new
        // identity-collection request.
        OrderInfoDto orderInfoDto = getOrderInfoDtoByOrderId(orderId);
        IdentityCollectReqDto identityCollectReqDto = getIdentityCollectReqDtoByOrderInfo(orderInfoDto);
        // The mobile number comes from the caller; getIdentityCollectPhoneByOrderId can supply the
        // applicant's stored number.
        identityCollectReqDto.setMobile(phone);
        identityCollectReqDto.setPartner(ChannelConstants.PARTNER);
        log.info("身份采集参数identityCollectReqDto:" + JsonUtil.beanToJSON(identityCollectReqDto));
        IdentityCollectResDto identityCollectResDto = identityCollectRService
                .identityCollect(identityCollectReqDto);
        log.info("身份采集结果identityCollectResDto:" + JsonUtil.beanToJSON(identityCollectResDto));

        AtinOrderAction orderAction = new AtinOrderAction();
        orderAction.setOrderId(orderInfoDto.getId());
        BeanUtil.quickCopy(orderInfoDto, orderAction);
        orderAction.setId(null);
        orderAction.setCreateTime(new Date());
        orderAction.setActionUser("系统");
        // On a non-zero error code a failure action is logged and the converted error is thrown;
        // nothing else is written on either path.
        if (identityCollectResDto.getErrCode() != 0) {
            orderAction.setActionContent("身份采集失败");
            orderAction.setActionNote(identityCollectResDto.getErrMsg());
            orderActionMapper.insertSelective(orderAction);
            throw new CommonException(identityCollectResDto.getErrCode(),
                    ErrorMessageUtil.errorConvert(identityCollectResDto.getErrCode(), identityCollectResDto.getErrMsg()));
        }
        orderAction.setActionContent("身份采集成功");
        orderActionMapper.insertSelective(orderAction);
    }

    @Override
    public PayDto orderPay(Integer orderId, String tradeType) {
        OrderInfoDto orderInfoDto = getOrderInfoDtoByOrderId(orderId);
        // A paid order is rejected before any remote call.
        if (AtinOrder.PAY_STATUS_PAID == orderInfoDto.getPayStatus()) {
            throw new CommonException("该订单已付款");
        }
        // An order still in plain submit status has not passed underwriting, so payment is refused
        // and the user is told to re-quote.
        if (AtinOrder.ORDER_STATUS_SUBMIT == orderInfoDto.getOrderStatus()) {
            throw new CommonException("核保未通过或未核保,请重新询价");
        }
        LuoberPayReqDto luoberPayReqDto = getLuoberPayReqDtoByOrderInfo(orderInfoDto);
        luoberPayReqDto.setTradeType(tradeType);
        luoberPayReqDto.setPartner(ChannelConstants.PARTNER);
        // Insurer and city code are set here even though the builder already set the insurer; the
        // value is taken from the same policy DTO.
        luoberPayReqDto.setInsuCom(orderInfoDto.getPolicyDto().getInsuCom());
        luoberPayReqDto.setCityCode(ServiceUtil.getCityCodeByLicenseNo(orderInfoDto.getPolicyDto().getLicenseNo()));
        log.info("luoberPayReqDto:" + JsonUtil.beanToJSON(luoberPayReqDto));
        LuoberPayResDto luoberPayResDto = luobarPayRService
                .luoberPay(luoberPayReqDto);
        // A pay failure throws without writing an order action, unlike the underwriting and
        // identity steps.
        if (luoberPayResDto.getErrCode() != 0) {
            throw new CommonException(luoberPayResDto.getErrCode(),
                    ErrorMessageUtil.errorConvert(luoberPayResDto.getErrCode(), luoberPayResDto.getErrMsg()));
        }

        PayDto payDto = new PayDto();
        // The service response is returned to the caller as a PayDto through a field-by-field
        // copy, with no further changes.
        BeanUtil.quickCopy(luoberPayResDto, payDto);

        return payDto;
    }

    @Override
    public AtinOrder rmNotify(RmNotifyDto rmNotify) {
        // One timestamp is shared by the pay log, so its pay time matches the action row written
        // at the end.
        Date now = new Date();
        // The order is found through the policy carrying the notified internal policy number; both
        // rows are expected to exist.
        AtinPolicy policy = policyMapper.getPolicyByInnerPlcyNo(rmNotify
                .getInnerPlcyNo());
        AtinOrder lbOrder = orderMapper.getOrderByPolicyId(policy.getId());
        // Idempotent: an order already marked paid is returned untouched, so a repeated
        // notification writes nothing.
        if (lbOrder.getPayStatus().intValue() == AtinOrder.PAY_STATUS_PAID.intValue()) {
            return lbOrder;
        }
        // The order's existing pay log row is updated in place; it is expected to exist already.
        AtinPayLog payLog = payLogMapper.getByOrderId(lbOrder.getId());
        BeanUtil.quickCopy(rmNotify, payLog);
        payLog.setIsPaid(1);
        payLog.setPayTime(now);
        // The notified total fee is converted through intValue, so any fractional part is dropped
        // before it becomes the stored pay amount.
        payLog.setPayAmount(new BigDecimal(rmNotify.getTotalFee().intValue()));
        payLogMapper.updateByPrimaryKeySelective(payLog);

        // Pay status and order status move together; the selective update writes them onto the
        // order row.
        lbOrder.setPayStatus(AtinOrder.PAY_STATUS_PAID);
        lbOrder.setOrderStatus(AtinOrder.ORDER_STATUS_USER_PAID);
        lbOrderMapper.updateByPrimaryKeySelective(lbOrder);
        AtinOrderAction orderAction = new AtinOrderAction();
        orderAction.setOrderId(lbOrder.getId());
        BeanUtil.quickCopy(lbOrder, orderAction);
        orderAction.setId(null);
        orderAction.setCreateTime(now);
        orderAction.setActionUser("系统");
        orderAction.setActionContent("付款成功");
        orderActionMapper.insertSelective(orderAction);
        return lbOrder;
    }

    @Override
    public AtinOrder cbsNotify(CbsNotifyDto cbsNotify) {
        // Handles the notice that payment to the insurer went through; it follows the same pattern
        // as rmNotify with a different target status.
        Date now = new Date();
        AtinPolicy policy = policyMapper.getPolicyByInnerPlcyNo(cbsNotify
                .getInnerPlcyNo());
        AtinOrder lbOrder = orderMapper.getOrderByPolicyId(policy.getId());
        // Idempotent on the pay-to-insurer status: a repeat notice returns the order unchanged and
        // writes nothing.
        if (lbOrder.getPayStatus().intValue() == AtinOrder.PAY_STATUS_PAY_INSURE.intValue()) {
            return lbOrder;
        }
        // Notice fields are copied onto the loaded policy row, so matching fields in the notice
        // overwrite the stored values before the update.
        BeanUtil.quickCopy(cbsNotify, policy);
        policy.setModifyTime(now);
        policyMapper.updateByPrimaryKeySelective(policy);

        lbOrder.setPayStatus(AtinOrder.PAY_STATUS_PAY_INSURE);
        lbOrder.setOrderStatus(AtinOrder.ORDER_STATUS_LUOBO_PAID);
        lbOrderMapper.updateByPrimaryKeySelective(lbOrder);
        AtinOrderAction orderAction = new AtinOrderAction();
        orderAction.setOrderId(lbOrder.getId());
        BeanUtil.quickCopy(lbOrder, orderAction);
        orderAction.setId(null);
        orderAction.setCreateTime(now);
        orderAction.setActionUser("系统");
        orderAction.setActionContent("向保险公司付款成功");
        orderActionMapper.insertSelective(orderAction);

        return lbOrder;
    }

    private InsureConfirmReqDto getInsureConfirmReqDtoByOrderInfo(
            OrderInfoDto orderInfoDto) {
        InsureConfirmReqDto insureConfirmReqDto = new InsureConfirmReqDto();
        PolicyDto policy = orderInfoDto.getPolicyDto();
        BeanUtil.quickCopy(policy, insureConfirmReqDto);
        // The remote request's quote number is the policy's query number.
        insureConfirmReqDto.setQuoteNo(policy.getQueryNo());
        // Delivery contact, address and mobile come from the order's role record, which must be
        // present.
        insureConfirmReqDto.setPostName(orderInfoDto.getOrderRoles()
                .getPostContact());
        insureConfirmReqDto.setPostAddr(orderInfoDto.getOrderRoles()
                .getPostAddress());
        insureConfirmReqDto.setPostMobile(orderInfoDto.getOrderRoles()
                .getPostMobile());
        return insureConfirmReqDto;
    }

    private IdentityCollectReqDto getIdentityCollectReqDtoByOrderInfo(
            OrderInfoDto orderInfoDto) {
        // The request is seeded from the policy DTO and then given the insured's certificate
        // number and name from the order roles.
        IdentityCollectReqDto identityCollectReqDto = new IdentityCollectReqDto();
        PolicyDto policy = orderInfoDto.getPolicyDto();
        BeanUtil.quickCopy(policy, identityCollectReqDto);
        identityCollectReqDto.setQuoteNo(policy.getQueryNo());
        AtinOrderRoles orderRoles = orderInfoDto.getOrderRoles();
        identityCollectReqDto.setCertNo(orderRoles.getInsuredCertNo());
        identityCollectReqDto.setName(orderRoles.getInsuredName());
        identityCollectReqDto.setInsuCom(orderInfoDto.getPolicyDto().getInsuCom());
        // City code is derived from the licence plate through ServiceUtil, the same way
        // insureConfirm and orderPay derive it.
        identityCollectReqDto.setCityCode(ServiceUtil.getCityCodeByLicenseNo(orderInfoDto.getPolicyDto().getLicenseNo()));
        return identityCollectReqDto;
    }

    private LuoberPayReqDto getLuoberPayReqDtoByOrderInfo(
            OrderInfoDto orderInfoDto) {

        LuoberPayReqDto luoberPayReqDto = new LuoberPayReqDto();
        AtinOrderRoles orderRoles = orderInfoDto.getOrderRoles();
        PolicyDto policyDto = orderInfoDto.getPolicyDto();
        luoberPayReqDto.setChannel(ChannelConstants.CHANNEL);
        luoberPayReqDto.setInsuCom(policyDto.getInsuCom());
        luoberPayReqDto.setInnerPlcyNo(policyDto.getInnerPlcyNo());
        // The charge company code is fixed to "WX", and the payer is identified by the openid
        // stored on the order roles.
        luoberPayReqDto.setChargeComCode("WX");
        luoberPayReqDto.setOpenId(orderInfoDto.getOrderRoles().getOpenid());
        // The order premium is the sum amount rounded half-up to a whole number and parsed as an
        // int; for example 1234.5 becomes "1235" and then 1235, while 1234.4 becomes 1234.
        luoberPayReqDto.setOrderPremium(Integer.parseInt(NumberUtil
                .nullToZeroStr(orderInfoDto.getSumAmount()
                        .setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString())));

        return luoberPayReqDto;
    }

    /**
     * 超过23小时未支付，自动关闭
     */
    @Override
    public void cancelTimeOutOrder() {
        // The mapper is asked for orders older than now minus 23 hours.
        Calendar rightNow = Calendar.getInstance();
        rightNow.add(Calendar.HOUR_OF_DAY, -23);

        List<AtinOrder> orderList = orderMapper
                .getOrderListBeforeTime(rightNow.getTime());
        // Empty query results end the sweep with no writes.
        if (CommonUtil.isEmpty(orderList)) {
            return;
        }
        List<Integer> orderIdList = new ArrayList<Integer>();
        List<AtinOrderAction> orderActionList = new ArrayList<AtinOrderAction>();
        Date now = new Date();
        // The cutoff then moves one more hour back, to now minus 24 hours; orders created before
        // that are skipped, so only orders created between 24 and 23 hours ago are closed. For
        // example, run at 12:00, an order from 12:30 the previous day is closed, while one from
        // 11:30 the previous day is skipped.
        rightNow.add(Calendar.HOUR_OF_DAY, -1);
        for (AtinOrder order : orderList) {
            // Paid orders are never closed, whatever their age.
            if (order.getPayStatus().intValue() == AtinOrder.PAY_STATUS_PAID.intValue()
                    || order.getCreateTime().getTime() < rightNow.getTime()
                            .getTime()) {
                continue;
            }
            orderIdList.add(order.getId());
            AtinOrderAction orderAction = new AtinOrderAction();
            orderAction.setOrderId(order.getId());
            BeanUtil.quickCopy(order, orderAction);
            orderAction.setId(null);
            // The action row records the timeout status it leads to, not the order's current
            // status, which the copy would otherwise give.
            orderAction.setOrderStatus(AtinOrder.ORDER_STATUS_TIMEOUT);
            orderAction.setCreateTime(now);
            orderAction.setActionUser("系统");
            orderAction.setActionContent("超时关闭订单");
            orderAction.setActionNote("");
            orderActionList.add(orderAction);
        }
        // If every fetched order was skipped, neither batch write runs.
        if (CommonUtil.isEmpty(orderIdList)) {
            return;
        }

        // Actions are inserted in one batch before the orders are switched to timeout in one
        // update by id.
        orderActionMapper.batchInsert(orderActionList);
        orderMapper.changeOrderStatusByOrderIdList(orderIdList,
                AtinOrder.ORDER_STATUS_TIMEOUT);
    }
    
    @Override
    public AtinOrderRoles getOrderRolesByOpenId(String openId) {
        // Looks up the role record by WeChat openid through the mapper's user-order query.
        return orderRolesMapper.selectUserOrderByOpenId(openId);
    }

    @Override
    public String getIdentityCollectPhoneByOrderId(Integer orderId) {

        // The order must exist, since its role id is read directly; a missing role row yields an
        // empty string, not null.
        AtinOrder order = lbOrderMapper.selectByPrimaryKey(orderId);
        AtinOrderRoles orderRoles = orderRolesMapper.selectByPrimaryKey(order.getOrderRolesId());
        return orderRoles==null?"":orderRoles.getApplicantMobile();

    }

    @Override
    public RmOutNotifyDto getRmOutNotify(AtinOrder order) {
        // Builds the outbound notification for a user payment from the order's user, policy and
        // coverage rows.
        RmOutNotifyDto rmOutNotifyDto = new RmOutNotifyDto();
        OriginUser originUser = originUserMapper.selectByPrimaryKey(order
                .getUserId());
        AtinPolicy atinPolicy = policyMapper.selectByPrimaryKey(order
                .getPolicyId());
        // Matching policy fields are copied first; the explicit setters below then replace the
        // amount and date fields with converted strings.
        BeanUtil.quickCopy(atinPolicy, rmOutNotifyDto);
        // The discount is passed through getBigDic without the changeFToY conversion that the
        // premiums and tax below go through.
        rmOutNotifyDto.setOriginDiscount(ServiceUtil.getBigDic(atinPolicy.getLuborDiscount()).toPlainString());
        rmOutNotifyDto.setOriginPremium(NumberUtil.changeFToY(ServiceUtil.getBigDic(
                atinPolicy.getLuborPremium()).toPlainString()));
        rmOutNotifyDto.setPayStatus(order.getPayStatus());
        rmOutNotifyDto.setInnerPlcyNo(atinPolicy.getInnerPlcyNo());
        rmOutNotifyDto.setInsuComName(ServiceUtil.getInsurerByCode(
                atinPolicy.getInsuCom()).getAbbreviation());
        // The user's unique id is read from the origin user row, which is expected to exist for
        // the order's user id.
        rmOutNotifyDto.setUniqueId(originUser.getUniqueId());
        rmOutNotifyDto.setPremium(NumberUtil.changeFToY(ServiceUtil.getBigDic(
                atinPolicy.getPremium()).toPlainString()));
        rmOutNotifyDto.setTciPremium(NumberUtil.changeFToY(ServiceUtil
                .getBigDic(atinPolicy.getTciPremium()).toPlainString()));
        rmOutNotifyDto.setVciPremium(NumberUtil.changeFToY(ServiceUtil
                .getBigDic(atinPolicy.getVciPremium()).toPlainString()));
        rmOutNotifyDto.setSumTravelTax(NumberUtil.changeFToY(ServiceUtil
                .getBigDic(atinPolicy.getSumTravelTax()).toPlainString()));
        // Start dates are formatted to strings through DateUtil.formatDateTime.
        rmOutNotifyDto.setTciStartDate(DateUtil.formatDateTime(atinPolicy
                .getTciStartDate()));
        rmOutNotifyDto.setVciStartDate(DateUtil.formatDateTime(atinPolicy
                .getVciStartDate()));
        rmOutNotifyDto.setInsuStartDate(DateUtil.formatDateTime(atinPolicy
                .getInsuStartDate()));
        List<AtinPolicyCoverage> atinPolicyCoverageList = policyCoverageMapper
                .getCoverageList(order.getPolicyId());
        List<RmOutNotifyCoverageDto> rmOutNotifyCoverageDtoList = new ArrayList<RmOutNotifyCoverageDto>();
        // Each coverage becomes a string-valued DTO; quantity, model code, deductible choice and
        // approval flag are converted with toString, so each must be non-null.
        for (AtinPolicyCoverage atinPolicyCoverage : atinPolicyCoverageList) {
            RmOutNotifyCoverageDto out = new RmOutNotifyCoverageDto();
            out.setReason(atinPolicyCoverage.getReason());
            out.setCoverageCode(atinPolicyCoverage.getCoverageCode());
            out.setQuantity(atinPolicyCoverage.getQuantity().toString());
            out.setAmount(NumberUtil.changeFToY(ServiceUtil
                    .getBigDic(atinPolicyCoverage.getAmount()).toPlainString()));
            out.setUnimount(NumberUtil.changeFToY(ServiceUtil
                    .getBigDic(atinPolicyCoverage.getUnimount()).toPlainString()));
            out.setModelCode(atinPolicyCoverage.getModelCode().toString());
            out.setIsDeductibleChoice(atinPolicyCoverage
                    .getIsDeductibleChoice().toString());
            out.setPremium(NumberUtil.changeFToY(ServiceUtil
                    .getBigDic(atinPolicyCoverage.getPremium()).toPlainString()));
            out.setIsApprove(atinPolicyCoverage.getIsApprove().toString());
            // The coverage name comes from the code lookup in ServiceUtil, the same source
            // getOrderInfoDtoByOrderId uses.
            out.setName(ServiceUtil.getCoverageByCode(
                    atinPolicyCoverage.getCoverageCode()).getName());
            rmOutNotifyCoverageDtoList.add(out);
        }
        rmOutNotifyDto.setCoverageList(rmOutNotifyCoverageDtoList);
        return rmOutNotifyDto;

    }

    @Override
    public CbsOutNotifyDto getCbsNotifyDto(AtinOrder order) {
        // Builds the outbound notice after payment to the insurer: the internal policy number, the
        // order's pay status and the two policy numbers.
        AtinPolicy atinPolicy = policyMapper.selectByPrimaryKey(order
                .getPolicyId());
        CbsOutNotifyDto cbsOutNotifyDto = new CbsOutNotifyDto();
        cbsOutNotifyDto.setInnerPlcyNo(atinPolicy.getInnerPlcyNo());
        cbsOutNotifyDto.setPayStatus(order.getPayStatus());
        cbsOutNotifyDto.setTciPolicyNo(atinPolicy.getTciPolicyNo());
        cbsOutNotifyDto.setVciPolicyNo(atinPolicy.getVciPolicyNo());
        return cbsOutNotifyDto;
    }
}
