/*
 * Maps a public-API service point to the returns module's detailed model, copying its fields and
 * converting the nested coordinates, address and opening hours.
 */
package com.norravia.delivery.returns.ui.mapper

import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.returns.data.model.Coordinates
import com.norravia.delivery.returns.data.model.ServicePointDetailed

/**
 * The nullable posting and delivery flags default to false, and deliveryOperatorId is stored as
 * deliveryProductId.
 */
fun ServicePoint.toServicePointDetailed() = ServicePointDetailed(
    id = id,
    attributes = ServicePointDetailed.DetailedAttributes(
        deliveryProductId = deliveryOperatorId,
        canPostFrom = canPostFrom ?: false,
        canDeliverTo = canDeliverTo ?: false,
        coordinates = Coordinates(
            latitude = coordinates.latitude,
            longitude = coordinates.longitude,
        ),
        address = address?.let {
            // A null address stays null rather than becoming an empty address, and null opening
            // hours stay null too.
            ServicePointDetailed.ServicePointAddress(
                city = it.city,
                postalCode = it.postalCode,
                street = it.street,
            )
        },
        description = description,
        open24by7 = open24by7,
        openingHours = openingHours?.toOpeningHours()
    )
)
