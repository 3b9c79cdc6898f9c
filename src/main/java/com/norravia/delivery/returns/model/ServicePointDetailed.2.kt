/*
 * A single ServicePointDetailed instance built once at top level from fixed literal values, with
 * every nested attribute filled in.
 */
package com.norravia.delivery.returns.model

/**
 * Both availability flags and openingStatus are false, so this instance offers neither pickup nor
 * drop-off.
 */
val previewServicePointDetailed = ServicePointDetailed(
    servicePointId = "id",
    attributes = ServicePointDetailed.DetailedAttributes(
        deliveryProductId = "deliveryProductId",
        isPickUpAvailable = false,
        isDropOffAvailable = false,
        coordinates = Coordinates(56.54, 52.45),
        servicePointAddress = ServicePointDetailed.ServicePointAddress(city = "City", postalCode = "60-123", street = "Street"),
        description = "description",
        openingStatus = false
    )
)
