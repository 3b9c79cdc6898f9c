/*
 * Converts service point opening hours from the public API model to the returns data model. The
 * map converter translates each key with toDaysOfWeek and each value with toOpeningHour.
 * toOpeningHour converts the optional day and maps each time period through toTimePeriod, and it
 * keeps a null day or a null period list as null.
 */
package com.norravia.delivery.returns.ui.mapper

import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.returns.data.model.DaysOfWeek
import com.norravia.delivery.returns.data.model.ServicePointDetailed

/**
 * Each constant maps to its same-named counterpart. Because the when has no else branch, a new day
 * constant must be handled here.
 */
internal fun ServicePoint.DayOfWeek.toDaysOfWeek(): DaysOfWeek {
    return when (this) {
        ServicePoint.DayOfWeek.MONDAY -> DaysOfWeek.MONDAY
        ServicePoint.DayOfWeek.TUESDAY -> DaysOfWeek.TUESDAY
        ServicePoint.DayOfWeek.WEDNESDAY -> DaysOfWeek.WEDNESDAY
        ServicePoint.DayOfWeek.THURSDAY -> DaysOfWeek.THURSDAY
        ServicePoint.DayOfWeek.FRIDAY -> DaysOfWeek.FRIDAY
        ServicePoint.DayOfWeek.SATURDAY -> DaysOfWeek.SATURDAY
        ServicePoint.DayOfWeek.SUNDAY -> DaysOfWeek.SUNDAY
    }
}

internal fun ServicePoint.OpeningHour.toOpeningHour(): ServicePointDetailed.OpeningHour {
    return ServicePointDetailed.OpeningHour(
        openAllDay = openAllDay,
        dayOfWeek = dayOfWeek?.toDaysOfWeek(),
        timePeriods = timePeriods?.map { it.toTimePeriod() }
    )
}

/**
 * Keys stay distinct because the day mapping is one-to-one, so toMap loses no entries. The key and
 * the value's own dayOfWeek are converted separately and are never compared.
 */
internal fun Map<ServicePoint.DayOfWeek, ServicePoint.OpeningHour>.toOpeningHours(): Map<DaysOfWeek, ServicePointDetailed.OpeningHour> {
    return this.map { (dayOfWeek, openingHour) ->
        dayOfWeek.toDaysOfWeek() to openingHour.toOpeningHour()
    }.toMap()
}

internal fun ServicePoint.TimePeriod.toTimePeriod(): ServicePointDetailed.TimePeriod {
    return ServicePointDetailed.TimePeriod(
        from = from,
        till = till,
    )
}
