package com.norravia.myads.impl.bulk.actions.ads.models

import com.norravia.myads.impl.MyExportAd

/**
 * An ad of the bulk action export as the bulk action's list shows it: its first photo, and its
 * price, price type and currency as price parameters.
 */
internal fun MyExportAd.toBulkAdActionAd() = BulkAdActionAd(
    id = id,
    title = title,
    description = description,
    externalId = externalId,
    imageUrl = photos.firstOrNull(),
    priceParams = mapOf("price" to price, "priceType" to priceType, "currency" to currency),
    daysToExpire = daysToExpire,
    reposting = reposting,
)
