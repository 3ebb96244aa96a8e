// Stand-in for the insurer gateway's (zeus) quote service behind com.welrefen.zeus.api.QuotePriceRService.
package com.welrefen.zeus.standin;

import com.welrefen.zeus.api.QuotePriceRService;
import com.welrefen.zeus.dto.quote.CoverageDataDto;
import com.welrefen.zeus.dto.quote.CustomerDataDto;
import com.welrefen.zeus.dto.quote.QuotePriceReqDto;
import com.welrefen.zeus.dto.quote.QuotePriceResDto;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

/**
 * Prices each requested coverage (amounts in fen): BZ at the statutory rate, M at 15% of the
 * premiums chosen with isDeductibleChoice 1, every other coverage at a base plus 1% of its amount
 * (amount, else unitAmount x quantity, else the vehicle's actual value). BZ goes into tciPremium,
 * the rest into vciPremium. Each answer has a new quote number and inner policy number.
 */
public class QuotePriceRServiceStandIn implements QuotePriceRService {

    /** last number handed out; starts at the clock so numbers stay unique across restarts */
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());

    /** 交强险 of a private car under six seats, fen */
    private static final int BZ_PREMIUM = 95000;

    /** 车船税 charged with the 交强险, fen */
    private static final int TRAVEL_TAX = 36000;

    /** base premium of a commercial coverage, fen */
    private static final int BASE_PREMIUM = 30000;

    @Override
    public QuotePriceResDto quotePrice(QuotePriceReqDto req) {
        QuotePriceResDto res = new QuotePriceResDto();
        List<CoverageDataDto> coverages = req.getCoverageDataDtoList();
        if (StringUtils.isEmpty(req.getLicenseNo())) {
            return res.fail(12003, "车牌号不能为空");
        }
        if (StringUtils.isEmpty(req.getFrameNo())) {
            return res.fail(12005, "车架号不能为空");
        }
        if (coverages == null || coverages.isEmpty()) {
            return res.fail(21003, "所选投保险种无效");
        }
        if (req.getPurchasePrice() == null) {
            return res.fail(21005, "该车辆实际价值查询失败");
        }
        // a precise quote (isInsureConfirm 1) names the three parties
        if (Integer.valueOf(1).equals(req.getIsInsureConfirm())) {
            if (unnamed(req.getPolicyHolderData())) {
                return res.fail(12009, "投保人不能为空");
            }
            if (unnamed(req.getInsurantData())) {
                return res.fail(12010, "被保人不能为空");
            }
            if (unnamed(req.getOwnerData())) {
                return res.fail(12011, "车主不能为空");
            }
        }
        BeanUtils.copyProperties(req, res); // vehicle, insurer, prices and start dates
        int value = req.getActualValue() != null ? req.getActualValue() : actualValue(req);
        res.setActualValue(value);
        String tomorrow = LocalDate.now().plusDays(1).toString();
        res.setTciDefaultStartDate(StringUtils.defaultIfEmpty(req.getTciDefaultStartDate(), tomorrow));
        res.setVciDefaultStartDate(StringUtils.defaultIfEmpty(req.getVciDefaultStartDate(), tomorrow));
        res.setTciStartDate(StringUtils.defaultIfEmpty(req.getTciStartDate(), res.getTciDefaultStartDate()));
        res.setVciStartDate(StringUtils.defaultIfEmpty(req.getVciStartDate(), res.getVciDefaultStartDate()));

        int tci = 0;
        int vci = 0;
        int deductible = 0;
        List<CoverageDataDto> priced = new ArrayList<>();
        for (CoverageDataDto coverage : coverages) {
            CoverageDataDto out = new CoverageDataDto();
            BeanUtils.copyProperties(coverage, out);
            out.setIsApprove(1);
            out.setDiscount("1.00");
            priced.add(out);
            if ("M".equals(out.getCoverageCode())) {
                continue; // priced below, from the others
            }
            int premium = "BZ".equals(out.getCoverageCode()) ? BZ_PREMIUM : BASE_PREMIUM + (int) (insured(out, value) / 100);
            out.setPremium(premium);
            if ("BZ".equals(out.getCoverageCode())) {
                tci += premium;
            } else {
                vci += premium;
                deductible += Integer.valueOf(1).equals(out.getIsDeductibleChoice()) ? premium : 0;
            }
        }
        for (CoverageDataDto out : priced) {
            if ("M".equals(out.getCoverageCode())) {
                out.setPremium(deductible * 15 / 100);
                vci += out.getPremium();
            }
            out.setBenchmarkPremium(out.getPremium());
        }
        long no = SEQ.incrementAndGet();
        res.setQuoteNo("Q" + no);
        res.setInnerPlcyNo("P" + no);
        res.setCoverageList(priced);
        res.setTciPremium(tci);
        res.setVciPremium(vci);
        res.setPremium(tci + vci);
        res.setBenchmarkPremium(tci + vci);
        res.setDiscount("1.00");
        res.setSumTravelTax(tci > 0 ? TRAVEL_TAX : 0);
        res.setErrCode(0);
        return res;
    }

    private static boolean unnamed(CustomerDataDto party) {
        return party == null || StringUtils.isEmpty(party.getName());
    }

    /** The coverage's amount, else unit amount times seats (at least one), else the vehicle's value. */
    private static long insured(CoverageDataDto coverage, int value) {
        if (coverage.getAmount() != null && coverage.getAmount() > 0) {
            return coverage.getAmount();
        }
        if (coverage.getUnitAmount() != null && coverage.getUnitAmount() > 0) {
            return (long) coverage.getUnitAmount() * Math.max(1, coverage.getQuantity() == null ? 0 : coverage.getQuantity());
        }
        return value;
    }

    /** Purchase price less 0.6% per month since enrolment, down to 20% of it; no enrolment date, no depreciation. */
    private static int actualValue(QuotePriceReqDto req) {
        long months = 0;
        try {
            months = Math.max(0, ChronoUnit.MONTHS.between(LocalDate.parse(req.getEnrollDate()), LocalDate.now()));
        } catch (NullPointerException | DateTimeParseException e) {
            // no (readable) enrolment date: no depreciation
        }
        return (int) ((long) req.getPurchasePrice() * Math.max(200, 1000 - 6 * months) / 1000);
    }
}
