/*
 * Sends a signed JSON callback about an order to the channel that owns it. notifyOrigin looks up
 * the channel and its callback URL for the notify type and asks OrderService for the matching
 * payload. It then hands the payload to sendNotity, which signs it with AuthHelper.buildSign over
 * the current time and posts it. The sign, origin and timeStr headers carry the same three values
 * that AuthHelper.apiAuth checks.
 */
package com.welrefen.arthas.service.common;

import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.Tiny.util.DateUtil;
import com.welrefen.Tiny.util.HttpUtil;
import com.welrefen.Tiny.util.JsonUtil;
import com.welrefen.arthas.domain.dto.atin.CbsOutNotifyDto;
import com.welrefen.arthas.domain.dto.atin.RmOutNotifyDto;
import com.welrefen.arthas.domain.model.AtinOrder;
import com.welrefen.arthas.domain.model.Origin;
import com.welrefen.arthas.service.OrderService;
import com.welrefen.arthas.service.OriginNotifyUrlService;
import com.welrefen.arthas.service.OriginService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NotifyUtil {
    private static final Logger log = LoggerFactory.getLogger(NotifyUtil.class);
    @Autowired
    private OriginService originService;
    @Autowired
    private OriginNotifyUrlService originNotifyUrlService;
    @Autowired
    private OrderService orderService;
    /**
     * Returned whenever no callback request is sent.
     */
    private final String SUCCESS = "success";

    /**
     * 通知
     *
     * @param order      订单
     * @param notifyType 回调类型
     * @return
     */
    public String notifyOrigin(AtinOrder order, String notifyType) {
        log.info("进入通知第三方渠道商流程");
        String originCode = order.getOriginCode();
        Origin origin = originService.getOriginByCode(order.getOriginCode());
        String url = originNotifyUrlService.getByCodeAndType(originCode, notifyType);
        if (CommonUtil.isEmpty(url)) {
            //不需要回调
            return SUCCESS;
        }
        // Only rm_notify and cbs_notify build a payload. Any other type falls through and returns
        // SUCCESS without a request.
        if ("rm_notify".equals(notifyType)) {
            log.info("通知第三方渠道商开始,type:" + notifyType);
            RmOutNotifyDto rmOutNotifyDto = orderService.getRmOutNotify(order);
            return sendNotity(originCode, origin.getToken(), rmOutNotifyDto, url);
        } else if ("cbs_notify".equals(notifyType)) {
            log.info("通知第三方渠道商开始,type:" + notifyType);
            CbsOutNotifyDto cbsOutNotifyDto = orderService.getCbsNotifyDto(order);
            return sendNotity(originCode, origin.getToken(), cbsOutNotifyDto, url);
        }
        return SUCCESS;
    }

    /**
     * @param originCode 渠道商编码
     * @param token      秘钥
     * @param object     对象
     * @param url        通知地址
     * @return
     */
    public String sendNotity(String originCode, String token, Object object, String url) {
        // The time is taken at send time in yyyyMMddHHmmss, the format apiAuth parses, so the
        // receiver's five-minute window starts now.
        String timeStr = DateUtil.formatDate(new Date(), "yyyyMMddHHmmss");
        String sign = AuthHelper.buildSign(originCode, token, timeStr);
        List<Header> headerList = new ArrayList<>();
        headerList.add(new BasicHeader("sign", sign));
        headerList.add(new BasicHeader("origin", originCode));
        headerList.add(new BasicHeader("timeStr", timeStr));
        try {
            // The payload is serialized with null fields kept, once for the log and again for the
            // request body.
            log.info("json:" + JsonUtil.beanToJSONWithNull(object));
            String result = HttpUtil.doPost(url, JsonUtil.beanToJSONWithNull(object), headerList);
            log.info("通知渠道商结果返回" + result);
            // Returns whatever HttpUtil.doPost gives back for the channel's reply, without
            // checking it against SUCCESS.
            return result;
        } finally {
            log.info("通知结束");
        }
    }
}
