/*
 * Provides a fixed, module-internal sample AdDetails with placeholder ids, a 100-cent PLN price
 * and no image URL.
 */
@file:JvmName("AdDetailsKt")

package com.norravia.delivery.report.domain.model

internal val previewAdDetails = AdDetails(
    id = "adId",
    title = "New orange Huawei P11",
    price = Price(cents = 100, currency = "PLN"),
    imageUrl = null,
    buyerId = "buyerId",
    sellerId = "sellerId"
)
