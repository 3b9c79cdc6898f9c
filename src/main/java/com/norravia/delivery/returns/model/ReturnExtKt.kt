/*
 * Extension helpers: one finds a price component by its code, the other copies shared fields from
 * a Return into a ReturnOverview.
 */
package com.norravia.delivery.returns.model

/**
 * Searches only the components list, never the total; returns the first match, or null if none
 * matches.
 */
public fun PriceComposite.getValueByCode(priceCode: PriceCode): PriceComponentCode? {
    return this.components.find { it.code == priceCode.code }
}

/**
 * Return's delivery is not passed on.
 */
public fun Return.toReturnOverview(): ReturnOverview {
    return ReturnOverview(
        id = this.id,
        status = this.status,
        adInfo = this.adInfo,
        sellerInfo = this.sellerInfo,
        buyerInfo = this.buyerInfo,
        order = this.order,
        actionDeadline = this.actionDeadline,
    )
}
