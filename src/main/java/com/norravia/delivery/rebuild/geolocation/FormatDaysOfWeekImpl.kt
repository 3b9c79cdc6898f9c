/*
 * Gives the full day name from the day's own string resource through the application context, and
 * an empty string for a null day.
 */
package com.norravia.delivery.rebuild.geolocation

import android.content.Context
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class FormatDaysOfWeekImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : FormatDaysOfWeek {
    override fun invoke(dayOfWeek: ServicePoint.DayOfWeek?) =
        dayOfWeek?.run { context.getString(this.dayNameRes) } ?: ""
}
