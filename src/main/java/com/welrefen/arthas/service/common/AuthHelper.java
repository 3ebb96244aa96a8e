/*
 * Checks request signatures for channel callers. A signature is the lowercase hex MD5 of the token
 * wrapped around a fixed origin/time query string; apiAuth recomputes it and compares it with the
 * caller's value. getUserToken derives a per-origin token from the server key.
 */
package com.welrefen.arthas.service.common;

import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.Tiny.util.DateUtil;
import com.welrefen.Tiny.util.Md5Util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Date;
import java.util.Locale;

/**
 * 接口调用验证工具类
 */
public class AuthHelper {

    /**
     * 服务器密钥
     */
    private static final String SERVER_AUTH_KEY = "SERVER_AUTH_KEY_PLACEHOLDER";


    /**
     * 服务器接口验证
     *
     * @param origin  渠道方
     * @param timeStr 时间戳
     * @param sign    签名
     * @param token   用户授权码
     * @return
     */
    public static Boolean apiAuth(String origin, String timeStr, String sign, String token) {
        Date date = DateUtil.parseDate(timeStr, "yyyyMMddHHmmss");
        // A request whose time is more than 300000 ms (five minutes) before or after server time
        // is rejected. A time that does not parse also fails.
        if (date == null || Math.abs(new Date().getTime() - date.getTime()) > 300000) {
            return false;
        }
        // The empty-field checks run only after the time check has passed.
        if (!CommonUtil.isNotEmpty(origin) || !CommonUtil.isNotEmpty(sign)
                || !CommonUtil.isNotEmpty(timeStr)
                || !CommonUtil.isNotEmpty(token)) {
            return false;
        }
        String correctSign = buildSign(origin, token, timeStr);
        // Both sides are lowercased, so the case of the hex digits does not matter.
        // MessageDigest.isEqual then compares the full byte arrays.
        if (!MessageDigest.isEqual(correctSign.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8),
                sign.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8))) {
            return false;
        }
        return true;
    }

    /**
     * 获取渠道方 授权码
     *
     * @param origin
     * @return
     */
    public static String getUserToken(String origin) {
        return Md5Util.md5AsLowerHex(origin + SERVER_AUTH_KEY);
    }

    /**
     * 创建签名
     *
     * @param origin
     * @param token
     * @param timeStr
     * @return
     */
    public static String buildSign(String origin, String token, String timeStr) {
        return Md5Util.md5AsLowerHex(createLinkString(origin, token, timeStr));
    }

    /**
     * 拼接参数
     *
     * @param origin
     * @param token
     * @param timeStr
     * @return
     */
    private static String createLinkString(String origin, String token, String timeStr) {
        // For token k, origin o and timeStr t the string is korigin=o&timeStr=tk.
        return token + "origin=" + origin + "&timeStr=" + timeStr + token;
    }
}
