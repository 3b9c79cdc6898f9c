/*
 * Defines one fixed sample PriceComposite with a total and two components.
 */
package com.norravia.delivery.returns.model

/**
 * The total's code is a plain literal, not a PriceCode entry.
 */
val previewPriceComposite = PriceComposite(
    total = PriceComponentCode(
        "total",
        Price(1234, "PLN")
    ),
    components = listOf(
        PriceComponentCode(PriceCode.ITEM_PRICE.code, Price(1234, "PLN")),
        PriceComponentCode(PriceCode.SERVICE_FEE_PRICE.code, Price(1234, "PLN")),
    )
)
