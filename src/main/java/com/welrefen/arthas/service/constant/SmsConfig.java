/*
 * Holds the SMS endpoint, target phone and token in mutable static fields; the instance setter
 * setIp stores the address and can switch the endpoint and phone for all callers.
 */
package com.welrefen.arthas.service.constant;

public class SmsConfig {
	
	/**
	 * 服务器ip地址
	 */
	public static String ip ;


	public static String SMS_URL = "http://msg.example/sms/sendSms";

	public static String SMS_TARGET_PHONE = "13800000000";
	
	public static String SMS_TOKEN = "YOUR_SMS_TOKEN";
	
	public static String getIp() {
		return ip;
	}

	/**
	 * The test server's ip selects the test SMS_URL and SMS_TARGET_PHONE.
	 */
	public void setIp(String ip) {
		SmsConfig.ip = ip;
		// Only this address switches the values; any other address leaves the current URL and
		// phone as they are, without resetting them.
		if("203.0.113.10".equals(ip)){
			SMS_URL = "http://testmsg.example/sms/sendSms";
			SMS_TARGET_PHONE = "13900000000";
		}
	}
}
