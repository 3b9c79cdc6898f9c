/*
 * Converts the point-picker's ServicePointUnified model into the domain ServicePoint, and is
 * injected as a plain function type so callers just invoke it. invoke copies scalar fields across
 * and hands each nested part (address, coordinates, opening-hours map, weekdays, time periods) to
 * a private extension that builds the matching domain type, keeping absent parents null instead of
 * filling defaults.
 */
package com.norravia.delivery.pl.impl.servicepointwiring

import com.norravia.delivery.pl.impl.data.remote.DaysOfWeek
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import javax.inject.Inject

class ServicePointUnifiedMapper @Inject constructor() : (ServicePointUnified) -> ServicePoint {
    override fun invoke(servicePointUnified: ServicePointUnified): ServicePoint {
        return servicePointUnified.run {
            // A null address or opening-hours map stays null; opening hours are converted key pass
            // then value pass, and since the weekday mapping is one-to-one, mapKeys never merges
            // entries.
            ServicePoint(
                id = id,
                operator = operator,
                address = address?.toAddress(),
                brand = brand,
                canDeliverTo = canDeliverTo,
                canPostFrom = canPostFrom,
                codPossible = codPossible,
                coordinates = coordinates.toCoordinates(),
                description = description,
                open24by7 = open24by7,
                openingHours = openingHours?.mapKeys { it.key.toDaysOfWeek() }
                    ?.mapValues { it.value.toOperatingHour() }
            )
        }
    }

    private fun ServicePointUnified.Address.toAddress(): ServicePoint.Address {
        // Missing parts of a present address become empty strings, so an address with only a city
        // yields postalCode "" and street "".
        return ServicePoint.Address(
            city = city.orEmpty(),
            postalCode = postalCode.orEmpty(),
            street = street.orEmpty()
        )
    }

    private fun ServicePointUnified.Coordinates.toCoordinates(): ServicePoint.Coordinates {
        return ServicePoint.Coordinates(
            latitude = latitude,
            longitude = longitude
        )
    }

    private fun ServicePointUnified.DaysOfWeek.toDaysOfWeek(): DaysOfWeek {
        // The when has no else branch, so adding a constant to the source enum stops this
        // compiling until it is mapped here.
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
     * An absent dayOfWeek or timePeriods stays null, and an empty period list stays empty.
     */
    private fun ServicePointUnified.OpeningHour.toOperatingHour(): ServicePoint.OpeningHour {
        return ServicePoint.OpeningHour(
            openAllDay = openAllDay,
            dayOfWeek = dayOfWeek?.toDaysOfWeek(),
            timePeriods = timePeriods?.map { it.toTimePeriod() }
        )
    }

    private fun ServicePointUnified.TimePeriod.toTimePeriod(): ServicePoint.TimePeriod {
        return ServicePoint.TimePeriod(
            from = from,
            till = till
        )
    }
}
