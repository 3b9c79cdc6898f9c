/*
 * Converts a map of opening hours keyed by the local day enum into the public service-point
 * model's map, converting each day, hour and time period in turn. The class is itself a function
 * type, so callers invoke it directly, as ServicePointMapper does with its injected instance.
 */
package com.norravia.delivery.returns.servicepointwiring

import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.returns.data.model.DaysOfWeek
import com.norravia.delivery.returns.data.model.ServicePointDetailed
import javax.inject.Inject

internal class OpenHoursMapper @Inject constructor() :
    (Map<DaysOfWeek, ServicePointDetailed.OpeningHour>) -> Map<ServicePoint.DayOfWeek, ServicePoint.OpeningHour> {

    /**
     * The when is exhaustive over the enum, so a new local day constant stops compilation until it
     * is mapped here.
     */
    private fun toDaysOfWeek(day: DaysOfWeek) = when (day) {
        DaysOfWeek.MONDAY -> ServicePoint.DayOfWeek.MONDAY
        DaysOfWeek.TUESDAY -> ServicePoint.DayOfWeek.TUESDAY
        DaysOfWeek.WEDNESDAY -> ServicePoint.DayOfWeek.WEDNESDAY
        DaysOfWeek.THURSDAY -> ServicePoint.DayOfWeek.THURSDAY
        DaysOfWeek.FRIDAY -> ServicePoint.DayOfWeek.FRIDAY
        DaysOfWeek.SATURDAY -> ServicePoint.DayOfWeek.SATURDAY
        DaysOfWeek.SUNDAY -> ServicePoint.DayOfWeek.SUNDAY
    }

    /**
     * A null dayOfWeek or null timePeriods stays null rather than being given a default.
     */
    private fun toOpeningHour(hour: ServicePointDetailed.OpeningHour) =
        ServicePoint.OpeningHour(
            openAllDay = hour.openAllDay,
            dayOfWeek = hour.dayOfWeek?.let { toDaysOfWeek(it) },
            timePeriods = hour.timePeriods?.map { toTimePeriod(it) }
        )

    private fun toTimePeriod(period: ServicePointDetailed.TimePeriod) =
        ServicePoint.TimePeriod(
            from = period.from,
            till = period.till
        )

    /**
     * Keys are mapped first, then values; the day mapping is one-to-one, so no keys collide and an
     * input with seven days yields seven entries.
     */
    override fun invoke(openingHours: Map<DaysOfWeek, ServicePointDetailed.OpeningHour>) =
        openingHours.mapKeys { (day, _) -> toDaysOfWeek(day) }
            .mapValues { (_, hour) -> toOpeningHour(hour) }

}
