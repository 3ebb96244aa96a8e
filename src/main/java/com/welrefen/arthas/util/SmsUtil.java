/*
 * Sends operator alert text messages about policy events by posting JSON to a configured SMS
 * endpoint. Both methods build the same kind of payload, with target phone, token and URL all
 * taken from SmsConfig, and differ only in the message wording and log text. Send failures are
 * printed and swallowed.
 */
package com.welrefen.arthas.util;

import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.Tiny.util.HttpUtil;
import com.welrefen.Tiny.util.JsonUtil;
import com.welrefen.arthas.domain.dto.atin.SmsDto;
import com.welrefen.arthas.service.constant.SmsConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmsUtil {
	
	private static final Logger log = LoggerFactory.getLogger(SmsUtil.class);
	
	/**
	 * 保单提交提醒
	 */
	public static void sendMsgSubmitPolicy(String origin,String mobile,String policyNo) {
		// The alert goes to the configured operator number, not to the user's mobile.
		String targetPhone=SmsConfig.SMS_TARGET_PHONE;
		// The user's mobile is turned into a label: empty gives "(手机号)", while "123" gives
		// "(手机号123)".
		if(CommonUtil.isEmpty(mobile)){
			mobile="(手机号)";
		}else{
			mobile="(手机号"+mobile+")";
		}
		// The label is appended directly to origin with no separator; a null origin or policy
		// number would appear as the text "null".
		String content = "【示例车险】用户"+origin+mobile+"已提交投保单，系统投保单号"+policyNo+"。请迅速核实出单！";
		SmsDto smsDto=new SmsDto();
		smsDto.setTelephone(targetPhone);
		smsDto.setContent(content);
		smsDto.setToken(SmsConfig.SMS_TOKEN);
		String url=SmsConfig.SMS_URL;
		try {
			// The payload is serialised to JSON and posted; the raw response is only logged, and
			// any exception is printed rather than rethrown, so callers never see a failed send.
			String result = HttpUtil.doPost(url, JsonUtil.beanToJSON(smsDto));
			log.info("保单提交提醒发送结果为:"+result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 保单支付成功提醒
	 */
	public static void sendMsgPayPolicy(String origin,String mobile,String policyNo) {
		// Same steps as sendMsgSubmitPolicy, with only the message wording and log text changed
		// for a paid premium.
		String targetPhone=SmsConfig.SMS_TARGET_PHONE;
		if(CommonUtil.isEmpty(mobile)){
			mobile="(手机号)";
		}else{
			mobile="(手机号"+mobile+")";
		}
		String content = "【示例车险】用户"+origin+mobile+"已支付保费，系统投保单号"+policyNo+"。请迅速核实出单！";
		SmsDto smsDto=new SmsDto();
		smsDto.setTelephone(targetPhone);
		smsDto.setContent(content);
		smsDto.setToken(SmsConfig.SMS_TOKEN);
		String url=SmsConfig.SMS_URL;
		try {
			String result = HttpUtil.doPost(url, JsonUtil.beanToJSON(smsDto));
			log.info("保单支付成功提醒发送结果为:"+result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
