/*
 * Processes a payment callback. It finds the policy by innerPlcyNo and then its order, and checks
 * the paid amount and the pay and order statuses. It then marks the order paid, inserts or updates
 * the order's pay log, adds an order action, and returns a result DTO filled from the policy.
 * Every failed check returns the freshly created DTO before any write.
 */
package com.welrefen.arthas.service.impl.atin;

import com.welrefen.Tiny.util.BeanUtil;
import com.welrefen.Tiny.util.DateUtil;
import com.welrefen.arthas.domain.dto.atin.PayCallBackResultDto;
import com.welrefen.arthas.domain.dto.atin.RmNotifyDto;
import com.welrefen.arthas.domain.model.AtinOrder;
import com.welrefen.arthas.domain.model.AtinOrderAction;
import com.welrefen.arthas.domain.model.AtinPayLog;
import com.welrefen.arthas.domain.model.AtinPolicy;
import com.welrefen.arthas.mapper.AtinOrderActionMapper;
import com.welrefen.arthas.mapper.AtinOrderMapper;
import com.welrefen.arthas.mapper.AtinOrderRolesMapper;
import com.welrefen.arthas.mapper.AtinPayLogMapper;
import com.welrefen.arthas.mapper.AtinPolicyMapper;
import com.welrefen.arthas.mapper.BaseMapper;
import com.welrefen.arthas.service.PayCallBackService;
import com.welrefen.arthas.service.constant.ChannelConstants;
import com.welrefen.arthas.service.constant.ServiceConstants;
import com.welrefen.arthas.service.impl.BaseServiceImpl;
import com.welrefen.arthas.util.NumberUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayCallBackServiceImpl extends BaseServiceImpl<AtinPolicy> implements PayCallBackService {

	@Autowired
	private AtinPolicyMapper atinPolicyMapper;

	@Autowired
	private AtinOrderMapper atinOrderMapper;
	@Autowired
	private AtinPayLogMapper atinPayLogMapper;
	@Autowired
	private AtinOrderActionMapper atinOrderActionMapper;
	@Autowired
	private AtinOrderRolesMapper atinOrderRolesMapper;
	
	
	@Override
	public BaseMapper<AtinPolicy> getBaseMapper() {
		return atinPolicyMapper;
	}
	
	/**
	 * payStatus must be non-null, because convertPayStatus takes an int and the Integer is unboxed
	 * on the call.
	 */
	@Override
	public PayCallBackResultDto execute(String innerPlcyNo, String amount, Integer payStatus,String outChargeNo,String chargeComCode,String chargeComName,String payTime, String originCode) {
		PayCallBackResultDto payCallBackResultDto=new PayCallBackResultDto();
		payStatus= convertPayStatus(payStatus);
		AtinPolicy policy = atinPolicyMapper.getPolicyByInnerPlcyNo(innerPlcyNo);
		if(policy == null){
			return payCallBackResultDto;
		}
		AtinOrder order = atinOrderMapper.getOrderByPolicyId(policy.getId());
		// Both sides are rounded to scale 0 because BigDecimal.equals also compares scale. For
		// example, amount 12.34 becomes 1234 and matches a sumAmount of 1234. A non-numeric amount
		// makes new BigDecimal throw.
		if(order == null || !order.getSumAmount().setScale(0,BigDecimal.ROUND_HALF_DOWN).equals(new BigDecimal(amount).multiply(new BigDecimal(100)).setScale(0,BigDecimal.ROUND_HALF_DOWN))){
			return payCallBackResultDto;
		}
		/**判断支付状态以及订单状态是否已经确认**/
		if(payStatus.intValue() != AtinOrder.PAY_STATUS_PAID.intValue() ||  (order.getOrderStatus().intValue() != AtinOrder.ORDER_STATUS_SUBMIT.intValue()
				&& order.getOrderStatus().intValue()!=AtinOrder.ORDER_STATUS_SUBMIT_SUCCESS.intValue() &&order.getOrderStatus().intValue()!=AtinOrder.ORDER_STATUS_TIMEOUT.intValue())){
			// Reached when the converted status is not PAY_STATUS_PAID, or when the order is in
			// none of the three accepted states SUBMIT, SUBMIT_SUCCESS and TIMEOUT.
			return payCallBackResultDto;
		}
		// The paid state is set before the whole-row update and before the order is copied into
		// the action record below, so both carry it.
		order.setPayStatus(AtinOrder.PAY_STATUS_PAID);
		order.setOrderStatus(AtinOrder.ORDER_STATUS_USER_PAID);
		atinOrderMapper.updateByPrimaryKey(order);
		
		AtinPayLog payLog = new AtinPayLog();
		payLog.setOrderId(order.getId());
		payLog.setSumAmount(order.getSumAmount());
		payLog.setPayAmount(new BigDecimal(NumberUtil.changeYToF(amount)));
		payLog.setPayTime(DateUtil.parseDate(payTime,"yyyy-MM-dd HH:mm:ss"));
		payLog.setIsPaid(payStatus);
		// If parseDate returns null for payTime, the log falls back to the current time.
		if(payLog.getPayTime() == null){
			payLog.setPayTime(new Date());
		}
		payLog.setOutChargeNo(outChargeNo);
		payLog.setChargeComCode(chargeComCode);
		payLog.setChargeComName(chargeComName);
		payLog.setChargeStatus(RmNotifyDto.STATUS_SUCCESS);
		payLog.setChargeResult(ServiceConstants.SUCCESS_STR);
		// When the order already has a pay log, that log's id is reused and a selective update is
		// made, which skips null fields; otherwise a new log is inserted.
		AtinPayLog payLogExist = atinPayLogMapper.getByOrderId(order.getId());
		if(null == payLogExist){
			atinPayLogMapper.insert(payLog);
		}else{
			payLog.setId(payLogExist.getId());
			atinPayLogMapper.updateByPrimaryKeySelective(payLog);
		}

		Date now = new Date();
		AtinOrderAction orderAction = new AtinOrderAction();
		orderAction.setOrderId(order.getId());
		BeanUtil.quickCopy(order, orderAction);
		// Clears any id copied from the order, so insertSelective adds a new action row rather
		// than one keyed by the order id.
		orderAction.setId(null);
		orderAction.setCreateTime(now);
		orderAction.setActionUser("系统");
		orderAction.setActionContent("付款成功");
		
		atinOrderActionMapper.insertSelective(orderAction);
		
		// The policy is read again by the order's policyId for the result fields. It is expected
		// to exist, since its fields are read without a null check.
		AtinPolicy atinPolicy = atinPolicyMapper.selectByPrimaryKey(order.getPolicyId());
		payCallBackResultDto.setResult(true);
		payCallBackResultDto.setOutChargeNo(outChargeNo);
		payCallBackResultDto.setOriginCode(originCode);
		payCallBackResultDto.setInnerPlcyNo(atinPolicy.getInnerPlcyNo());
		payCallBackResultDto.setChannel(ChannelConstants.CHANNEL);
		payCallBackResultDto.setChargeComCode(chargeComCode);
        payCallBackResultDto.setTotalFee(NumberUtil.changeFToInt(NumberUtil.changeYToF(com.welrefen.Tiny.util.NumberUtil.nullToZeroStr(amount))));
		payCallBackResultDto.setCityCode(atinPolicy.getCityCode());
		payCallBackResultDto.setInsuCom(atinPolicy.getInsuCom());
		return payCallBackResultDto;
	}

	// swaps the callback's 0/1 pay status codes
	private Integer convertPayStatus(int status){
		// Any value other than 0 or 1, such as 2, is returned unchanged.
		if(status==0){
			status = 1;
		}else if(status==1){
			status = 0;
		}
		return status;
	}
	
}
