// Stand-in for the insurer gateway's (zeus) policy end-date service behind com.welrefen.zeus.api.EndDateRService.
package com.welrefen.zeus.standin;

import com.welrefen.zeus.api.EndDateRService;
import com.welrefen.zeus.dto.endDate.EndDateReqDto;
import com.welrefen.zeus.dto.endDate.EndDateResDto;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * Takes the vehicle as insured year by year from its enrolment date: the running policy year began
 * on the last anniversary of that date and ends the day before the next one, which is given as the
 * last end date of both the 交强险 and the 商业险.
 */
public class EndDateRServiceStandIn implements EndDateRService {

    @Override
    public EndDateResDto queryPolicyEndDate(EndDateReqDto req) {
        EndDateResDto res = new EndDateResDto();
        if (StringUtils.isEmpty(req.getLicenseNo())) {
            return res.fail(12003, "车牌号不能为空");
        }
        LocalDate enrolled;
        try {
            enrolled = LocalDate.parse(req.getEnrollDate());
        } catch (NullPointerException | DateTimeParseException e) {
            return res.fail(12001, "初登日期不能为空");
        }
        LocalDate today = LocalDate.now();
        if (enrolled.isAfter(today)) {
            return res.fail(20200, "上年投保终止日期查询失败");
        }
        long years = ChronoUnit.YEARS.between(enrolled, today);
        String end = enrolled.plusYears(years + 1).minusDays(1).toString();
        res.setTciLastEndDate(end);
        res.setVciLastEndDate(end);
        res.setErrCode(0);
        return res;
    }
}
