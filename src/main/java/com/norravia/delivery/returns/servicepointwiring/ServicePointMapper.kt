/*
 * Converts service points between the local detailed model, the local summary model and the public
 * model, going both ways between detailed and public. Outgoing opening-hour maps pass through the
 * injected OpenHoursMapper, while the reverse direction uses this class's private day, hour and
 * period converters. Addresses and coordinates are copied field by field.
 */
package com.norravia.delivery.returns.servicepointwiring

import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.returns.data.model.Coordinates
import com.norravia.delivery.returns.data.model.DaysOfWeek
import com.norravia.delivery.returns.data.model.ServicePointDetailed
import javax.inject.Inject
import com.norravia.delivery.returns.data.model.ServicePoint as ServicePointLocal

internal class ServicePointMapper @Inject constructor(
    private val openHoursMapper: OpenHoursMapper
) {

    /**
     * The unnamed nulls fill positional parameters left unset; address and opening hours stay null
     * when the attributes lack them.
     */
    fun fromServicePointDetailed(servicePointDetailed: ServicePointDetailed): ServicePoint {
        return ServicePoint(
            id = servicePointDetailed.id,
            deliveryOperatorId = servicePointDetailed.attributes.deliveryProductId,
            null,
            address = servicePointDetailed.attributes.address?.toAddress(),
            null,
            canDeliverTo = servicePointDetailed.attributes.canDeliverTo,
            canPostFrom = servicePointDetailed.attributes.canPostFrom,
            null,
            coordinates = toCoordinates(servicePointDetailed.attributes.coordinates),
            description = servicePointDetailed.attributes.description,
            open24by7 = servicePointDetailed.attributes.open24by7,
            openingHours = servicePointDetailed.attributes.openingHours?.let { openHoursMapper.invoke(it) }
        )
    }

    /**
     * Null flags become false, so a round trip through fromServicePointDetailed cannot restore a
     * null canPostFrom, canDeliverTo or open24by7. The two unnamed booleans are passed by
     * position, canPostFrom before canDeliverTo.
     */
    fun toServicePointDetailed(servicePoint: ServicePoint): ServicePointDetailed {
        return ServicePointDetailed(id = servicePoint.id,
            attributes =
            ServicePointDetailed.DetailedAttributes(
                deliveryProductId = servicePoint.deliveryOperatorId,
                servicePoint.canPostFrom ?: false,
                servicePoint.canDeliverTo ?: false,
                coordinates = servicePoint.coordinates.toCoordinates(),
                address = servicePoint.address?.toAddress(),
                description = servicePoint.description,
                open24by7 = servicePoint.open24by7 ?: false,
                openingHours = servicePoint.openingHours?.mapKeys { (day, _) -> toDaysOfWeek(day) }
                    ?.mapValues { (_, hour) -> toOpeningHour(hour) }))
    }

    /**
     * Only id and coordinates carry over from the summary model; operator id and description
     * become empty strings and every other field is null.
     */
    fun toServicePoint(servicePointLocal: ServicePointLocal): ServicePoint {
        return ServicePoint(id = servicePointLocal.id,
            deliveryOperatorId = "",
            null,
            address = null,
            null,
            canDeliverTo = null,
            canPostFrom = null,
            null,
            coordinates = servicePointLocal.attributes.coordinates.let {
                ServicePoint.Coordinates(
                    latitude = it.latitude, longitude = it.longitude
                )
            },
            description = "",
            open24by7 = null,
            openingHours = null)
    }

    /**
     * Copies latitude and longitude as they are, with no rounding or range check.
     */
    fun toCoordinates(coordinates: Coordinates): ServicePoint.Coordinates {
        return ServicePoint.Coordinates(latitude = coordinates.latitude, longitude = coordinates.longitude)
    }

    /**
     * Inverse of toCoordinates, used when writing back to the detailed model.
     */
    private fun ServicePoint.Coordinates.toCoordinates(): Coordinates {
        return Coordinates(latitude = latitude, longitude = longitude)
    }

    /**
     * County is always null because the local address has no county.
     */
    private fun ServicePointDetailed.ServicePointAddress.toAddress(): ServicePoint.Address {
        return ServicePoint.Address(
            county = null, city = city, street = street, postalCode = postalCode
        )
    }

    /**
     * The county of the public address is dropped, as the local address has no field for it.
     */
    private fun ServicePoint.Address.toAddress(): ServicePointDetailed.ServicePointAddress {
        return ServicePointDetailed.ServicePointAddress(
            city = city, postalCode = postalCode, street = street
        )
    }

    /**
     * Mirrors OpenHoursMapper's hour conversion in the opposite direction; a null day or null
     * periods stay null.
     */
    private fun toOpeningHour(hour: ServicePoint.OpeningHour) =
        ServicePointDetailed.OpeningHour(
            openAllDay = hour.openAllDay,
            dayOfWeek = hour.dayOfWeek?.let { toDaysOfWeek(it) },
            timePeriods = hour.timePeriods?.map { toTimePeriod(it) })

    private fun toTimePeriod(period: ServicePoint.TimePeriod) = ServicePointDetailed.TimePeriod(
        from = period.from, till = period.till
    )

    /**
     * The when is exhaustive, so a new public day constant stops compilation until it is handled
     * here.
     */
    private fun toDaysOfWeek(day: ServicePoint.DayOfWeek): DaysOfWeek {
        return when (day) {
            ServicePoint.DayOfWeek.MONDAY -> DaysOfWeek.MONDAY
            ServicePoint.DayOfWeek.TUESDAY -> DaysOfWeek.TUESDAY
            ServicePoint.DayOfWeek.WEDNESDAY -> DaysOfWeek.WEDNESDAY
            ServicePoint.DayOfWeek.THURSDAY -> DaysOfWeek.THURSDAY
            ServicePoint.DayOfWeek.FRIDAY -> DaysOfWeek.FRIDAY
            ServicePoint.DayOfWeek.SATURDAY -> DaysOfWeek.SATURDAY
            ServicePoint.DayOfWeek.SUNDAY -> DaysOfWeek.SUNDAY
        }
    }
}
