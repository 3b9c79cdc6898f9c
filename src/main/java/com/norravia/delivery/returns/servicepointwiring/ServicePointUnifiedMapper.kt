/*
 * Converts service points in both directions between the returns module's detailed model and the
 * point picker's unified model. Field conversions are private extension functions overloaded by
 * receiver type, so toCoordinates and toAddress each exist once per direction and Kotlin picks the
 * one that matches the source. Going to the unified form, opening hours are handed to the injected
 * OpenHoursMapper. Going back, nullable flags and texts get defaults, and opening hours are
 * re-keyed through the local day conversion. The only state is that mapper, so the two public
 * methods can be called in any order.
 */
package com.norravia.delivery.returns.servicepointwiring

import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.returns.data.model.Coordinates
import com.norravia.delivery.returns.data.model.DaysOfWeek
import com.norravia.delivery.returns.data.model.ServicePointDetailed
import javax.inject.Inject

internal class ServicePointUnifiedMapper @Inject constructor(
    private val openHoursMapper: OpenHoursMapper
) {

    /**
     * Used by fromServicePointDetailed; latitude and longitude are copied unchanged.
     */
    private fun Coordinates.toCoordinates(): ServicePointUnified.Coordinates {
        return ServicePointUnified.Coordinates(latitude = latitude, longitude = longitude)
    }

    private fun ServicePointDetailed.ServicePointAddress.toAddress(): ServicePointUnified.Address {
        return ServicePointUnified.Address(
            city = this.city,
            postalCode = this.postalCode,
            street = this.street
        )
    }

    /**
     * Operator is not passed here, and name and openingWeeks are set to null. Address and opening
     * hours stay null when the source lacks them.
     */
    fun fromServicePointDetailed(servicePointDetailed: ServicePointDetailed): ServicePointUnified {
        return ServicePointUnified(
            id = servicePointDetailed.id,
            deliveryProductId = servicePointDetailed.attributes.deliveryProductId,
            address = servicePointDetailed.attributes.address?.toAddress(),
            name = null,
            canDeliverTo = servicePointDetailed.attributes.canDeliverTo,
            canPostFrom = servicePointDetailed.attributes.canPostFrom,
            openingWeeks = null,
            coordinates = servicePointDetailed.attributes.coordinates.toCoordinates(),
            description = servicePointDetailed.attributes.description,
            open24by7 = servicePointDetailed.attributes.open24by7,
            openingHours = servicePointDetailed.attributes.openingHours?.let { openHoursMapper.invoke(it) }
        )
    }

    /**
     * Reverse coordinate copy, used by toServicePointDetailed.
     */
    private fun ServicePointUnified.Coordinates.toCoordinates(): Coordinates {
        return Coordinates(
            latitude = this.latitude,
            longitude = this.longitude
        )
    }

    private fun ServicePointUnified.Address.toAddress(): ServicePointDetailed.ServicePointAddress {
        return ServicePointDetailed.ServicePointAddress(
            postalCode = this.postalCode,
            city = this.city,
            street = this.street
        )
    }

    /**
     * The when has no else branch, so a new day added to the unified enum stops compilation here
     * until it gets a mapping.
     */
    private fun ServicePointUnified.DaysOfWeek.toDaysOfWeek(): DaysOfWeek {
        return when (this) {
            ServicePointUnified.DaysOfWeek.MONDAY -> DaysOfWeek.MONDAY
            ServicePointUnified.DaysOfWeek.TUESDAY -> DaysOfWeek.TUESDAY
            ServicePointUnified.DaysOfWeek.WEDNESDAY -> DaysOfWeek.WEDNESDAY
            ServicePointUnified.DaysOfWeek.THURSDAY -> DaysOfWeek.THURSDAY
            ServicePointUnified.DaysOfWeek.FRIDAY -> DaysOfWeek.FRIDAY
            ServicePointUnified.DaysOfWeek.SATURDAY -> DaysOfWeek.SATURDAY
            ServicePointUnified.DaysOfWeek.SUNDAY -> DaysOfWeek.SUNDAY
        }
    }

    /**
     * Copies from and till as they are, without checking their order or format.
     */
    private fun ServicePointUnified.TimePeriod.toTimePeriod(): ServicePointDetailed.TimePeriod {
        return ServicePointDetailed.TimePeriod(
            from = this.from,
            till = this.till
        )
    }

    /**
     * A null day or a null period list stays null; each period is copied field by field.
     */
    private fun ServicePointUnified.OpeningHour.toOpeningHour(): ServicePointDetailed.OpeningHour {
        return ServicePointDetailed.OpeningHour(
            openAllDay = this.openAllDay,
            dayOfWeek = this.dayOfWeek?.toDaysOfWeek(),
            timePeriods = this.timePeriods?.map { it.toTimePeriod() }
        )
    }

    /**
     * Nullable booleans default to false, and a null operator or description becomes an empty
     * string, so a point with canPostFrom null comes back with canPostFrom false.
     */
    fun toServicePointDetailed(servicePointUnified: ServicePointUnified): ServicePointDetailed {
        // Opening hours are rebuilt as a map: each entry's day key is converted, the pairs are
        // collected with toMap, and then each value becomes a detailed OpeningHour. The day
        // conversion is one-to-one, so no two entries collide, and a null map stays null.
        return ServicePointDetailed(
            id = servicePointUnified.id,
            attributes = ServicePointDetailed.DetailedAttributes(
                operator = servicePointUnified.operator.orEmpty(),
                canPostFrom = servicePointUnified.canPostFrom ?: false,
                canDeliverTo = servicePointUnified.canDeliverTo ?: false,
                coordinates = servicePointUnified.coordinates.toCoordinates(),
                address = servicePointUnified.address?.toAddress(),
                description = servicePointUnified.description.orEmpty(),
                open24by7 = servicePointUnified.open24by7 ?: false,
                openingHours = servicePointUnified.openingHours?.map { it.key.toDaysOfWeek() to it.value }
                    ?.toMap()?.mapValues { it.value.toOpeningHour() }
            )
        )
    }
}
