/*
 * Turns an elapsed-seconds count into a relative-time label by truncating it step by step into
 * minutes, hours, days, weeks and months, then picking the smallest unit whose count is still
 * below the next unit's threshold. Under a minute yields a fixed string resource; every other case
 * yields a plurals resource carrying that unit's count as its quantity.
 */
package com.syletia.comms.notificationhub.core.domain.mapper

import androidx.annotation.VisibleForTesting
import com.syletia.comms.notificationhub.core.R
import com.syletia.comms.notificationhub.core.domain.model.Label
import java.util.concurrent.TimeUnit

/**
 * Maps a number of elapsed seconds to a [Label] representing the elapsed time.
 *
 * Examples:
 *
 * 10 seconds -> R.string.notification_hub_just_now
 * 9 minutes -> R.plurals.notification_hub_minutes_ago with quantity 9
 * 3 hours -> R.plurals.notification_hub_hours_ago with quantity 3
 * 2 days -> R.plurals.notification_hub_days_ago with quantity 2
 * 3 weeks -> R.plurals.notification_hub_weeks_ago with quantity 3
 * 365 days -> R.plurals.notification_hub_months_ago with quantity 13
 */
object ElapsedTimeMapper {

    private const val MINUTES_IN_HOUR = 60
    private const val HOURS_IN_DAY = 24
    @VisibleForTesting
    internal const val DAYS_IN_WEEK = 7
    @VisibleForTesting
    internal const val WEEKS_IN_MONTH = 4

    /**
     * Each division truncates, so 119 seconds gives 1 minute and 47 hours gives 1 day; a negative
     * input gives negative counts, which fall into the first branch.
     */
    operator fun invoke(elapsedSeconds: Long): Label {
        val minutes = TimeUnit.SECONDS.toMinutes(elapsedSeconds)
        val hour = minutes / MINUTES_IN_HOUR
        val days = hour / HOURS_IN_DAY
        val weeks = days / DAYS_IN_WEEK
        val months = weeks / WEEKS_IN_MONTH

        return when {
            minutes < 1 -> Label.StringLabel(R.string.notification_hub_just_now)
            minutes < MINUTES_IN_HOUR -> Label.PluralsLabel(
                resId = R.plurals.notification_hub_minutes_ago,
                quantity = minutes
            )
            hour < HOURS_IN_DAY -> Label.PluralsLabel(
                resId = R.plurals.notification_hub_hours_ago,
                quantity = hour
            )
            days < DAYS_IN_WEEK -> Label.PluralsLabel(
                resId = R.plurals.notification_hub_days_ago,
                quantity = days
            )
            // A month is counted as exactly four weeks here, so 28 days already leaves this branch
            // as 1 month, and 365 days gives 52 weeks and 13 months.
            weeks < WEEKS_IN_MONTH -> Label.PluralsLabel(
                resId = R.plurals.notification_hub_weeks_ago,
                quantity = weeks
            )
            else -> Label.PluralsLabel(
                resId = R.plurals.notification_hub_months_ago,
                quantity = months
            )
        }
    }
}
