/*
 * Extensions on return data: one looks up a price component by its code, the other copies a
 * return's shared fields into an overview.
 */
package com.norravia.delivery.returns.extensions

import com.norravia.delivery.returns.data.model.PriceComponentCode
import com.norravia.delivery.returns.data.model.PriceComposite
import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.ReturnOverview
import com.norravia.delivery.returns.domain.model.PriceCode

/**
 * Compares the code string of the price code and returns the first matching component, or null
 * when none matches or the list is empty.
 */
internal fun PriceComposite.getValueByCode(priceCode: PriceCode): PriceComponentCode? {
    return components.firstOrNull {
        it.code == priceCode.code
    }
}

/**
 * The overview holds only the fields passed below.
 */
internal fun Return.toReturnOverview(): ReturnOverview {
    return ReturnOverview(
        id = id,
        status = status,
        adInfo = adInfo,
        sellerInfo = sellerInfo,
        buyerInfo = buyerInfo,
        order = order,
        actionDeadline = actionDeadline,
        presentation = presentation
    )
}
