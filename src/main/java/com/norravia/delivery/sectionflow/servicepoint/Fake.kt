/*
 * Builds fixed lists of sample service points for phrase-search and geo-search paths without a
 * backend. One helper builds every point from an integer id, which sets its id string, product
 * name and coordinates. The operator is picked at random on every build, so it can differ between
 * runs.
 */
package com.norravia.delivery.sectionflow.servicepoint

import com.norravia.delivery.rebuild.geolocation.DeliveryOperator
import com.norravia.delivery.sectionflow.api.models.response.Coordinates
import com.norravia.delivery.sectionflow.api.models.response.DaysOfWeek
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint

/**
 * Three points with ids 0 to 2.
 */
val fakePhraseSearchServicePoints = (0..2).map { servicePoint(it) }
/**
 * Four points with ids 3 to 6, so no id appears in both lists.
 */
val fakeGeoSearchServicePoints = (3..6).map { servicePoint(it) }

/**
 * Both coordinate values equal the id, so id 4 sits at (4.0, 4.0). Opening hours cover only Monday
 * to Wednesday, opening at 07:00, 08:00 and 09:00 and all closing at 23:00.
 */
private fun servicePoint(id: Int): ServicePoint = ServicePoint(
    id = id.toString(),
    attributes = ServicePoint.ServicePointAttributes(
        product = ServicePoint.DeliveryProduct(
            operatorId = DeliveryOperator.entries.random().id,
            productName = "Service point $id",
            logos = ServicePoint.Logos("", ""),
            pins = ServicePoint.Pins("", "", "")
        ),
        isActive = false,
        isMostRecentlyUsed = false,
        coordinates = Coordinates(id.toDouble(), id.toDouble()),
        address = ServicePoint.ServicePointAddress(
            city = "City",
            county = "County",
            street = "Street",
            zipCode = "12345"
        ),
        "",
        isBuildingInfoAvailable = false,
        openingHours = mapOf(
            DaysOfWeek.MONDAY to ServicePoint.OpeningHour(
                isClosed = false,
                tomorrow = null,
                dates = listOf(ServicePoint.TimePeriod("07:00", "23:00"))
            ),
            DaysOfWeek.TUESDAY to ServicePoint.OpeningHour(
                isClosed = false,
                tomorrow = null,
                dates = listOf(ServicePoint.TimePeriod("08:00", "23:00"))
            ),
            DaysOfWeek.WEDNESDAY to ServicePoint.OpeningHour(
                isClosed = false,
                tomorrow = null,
                dates = listOf(ServicePoint.TimePeriod("09:00", "23:00"))
            )
        )
    )
)
