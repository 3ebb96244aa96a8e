// Stand-in for com.welrefen.zeus.api.QuotePriceRService of the insurer gateway client (zeus, not to be had).
package com.welrefen.zeus.api;

import com.welrefen.zeus.dto.quote.QuotePriceReqDto;
import com.welrefen.zeus.dto.quote.QuotePriceResDto;

public interface QuotePriceRService {

    /** Prices the requested coverages with one insurer. */
    QuotePriceResDto quotePrice(QuotePriceReqDto req);
}
