/*
 * Formats a day as its shorter name from the UI module's string resources rather than the day's
 * own resource, and gives an empty string for a null day.
 */
package com.norravia.delivery.rebuild.geolocation

import android.content.Context
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.ui.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class FormatDaysOfWeekShortImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : FormatDaysOfWeek {
    /**
     * The when covers every enum value and null, so a new day value stops compilation until it
     * gets a branch here.
     */
    override fun invoke(dayOfWeek: ServicePoint.DayOfWeek?) =
        when (dayOfWeek) {
            ServicePoint.DayOfWeek.MONDAY -> context.getString(R.string.dlv_day_monday_shorter)
            ServicePoint.DayOfWeek.TUESDAY -> context.getString(R.string.dlv_day_tuesday_shorter)
            ServicePoint.DayOfWeek.WEDNESDAY -> context.getString(R.string.dlv_day_wednesday_shorter)
            ServicePoint.DayOfWeek.THURSDAY -> context.getString(R.string.dlv_day_thursday_shorter)
            ServicePoint.DayOfWeek.FRIDAY -> context.getString(R.string.dlv_day_friday_shorter)
            ServicePoint.DayOfWeek.SATURDAY -> context.getString(R.string.dlv_day_saturday_shorter)
            ServicePoint.DayOfWeek.SUNDAY -> context.getString(R.string.dlv_day_sunday_shorter)
            // An empty name makes FormatOpenHoursImpl skip that day, which splits the run of days
            // around it.
            null -> ""
        }
}
