/*
 * Groups shared constants as interface fields, which are implicitly public, static and final, plus
 * nested enums for registration, order, policy, payment, voucher and error codes. Code refers to
 * them as AbbcConsts.NAME or through an implementing class; the identity-collect service reads
 * ERROR_CODE and CHANNEL_ARTHAS from here.
 */
package com.welrefen.arthas.service.constant;

public interface AbbcConsts {
	String STR_ConfEnv = "AIWC_PRO";
	String STR_DefaultConfGroup = "pe";
	String STR_ConfGroup = "pe";
	String STR_ConfClass = "YXP";

	String STR_ConfType_comm = "comm";
	String STR_ConfKey_POSNUM_NOTICE_EMAIL_TOS = "POSNUM_NOTICE_EMAIL_TOS";
	String STR_ConfKey_POSNUM_NOTICE_EMAIL_TITLE = "POSNUM_NOTICE_EMAIL_TITLE";
	/**
	 * Date patterns: MM is the month and mm would be minutes, and HH is the 24-hour clock, so the
	 * time pattern yields a 19-character timestamp.
	 */
	String DateFormat_date = "yyyy-MM-dd";
	String DateFormat_time = "yyyy-MM-dd HH:mm:ss";
	// 消息发送方式
	String msgSendType_email = "email";
	String msgSendType_mobile = "mobile";
	int RandomCodeLength = 6;
	int PhoneCheckCodeLen = 4;
	int ValidityPeriod = 30;
	int PhoneCheckValidityPeriod = 5;
	int TradePwdCount = 5;

	String sql = "select * from `CustomerIdentity` ";
	String sql1 = "";
	/**
	 * Format template with positional arguments: %1$s is a string, %2$tY%2$tm%2$td are the year,
	 * month and day of the second argument as four, two and two digits, and %3$09d is an integer
	 * zero-padded to nine digits. With prefix "AB" and number 42, the result is WXAT, then AB,
	 * then eight date digits, then 000000042.
	 */
	String TransType_SN_Template = "WXAT%1$s%2$tY%2$tm%2$td%3$09d";

	/**
	 * Same text as the PolicyStatus.PSNU and PolicyStatus.PSAU names, so comparisons with name()
	 * match; renaming either side breaks that match.
	 */
	String PSNU = "PSNU";
	String PSAU = "PSAU";
	String INTERFACE = "interface";
	String APP = "app";
	String WX = "WX";
	String GOVERNORMENT_WEB = "goverment_web";
	String TAOBAO = "taobao";
	String JD = "jd";
	String OTHER = "other";
	/**
	 * The identity-collect service throws a CommonException only when the remote errCode equals
	 * this value; other codes go through.
	 */
	int ERROR_CODE = 3000;
	/**
	 * Set as the channel on each identity-collect request built in IdentityCollectServiceImpl.
	 */
	String CHANNEL_ARTHAS = "Arthas";
	
	/**
	 * Status codes are kept as strings, so compare them with equals rather than ==.
	 */
	String POLICY_STATUS_SUCCESS = "1";
	String POLICY_STATUS_FAILURE = "2";
	
	String PAY_STATUS_PAIDFAIL = "0";
	String PAY_STATUS_PAID = "1";
	String PAY_STATUS_PAY2INSUCOM = "2";
	String SHIP_STATUS_UNSENT = "0";
	String SHIP_STATUS_SENT = "1";
	String SHIP_STATUS_RECEIVE = "2";
	

	public enum RegisterType {
		Normal, InvitationCode, InvitationLink, QRCode, WxSubscribe, WxMenu
	}

	public enum InvitationCodeStatus {
		Effective, Invalid, Used
	}

	public enum ApplyCashoutStatus {
		Submit, Accept, Finished, Valid
	}

	public enum CodeStatus {
		Effective, Invalid, Used
	}

	public enum MemberLevel {
		Super, Big, Small
	}

	public enum MemberType {
		Visitor, Ordinary, Business, Agent
	}

	public enum PackageType {
		Luxury, Economical, Optional
	}

	public enum OrderType {
		AtinPolicy
	}

	public enum Flag {
		Y, N
	}

	public enum ReqInfoType {
		MC, PS_View, PS_Update, PS_UP, CV, CQ, CO, MD_View, MD_Edit
	}

	public enum CoverageCode {
		BZ, A, B, D3, D4, G1, L, Z, F, X1, M
	}

	public enum RelationFlag {
		RP, // 被保人...
		ST, // 受益人...(增补字段)
		SC // 受损对象(一车）
	}

	public enum PolicyStatus {
		PSNU, // 未支付
		PSMU, // 人工核保中
		PSAU, // 待核保
		PSNP, // 核保不通过
		PSYP, // 核保通过
		PSYI, // 出单完成
		PSYC // 取消
	}

	public enum PayStatus {
		APSNP, // 未支付
		APSWP, // 支付等待
		APSYP, // 支付完成
		APSFP, // 支付失败
		APSIP, // 已在保司侧支付
		EPSNP, // 等待保单同步
		EPSWP, // 保单同步中
		EPSYP, // 保单同步完成
		EPSFP, // 保单同步失败
		EPSIP, // 在保司侧同步完成
	}

	public enum OrderStatus {
		OSNP, // 未支付
		OSSP, // 支付日志已保存
		OSYP, // 已支付
		OSFP, // 已出单
		OSCP, // 取消出单
		OSIP // 出单中
	}

	public enum OrderFilters {
		NoNotice, // 未通知
		CanPay, // 未支付
		NoPay, // 未支付
		Expire, // 过期
		Udwrt, // 不能出单
		Invalid, // 无效订单
		Payed, // 已支付
	}

	public enum QuotationStatus {
		QSNI, // 核保未完成
		QSYI, // 核保成功
		QSIQ // 已发起支付
	}

	public enum PolicyType {
		Atin, Onac, Fdlin, Tvlin
	}

	public enum TransType {
		queryInsuComs, beginCarQuery, queryLastContEndDate, queryCarRealPrice, beginQuotePrice, beginInsure, saveDeliveryInfo, submitOrder, queryProposalContState, policyConfirm, identityConfirm, cancelPolicy
	}

	public enum AitpBsNames {
		AitpAutoInsuInfoBs, AitpQueryVehicleInfoBs, AitpQueryPolicyEndDateBs, AitpActualValueBs, AitpQuotePriceBs, AitpInsureConfirmBs, AitpSaveDeliveryInfoBs, AitpSubmitOrderBs
	}

	public enum AbbcEvent {
		Register, Login, QuotePrice, SignOrder, SkuSettleConfig, MmbSettleConfig, CalcCycle, Spread, SLSignOrder, Cashout, Insure, QuoteDiscount, Settlement, Promotion
	}

	public enum IntegralType {
		Coin, Bean, Voucher, Cash
	}

	public enum VoucherStatus {
		Init, Using, Used, Invalid
	}

	public enum VoucherQueryStatus {
		All, Quotable, Init
	}

	public enum ProductType {
		TeleSales, NetSales, Traditional
	}

	public enum TransChannel {
		WXAT, YOUXINPAI, CMBCWX, HEXUN
	}

	public enum CashoutType {
		BankCard, WeChat, Alipay
	}

	public enum CalculatorType {
		AIQuoteDiscount,
	}

	public enum AbbcErrorCode {
		ABBCES0001, // 服务处理不可恢复记录中
		ABBCES0002, // 服务处理可恢复记录中
		
		ABBCED0001, // 主服务中断
		ABBCED0002, // 服务处理中断
		ABBCED0003, // 主服务异常
		ABBCED0004, // 服务处理异常
	}
}
