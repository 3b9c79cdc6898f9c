/*
 * Converts a returns data-layer overview into the domain ClaimOverview.Return, copying the ad
 * fields into AdDetails and Price.
 */
package com.norravia.delivery.returns.data.mapper

import com.norravia.delivery.returns.data.model.ReturnOverview
import com.norravia.delivery.returns.domain.model.AdDetails
import com.norravia.delivery.returns.domain.model.ClaimOverview
import com.norravia.delivery.returns.domain.model.Price

/**
 * Arguments after AdDetails are positional, so their order must match the Return constructor. The
 * ad id becomes a string, and a missing delivery stays null.
 */
fun ReturnOverview.toDomain(): ClaimOverview =
    ClaimOverview.Return(
        AdDetails(
            id = adInfo.id.toString(),
            title = adInfo.title,
            price = Price(adInfo.price.amount, adInfo.price.currency),
            imageUrl = adInfo.image
        ),
        order.id,
        sellerInfo.id,
        buyerInfo.id,
        actionDeadline,
        id,
        status,
        delivery?.toDomain(),
        presentation.statusKey
    )
