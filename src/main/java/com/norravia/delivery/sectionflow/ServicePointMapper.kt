package com.norravia.delivery.sectionflow

import com.norravia.delivery.sectionflow.api.models.response.Coordinates
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import javax.inject.Inject
import com.norravia.delivery.rebuild.publicApi.ServicePoint as PublicServicePoint

/**
 * Maps an API service point to the public model; it is a function type so it can be passed
 * directly to map or let.
 */
internal class ServicePointMapper @Inject constructor(
    private val openHoursMapper: OpenHoursMapper
) : (ServicePoint) -> PublicServicePoint {

    private fun toAddress(address: ServicePoint.ServicePointAddress) = PublicServicePoint.Address(
        county = address.county,
        city = address.city,
        street = address.street,
        zipCode = address.postalCode
    )

    /**
     * Latitude goes to x and longitude to y, so callers must read x as latitude.
     */
    private fun toCoordinates(coordinates: Coordinates) = PublicServicePoint.Coordinates(
        x = coordinates.latitude,
        y = coordinates.longitude
    )

    /**
     * galleryImage is always empty and is24hrOpen always true here, whatever the response holds;
     * address stays null when the response has none.
     */
    override fun invoke(servicePoint: com.norravia.delivery.sectionflow.api.models.response.ServicePoint): PublicServicePoint = PublicServicePoint(
        servicePointId = servicePoint.id,
        deliveryProductId = servicePoint.attributes.deliveryProduct.id,
        title = servicePoint.attributes.deliveryProduct.title,
        address = servicePoint.attributes.address?.let(::toAddress),
        galleryImage = "",
        canDeliverTo = servicePoint.attributes.canDeliverTo,
        canPostFrom = servicePoint.attributes.canPostFrom,
        is24hrOpen = true,
        coordinates = servicePoint.attributes.coordinates.let(::toCoordinates),
        description = servicePoint.attributes.description,
        open24By7 = servicePoint.attributes.open24by7,
        openingHours = servicePoint.attributes.openingHours.let(openHoursMapper),
    )
}
