/*
 * Turns a length of time in seconds into readable text of days, hours and minutes, each followed
 * by a localized plural word from the app's resources, and drops any leftover seconds.
 */
package com.norravia.myolx.impl.misc

import android.content.Context
import com.norravia.ui.R

object DateFormatter {
    private const val MINUTE_IN_SECONDS = 60
    private const val HOUR_IN_SECONDS = 3600
    private const val DAY_IN_SECONDS = 86400

    /**
     * Peels off whole days, then hours, then minutes, and skips any part that is zero. For
     * example, 90061 gives the counts 1, 1 and 1 and drops the final second, while any value under
     * 60 gives an empty string.
     */
    fun formatPeriodToString(context: Context, periodInSeconds: Long): String {
        val builder = StringBuilder()

        val days = (periodInSeconds / DAY_IN_SECONDS).toInt()
        val daysRemainder = periodInSeconds - days * DAY_IN_SECONDS
        if (days > 0) {
            builder.append(days).append(' ').append(context.resources.getQuantityString(R.plurals.days, days))
        }

        val hours = (daysRemainder / HOUR_IN_SECONDS).toInt()
        val hoursRemainder = daysRemainder - hours * HOUR_IN_SECONDS
        if (hours > 0) {
            if (builder.isNotEmpty()) builder.append(' ')
            builder.append(hours).append(' ').append(context.resources.getQuantityString(R.plurals.hours, hours))
        }

        val minutes = (hoursRemainder / MINUTE_IN_SECONDS).toInt()
        if (minutes > 0) {
            if (builder.isNotEmpty()) builder.append(' ')
            builder.append(minutes).append(' ').append(context.resources.getQuantityString(R.plurals.minutes, minutes))
        }

        return builder.toString()
    }
}
