/*
 * Converts a service point's opening hours from the section-flow response model into the
 * point-picker unified model. The class is itself a function type, so it can be injected and then
 * called like a function. invoke swaps each key through a day-by-day enum mapping and then
 * converts each value, including its nullable day and time periods. An empty map gives an empty
 * map.
 */
package com.norravia.delivery.checkout.inputpage.domain

import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.sectionflow.api.models.response.DaysOfWeek
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import javax.inject.Inject

class OpenHoursMapper @Inject constructor() :
    (Map<DaysOfWeek, ServicePoint.OpeningHour>) -> Map<ServicePointUnified.DaysOfWeek, ServicePointUnified.OpeningHour> {

    override fun invoke(openingHours: Map<DaysOfWeek, ServicePoint.OpeningHour>):
        Map<ServicePointUnified.DaysOfWeek, ServicePointUnified.OpeningHour> {
        // Each source day maps to a different unified day, so mapKeys merges no entries and the
        // result has as many entries as the input.
        return openingHours
            .mapKeys { mkEntry -> mkEntry.key.toDaysOfWeek() }
            .mapValues { mvEntry -> mvEntry.value.toOpeningHour() }
    }

    private fun DaysOfWeek.toDaysOfWeek(): ServicePointUnified.DaysOfWeek {
        // The when has no else branch, so a new constant in the response enum will not compile
        // until it gets a branch here.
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
     * A null dayOfWeek or timePeriods stays null rather than getting a default, and openAllDay is
     * copied unchanged.
     */
    private fun ServicePoint.OpeningHour.toOpeningHour(): ServicePointUnified.OpeningHour {
        return ServicePointUnified.OpeningHour(
            openAllDay = this.openAllDay,
            dayOfWeek = this.dayOfWeek?.toDaysOfWeek(),
            timePeriods = this.timePeriods?.map { it.toTimePeriod() }
        )
    }

    /**
     * from and till pass through unchanged, with no parsing or checking.
     */
    private fun ServicePoint.TimePeriod.toTimePeriod(): ServicePointUnified.TimePeriod {
        return ServicePointUnified.TimePeriod(
            from = this.from,
            till = this.till
        )
    }
}
