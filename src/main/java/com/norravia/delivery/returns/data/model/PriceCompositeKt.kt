/*
 * Top-level sample PriceComposite, reached from Java through the PriceCompositeKt class.
 */
@file:JvmName("PriceCompositeKt")

package com.norravia.delivery.returns.data.model

import com.norravia.delivery.returns.domain.model.PriceCode

/**
 * Total and both components each hold 1234 PLN; component codes come from PriceCode entries, the
 * total uses the literal total.
 */
val previewPriceComposite = PriceComposite(
    total = PriceComponentCode(
        code = "total",
        value = Price(amount = 1234, currency = "PLN"),
    ),
    components = listOf(
        PriceComponentCode(
            code = PriceCode.ITEM_PRICE.code,
            value = Price(amount = 1234, currency = "PLN"),
        ),
        PriceComponentCode(
            code = PriceCode.SERVICE_FEE_PRICE.code,
            value = Price(amount = 1234, currency = "PLN"),
        ),
    ),
)
