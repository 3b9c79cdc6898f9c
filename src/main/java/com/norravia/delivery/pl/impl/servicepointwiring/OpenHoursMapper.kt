/*
 * Converts a service point's per-day opening hours from the internal model into the public
 * ServicePoint model. It is an injectable function object, so callers invoke it directly on the
 * map. Keys and values are translated separately by private helpers.
 */
package com.norravia.delivery.pl.impl.servicepointwiring

import com.norravia.delivery.pl.impl.data.remote.DaysOfWeek
import com.norravia.delivery.pl.impl.domain.models.ServicePoint
import com.norravia.delivery.rebuild.publicApi.ServicePoint as PublicServicePoint
import javax.inject.Inject

class OpenHoursMapper @Inject constructor() :
    (Map<DaysOfWeek, ServicePoint.OpeningHour>) -> Map<PublicServicePoint.DayOfWeek, PublicServicePoint.OpeningHour> {

    /**
     * As an expression over DaysOfWeek, this when must cover every case, so a new day value needs
     * a branch here before it compiles.
     */
    private fun toDaysOfWeek(daysOfWeek: DaysOfWeek) = when (daysOfWeek) {
        DaysOfWeek.MONDAY -> PublicServicePoint.DayOfWeek.MONDAY
        DaysOfWeek.TUESDAY -> PublicServicePoint.DayOfWeek.TUESDAY
        DaysOfWeek.WEDNESDAY -> PublicServicePoint.DayOfWeek.WEDNESDAY
        DaysOfWeek.THURSDAY -> PublicServicePoint.DayOfWeek.THURSDAY
        DaysOfWeek.FRIDAY -> PublicServicePoint.DayOfWeek.FRIDAY
        DaysOfWeek.SATURDAY -> PublicServicePoint.DayOfWeek.SATURDAY
        DaysOfWeek.SUNDAY -> PublicServicePoint.DayOfWeek.SUNDAY
    }

    /**
     * A null dayOfWeek or null timePeriods stays null rather than becoming a default or an empty
     * list.
     */
    private fun toOpeningHour(openingHour: ServicePoint.OpeningHour) = with(openingHour) {
        PublicServicePoint.OpeningHour(
            openAllDay = openAllDay,
            dayOfWeek = dayOfWeek?.let(::toDaysOfWeek),
            timePeriods = timePeriods?.map(::toTimePeriod)
        )
    }

    /**
     * from and till are passed positionally, so their order must match the public TimePeriod
     * constructor.
     */
    private fun toTimePeriod(timePeriod: ServicePoint.TimePeriod) = with(timePeriod) {
        PublicServicePoint.TimePeriod(from, till)
    }

    /**
     * The key mapping is one-to-one, so mapKeys loses no entries. An empty input gives an empty
     * map.
     */
    override fun invoke(openingHours: Map<DaysOfWeek, ServicePoint.OpeningHour>) =
        openingHours
            .mapKeys { (daysOfWeek, _) ->
                toDaysOfWeek(daysOfWeek)
            }
            .mapValues { (_, openingHour) ->
                toOpeningHour(openingHour)
            }
}
