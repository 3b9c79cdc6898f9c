/*
 * Converts service point opening hours from the returns data model into the public API types,
 * translating day enums one to one and copying time periods field by field.
 */
package com.norravia.delivery.returns.domain.mapper

import com.norravia.delivery.rebuild.publicApi.ServicePoint.DayOfWeek
import com.norravia.delivery.rebuild.publicApi.ServicePoint.OpeningHour
import com.norravia.delivery.rebuild.publicApi.ServicePoint.TimePeriod
import com.norravia.delivery.returns.data.model.DaysOfWeek
import com.norravia.delivery.returns.data.model.ServicePointDetailed

fun DaysOfWeek.toUnified(): DayOfWeek =
    when (this) {
        DaysOfWeek.MONDAY -> DayOfWeek.MONDAY
        DaysOfWeek.TUESDAY -> DayOfWeek.TUESDAY
        DaysOfWeek.WEDNESDAY -> DayOfWeek.WEDNESDAY
        DaysOfWeek.THURSDAY -> DayOfWeek.THURSDAY
        DaysOfWeek.FRIDAY -> DayOfWeek.FRIDAY
        DaysOfWeek.SATURDAY -> DayOfWeek.SATURDAY
        DaysOfWeek.SUNDAY -> DayOfWeek.SUNDAY
    }

fun ServicePointDetailed.TimePeriod.toUnified(): TimePeriod =
    TimePeriod(
        from = from,
        till = till,
    )

/**
 * mapKeys runs first; because the day mapping is one to one, no two keys collide and no entry is
 * lost.
 */
fun Map<DaysOfWeek, ServicePointDetailed.OpeningHour>.toUnified(): Map<DayOfWeek, OpeningHour> =
    mapKeys {
        it.key.toUnified()
    }.mapValues {
        val openHour = it.value
        OpeningHour(
            openAllDay = openHour.openAllDay,
            dayOfWeek = openHour.dayOfWeek?.toUnified(),
            timePeriods = openHour.timePeriods?.map { it.toUnified() },
        )
    }
