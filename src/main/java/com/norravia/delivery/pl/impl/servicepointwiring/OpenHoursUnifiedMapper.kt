/*
 * Converts a weekday-keyed opening-hours map from the domain service point model to the unified
 * point-picker model. The class is itself a function type, so callers invoke it directly on a map.
 * invoke converts each entry's key with the weekday converter and its value with the opening-hour
 * converter, which in turn converts each time period. It keeps no state between calls.
 */
package com.norravia.delivery.pl.impl.servicepointwiring

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.delivery.pl.impl.data.remote.DaysOfWeek
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class OpenHoursUnifiedMapper @Inject constructor() :
    ((Map<DaysOfWeek, ServicePoint.OpeningHour>) -> Map<ServicePointUnified.DaysOfWeek, ServicePointUnified.OpeningHour>) {

    /**
     * There is one branch per day and no else, so a new value in the source day type stops
     * compilation until it is mapped here.
     */
    private fun DaysOfWeek.toDaysOfWeek(): ServicePointUnified.DaysOfWeek {
        return when (this) {
            DaysOfWeek.MONDAY -> ServicePointUnified.DaysOfWeek.MONDAY
            DaysOfWeek.TUESDAY -> ServicePointUnified.DaysOfWeek.TUESDAY
            DaysOfWeek.WEDNESDAY -> ServicePointUnified.DaysOfWeek.WEDNESDAY
            DaysOfWeek.THURSDAY -> ServicePointUnified.DaysOfWeek.THURSDAY
            DaysOfWeek.FRIDAY -> ServicePointUnified.DaysOfWeek.FRIDAY
            DaysOfWeek.SATURDAY -> ServicePointUnified.DaysOfWeek.SATURDAY
            DaysOfWeek.SUNDAY -> ServicePointUnified.DaysOfWeek.SUNDAY
        }
    }

    /**
     * A null dayOfWeek or null timePeriods stays null rather than becoming a default, and an empty
     * period list stays empty.
     */
    private fun ServicePoint.OpeningHour.toOpeningHour(): ServicePointUnified.OpeningHour {
        return ServicePointUnified.OpeningHour(
            openAllDay = openAllDay,
            dayOfWeek = dayOfWeek?.toDaysOfWeek(),
            timePeriods = timePeriods?.map { it.toTimePeriod() }
        )
    }

    private fun ServicePoint.TimePeriod.toTimePeriod(): ServicePointUnified.TimePeriod {
        return ServicePointUnified.TimePeriod(
            from = from,
            till = till
        )
    }

    override fun invoke(
        openingHours: Map<DaysOfWeek, ServicePoint.OpeningHour>
    ): Map<ServicePointUnified.DaysOfWeek, ServicePointUnified.OpeningHour> {
        // The day mapping is one-to-one, so the output has as many entries as the input, and an
        // empty map gives an empty map.
        return openingHours.entries.associate { it.key.toDaysOfWeek() to it.value.toOpeningHour() }
    }
}
