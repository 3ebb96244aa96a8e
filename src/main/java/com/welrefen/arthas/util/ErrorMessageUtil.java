/*
 * Maps a numeric error code to a fixed Chinese message for display. A single switch groups codes:
 * 10000 to 10025 and 11001 to 11007 all become a generic parameter error, and the 11xxx, 12xxx,
 * 20xxx, 21xxx and 22000 codes get specific texts. Any code not listed falls through to a generic
 * system error.
 */
package com.welrefen.arthas.util;

public class ErrorMessageUtil {

    /**
     * The result depends only on which case the code matches.
     */
    public static String errorConvert(Integer code, String errorStr) {
        String errorMsg = "";
        // Switching on an Integer unboxes it, so a null code throws NullPointerException before
        // any case is tried.
        switch (code) {
        // All codes from 10000 through 10025 and 11001 through 11007 share one message; for
        // example 10013 and 11005 both return 参数异常.
        case 10000:
        case 10001:
        case 10002:
        case 10003:
        case 10004:
        case 10005:
        case 10006:
        case 10007:
        case 10008:
        case 10009:
        case 10010:
        case 10011:
        case 10012:
        case 10013:
        case 10014:
        case 10015:
        case 10016:
        case 10017:
        case 10018:
        case 10019:
        case 10020:
        case 10021:
        case 10022:
        case 10023:
        case 10024:
        case 10025:
        case 11001:
        case 11002:
        case 11003:
        case 11004:
        case 11005:
        case 11006:
        case 11007:
            errorMsg = "参数异常";
            break;
        // Codes 11008 to 11010 each carry their own identity or verification message, unlike the
        // grouped 11001 to 11007.
        case 11008:
            errorMsg = "请核对身份证号";
            break;
        case 11009:
            errorMsg = "该车辆不需要身份采集";
            break;
        case 11010: // 北京地区手机验证码不允许为空
            errorMsg = "北京地区手机验证码不允许为空";
            break;
        // Codes 12001 to 12014 report a specific required field that was left empty, one message
        // per code.
        case 12001: // 初登日期不能为空
            errorMsg = "初登日期不能为空";
            break;
        case 12002: // 车主姓名不能为空
            errorMsg = "车主姓名不能为空";
            break;
        case 12003: // 车牌号不能为空
            errorMsg = "车牌号不能为空";
            break;
        case 12004: // 厂牌型号不能为空
            errorMsg = "厂牌型号不能为空";
            break;
        case 12005: // 车架号不能为空
            errorMsg = "车架号不能为空";
            break;
        case 12006: // 发动机号不能为空
            errorMsg = "发动机号不能为空";
            break;
        case 12007: // 无法进行运营车本地实际价值的计算
            errorMsg = "无法进行运营车本地实际价值的计算";
            break;
        case 12008: // 选择的投保险种该保险公司不支持
            errorMsg = "选择的投保险种该保险公司不支持";
            break;

        case 12009: // 投保人不能为空
            errorMsg = "投保人不能为空";
            break;
        case 12010: // 被保人不能为空
            errorMsg = "被保人不能为空";
            break;
        case 12011: // 车主不能为空
            errorMsg = "车主不能为空";
            break;
        case 12012: // 商业险起保日期不能为空
            errorMsg = "商业险起保日期不能为空";
            break;
        case 12013: // 交强险起保日期不能为空
            errorMsg = "交强险起保日期不能为空";
            break;
        case 12014:// 北京地区短信验证码不能为空
            errorMsg = "北京地区短信验证码不能为空";
            break;
        case 20000: // 保险公司接口调用异常
            errorMsg = "保险公司接口调用异常";
            break;
        case 20001: // 很抱歉，该车辆暂不支持网上支付
            errorMsg = "很抱歉，该车辆暂不支持网上支付";
            break;
        // Codes 20001 to 20004 all return the same unsupported online-payment text, though 20001
        // has its own case.
        case 20002: // 很抱歉，该车辆暂不支持网上支付
        case 20003: // 很抱歉，该车辆暂不支持网上支付
        case 20004: // 很抱歉，该车辆暂不支持网上支付
            errorMsg = "很抱歉，该车辆暂不支持网上支付";
            break;
        // Codes 20100 to 20102 and, further down, 21001 and 21002 all return the same
        // vehicle-query failure text.
        case 20100: // 车辆信息查询失败
        case 20101: // 车辆信息查询失败
        case 20102: // 车辆信息查询失败
            errorMsg = "车辆信息查询失败";
            break;
        case 20200: // 上年投保终止日期查询失败
            errorMsg = "上年投保终止日期查询失败";
            break;
        case 20300: // 车辆实际价值查询失败
            errorMsg = "车辆实际价值查询失败";
            break;
        case 20400: // 询价失败
            errorMsg = "询价失败";
            break;
        case 20401: // 车辆备案失败
            errorMsg = "车辆备案失败";
            break;
        case 20402: // 未查询到该车辆
            errorMsg = "未查询到该车辆";
            break;
        case 20403: // 重复投保
            errorMsg = "重复投保";
            break;
        case 20404: // 保费查询失败
            errorMsg = "保费查询失败";
            break;
        // Codes 20500 and 20600 to 20602 share one underwriting-failure text; 20603 gets a longer
        // duplicate-insurance message.
        case 20500: // 核保失败
        case 20600: // 核保失败
        case 20601: // 核保失败
        case 20602: // 核保失败
            errorMsg = "核保失败";
            break;
        case 20603: // 该车已在其他公司投保，不能重复投保,请核对投保日期。
            errorMsg = "该车已在其他公司投保，不能重复投保,请核对投保日期。";
            break;
        case 20700: // 通知出单失败
            errorMsg = "通知出单失败";
            break;
        case 20800: // 保单撤销失败
            errorMsg = "保单撤销失败";
            break;
        case 20900: // 支付申请失败
            errorMsg = "支付申请失败";
            break;
        case 20901: // 承保方案查询失败
            errorMsg = "承保方案查询失败";
            break;
        case 21001: // 车辆信息查询失败
        case 21002: // 车辆信息查询失败
            errorMsg = "车辆信息查询失败";
            break;
        case 21003: // 所选投保险种无效
            errorMsg = "所选投保险种无效";
            break;
        case 21004: // 商业险投保日大于91天,无法投保
            // The returned text has a space after the comma, which the comment above does not
            // show.
            errorMsg = "商业险投保日大于91天, 无法投保";
            break;
        case 21005: // 该车辆实际价值查询失败
            errorMsg = "该车辆实际价值查询失败";
            break;
        case 21006: // 商业险尚未到期, 不能重复投保
            errorMsg = "商业险尚未到期, 不能重复投保";
            break;
        case 21007: // 询价失败
            errorMsg = "询价失败";
            break;
        case 21008: // 预核保异常
            errorMsg = "预核保异常";
            break;
        case 21009:// 该保单已撤单
            errorMsg = "该保单已撤单";
            break;
        case 22000: // 生成配送任务失败
            errorMsg = "生成配送任务失败";
            break;
        // Any unlisted code, such as 10026, 11000 or 22001, ends here and returns 系统错误.
        default:
            errorMsg = "系统错误";
            break;
        }
        return errorMsg;
    }

}
