/*
 * Converts opening hours keyed by the remote DaysOfWeek into the public ServicePoint day and
 * opening-hour types. The class is itself a function type, so an injected instance is called
 * directly. Keys are mapped first through toDaysOfWeek, then each value goes through
 * toOpeningHour, which also converts its nested day and time periods.
 */
package com.norravia.delivery.sectionflow

import com.norravia.delivery.pl.impl.data.remote.DaysOfWeek
import com.norravia.delivery.sectionflow.api.models.response.ServicePoint
import javax.inject.Inject

internal class OpenHoursMapper @Inject constructor() :
    (Map<DaysOfWeek, ServicePoint.OpeningHour>) -> Map<com.norravia.delivery.rebuild.publicApi.ServicePoint.DayOfWeek, com.norravia.delivery.rebuild.publicApi.ServicePoint.OpeningHour> {

    override fun invoke(openingHours: Map<DaysOfWeek, ServicePoint.OpeningHour>): Map<com.norravia.delivery.rebuild.publicApi.ServicePoint.DayOfWeek, com.norravia.delivery.rebuild.publicApi.ServicePoint.OpeningHour> {
        // The day mapping is one to one, so no two keys collapse into one. Seven input entries
        // always give seven output entries.
        return openingHours
            .mapKeys { entry -> toDaysOfWeek(entry.key) }
            .mapValues { entry -> entry.value.toOpeningHour() }
    }

    /**
     * A null dayOfWeek or null timePeriods stays null rather than becoming a default. The
     * openAllDay value is copied unchanged.
     */
    private fun ServicePoint.OpeningHour.toOpeningHour(): com.norravia.delivery.rebuild.publicApi.ServicePoint.OpeningHour {
        return com.norravia.delivery.rebuild.publicApi.ServicePoint.OpeningHour(
            openAllDay = openAllDay,
            dayOfWeek = dayOfWeek?.let { toDaysOfWeek(it) },
            timePeriods = timePeriods?.map { it.toTimePeriod() }
        )

    }

    /**
     * The from and till values pass through as they are, with no parsing or format change.
     */
    private fun ServicePoint.TimePeriod.toTimePeriod(): com.norravia.delivery.rebuild.publicApi.ServicePoint.TimePeriod {
        return com.norravia.delivery.rebuild.publicApi.ServicePoint.TimePeriod(
            from = from,
            till = till
        )

    }

    /**
     * Each constant maps to the constant of the same name. Because this when has no else branch,
     * adding a constant to DaysOfWeek stops compilation until a matching branch is added here.
     */
    private fun toDaysOfWeek(daysOfWeek: DaysOfWeek): com.norravia.delivery.rebuild.publicApi.ServicePoint.DayOfWeek {
        return when (daysOfWeek) {
            DaysOfWeek.MONDAY -> com.norravia.delivery.rebuild.publicApi.ServicePoint.DayOfWeek.MONDAY
            DaysOfWeek.TUESDAY -> com.norravia.delivery.rebuild.publicApi.ServicePoint.DayOfWeek.TUESDAY
            DaysOfWeek.WEDNESDAY -> com.norravia.delivery.rebuild.publicApi.ServicePoint.DayOfWeek.WEDNESDAY
            DaysOfWeek.THURSDAY -> com.norravia.delivery.rebuild.publicApi.ServicePoint.DayOfWeek.THURSDAY
            DaysOfWeek.FRIDAY -> com.norravia.delivery.rebuild.publicApi.ServicePoint.DayOfWeek.FRIDAY
            DaysOfWeek.SATURDAY -> com.norravia.delivery.rebuild.publicApi.ServicePoint.DayOfWeek.SATURDAY
            DaysOfWeek.SUNDAY -> com.norravia.delivery.rebuild.publicApi.ServicePoint.DayOfWeek.SUNDAY
        }
    }
}
