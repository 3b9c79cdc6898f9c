/*
 * Converts opening hours keyed by the API's day enum into the point picker's unified model. invoke
 * first rewrites each map key through toDaysOfWeek, then each value through toOpeningHour.
 * toOpeningHour reuses the same day mapping and copies every time period field by field.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.pointpicker.pub.ServicePointUnified
import com.norravia.delivery.sectionflow.api.models.response.DaysOfWeek
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import javax.inject.Inject

/**
 * Implemented as a function type so it can be injected and called like a function;
 * JvmSuppressWildcards keeps wildcards out of the Java signature.
 */
class OpenHoursMapper @Inject constructor() : (
    @JvmSuppressWildcards Map<DaysOfWeek, ServicePoint.OpeningHour>
) -> @JvmSuppressWildcards Map<ServicePointUnified.DaysOfWeek, ServicePointUnified.OpeningHour> {
    override fun invoke(
        openingHours: @JvmSuppressWildcards Map<DaysOfWeek, ServicePoint.OpeningHour>,
    ): Map<ServicePointUnified.DaysOfWeek, ServicePointUnified.OpeningHour> =
        openingHours.mapKeys { (it, _) ->
            it.toDaysOfWeek()
        }.mapValues { (_, it) ->
            it.toOpeningHour()
        }

    private fun DaysOfWeek.toDaysOfWeek(): ServicePointUnified.DaysOfWeek =
        when (this) {
            DaysOfWeek.MONDAY -> ServicePointUnified.DaysOfWeek.MONDAY
            DaysOfWeek.TUESDAY -> ServicePointUnified.DaysOfWeek.TUESDAY
            DaysOfWeek.WEDNESDAY -> ServicePointUnified.DaysOfWeek.WEDNESDAY
            DaysOfWeek.THURSDAY -> ServicePointUnified.DaysOfWeek.THURSDAY
            DaysOfWeek.FRIDAY -> ServicePointUnified.DaysOfWeek.FRIDAY
            DaysOfWeek.SATURDAY -> ServicePointUnified.DaysOfWeek.SATURDAY
            DaysOfWeek.SUNDAY -> ServicePointUnified.DaysOfWeek.SUNDAY
        }

    private fun ServicePoint.OpeningHour.toOpeningHour(): ServicePointUnified.OpeningHour =
        ServicePointUnified.OpeningHour(
            openAllDay = openAllDay,
            dayOfWeek = dayOfWeek?.toDaysOfWeek(),
            timePeriods = timePeriods?.map { it.toTimePeriod() }
        )

    private fun ServicePoint.TimePeriod.toTimePeriod(): ServicePointUnified.TimePeriod =
        ServicePointUnified.TimePeriod(
            from = from,
            till = till,
        )
}
