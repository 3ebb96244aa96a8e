/*
 * Extends Constants, so implementers see both sets. Adds a certificate type, WeChat trade types
 * and pay modes, VIP flags, Redis key parts, quotation levels 0 to 4 and Y/N result strings.
 */
package com.welrefen.arthas.service.constant;

import com.welrefen.Tiny.constant.Constants;

public interface ServiceConstants extends Constants {
	
	/** 证件类型 身份证 */
	String CERT_TYPE = "01";
	
	/** 支付方式.微信JSAPI */
	String TRADETYPE_JSAPI = "JSAPI";
	
	/** 支付方式.微信NATIVE */
	String TRADETYPE_NATIVE = "NATIVE";
	
	/** 订单是否显示为vip 是*/
	int ISVIP = 1;
	
	/** 订单是否显示为vip 否*/
	int ISNOTVIP = 0;

	String REDIS_QUOTATION_TYPE_KEY = "quotation";

	String REDIS_QUOTE_RESULT_TYPE_KEY = "quoteResult";

	String REDIS_INSUCOMCODE_TYPE_KEY = "insucomCode";

	String REDIS_OBJECT_KEY = "userId.";

	String QUOTATION_QUOTEPRICE_TYPE = "quoteType.";
	// 简单
	int QUOTATION_EASY_TYPE = 0;
	// 常用
	int QUOTATION_USUAL_TYPE = 1;
	// 全部
	int QUOTATION_TOTAL_TYPE = 2;
	// 自定义基础
	int QUOTATION_CUSTOM_BASE_TYPE = 3;
	// 自定义
	int QUOTATION_CUSTOM_TYPE = 4;

	/**
	 * "Y" and "N" equal the names of AbbcConsts.Flag.Y and Flag.N.
	 */
	String SUCCESS_STR = "Y";
	
	String FAIL_STR = "N";
	// 第三方支付接口
	String [] thirdPay = new String[] {"HuiMinWang"};
	
	/**
	 * 微信支付回调接口
	 */
	public static final String WECHAT_PAY_CALL_BACK = "wechatPayCallback";
	
	/**
	 * 微信支付方式-SDK支付
	 */
	public static final int WECHAT_NATIVE_SDK_PAY = 1;
	
	/**
	 * 微信支付方式-JSAPI native支付
	 */
	public static final int WECHAT_JSAPI_NATIVE_PAY = 2;

}
