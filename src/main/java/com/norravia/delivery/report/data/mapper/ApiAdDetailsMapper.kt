/*
 * Flattens API ad details into the domain model, keeping only the buyer and seller ids and
 * rebuilding the price from cents and currency.
 */
package com.norravia.delivery.report.data.mapper

import com.norravia.delivery.report.data.model.ApiAdDetails
import com.norravia.delivery.report.domain.model.AdDetails
import com.norravia.delivery.report.domain.model.Price

fun ApiAdDetails.toDomain(): AdDetails = AdDetails(
    id = id,
    title = title,
    price = Price(price.cents, price.currency),
    imageUrl = imageUrl,
    buyerId = buyer.id,
    sellerId = seller.id
)
