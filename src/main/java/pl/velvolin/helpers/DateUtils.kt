/*
 * Turns durations and OffsetDateTime values into localized display text using Android resources
 * and the datetime helpers. Every method that takes a nullable time returns an empty string for
 * null. formatPeriod splits seconds into day, hour and minute counts with plural labels. The other
 * methods build a today/yesterday/any-day date, "until" text with optional time, or the number of
 * whole days elapsed.
 */
package pl.velvolin.helpers

import android.content.Context
import com.norravia.datetime.TimeSpan
import com.norravia.datetime.dateFormatters
import com.norravia.datetime.getSystemZone
import com.norravia.datetime.getTimeSpan
import com.norravia.datetime.getTimeSpanFormatter
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import pl.norravia.cee.R

object DateUtils {

    private const val DAY_IN_SECONDS = 86400

    private const val HOUR_IN_SECONDS = 3600

    private const val MINUTE_IN_SECONDS = 60

    /**
     * Each unit is subtracted before the next is computed. Leftover seconds are dropped, and all
     * three entries are added even when zero. For example, 90061 s gives 1 day (rest 3661), 1 hour
     * (rest 61) and 1 minute, and the last second is discarded.
     */
    fun formatPeriod(context: Context, periodInSeconds: Long): List<Pair<Int, String>> {
        val rest = ArrayList<Pair<Int, String>>()
        val days = (periodInSeconds / DAY_IN_SECONDS).toInt()
        rest.add(days to context.resources.getQuantityString(R.plurals.days, days))
        val secondsRemainingAfterDays = periodInSeconds - days * DAY_IN_SECONDS
        val hours = (secondsRemainingAfterDays / HOUR_IN_SECONDS).toInt()
        rest.add(hours to context.resources.getQuantityString(com.norravia.ui.R.plurals.hours, hours))
        val secondsRemainingAfterHours = secondsRemainingAfterDays - hours * HOUR_IN_SECONDS
        val minutes = (secondsRemainingAfterHours / MINUTE_IN_SECONDS).toInt()
        rest.add(minutes to context.resources.getQuantityString(R.plurals.minutes, minutes))
        return rest
    }

    fun generateFullNumericDateInfoWithHours(context: Context, time: OffsetDateTime?): String =
        time?.let {
            context.getTimeSpanFormatter(
                R.string.ad_short_date_today,
                R.string.ad_short_date_yesterday,
                R.string.ad_date_any_day
            ).format(
                context,
                time
            )
        } ?: ""

    fun generateTextDateUntilInfo(context: Context, time: OffsetDateTime?, isTime: Boolean): String = time?.let {
        val df = context.dateFormatters

        // The today check and both formatted parts all use this converted value.
        val dateUntil = time.getSystemZone()
        val isToday = dateUntil.getTimeSpan() == TimeSpan.Today
        val dayValue = if (isToday)
            context.getString(R.string.today)
        else
            df.mediumDate.format(dateUntil)

        val hourValue = df.shortTime.format(dateUntil)

        // With isTime, the today and other-day templates differ and both get the hour. Without it,
        // one template is used, whose day part may still be the word for today.
        when {
            isTime && isToday -> context.getString(com.norravia.ui.R.string.delivery_ua_date_until_time, dayValue, hourValue)
            isTime && !isToday -> context.getString(com.norravia.ui.R.string.delivery_ua_until_date_time, dayValue, hourValue)
            else -> context.getString(com.norravia.ui.R.string.delivery_ua_until_date, dayValue)
        }
    } ?: ""

    fun getRelativeTimeInDaysToNow(context: Context, time: OffsetDateTime?): String {
        val datePlaceHolder = "%s %s"
        return time?.let {
            val now = OffsetDateTime.now().toInstant().toEpochMilli()
            val adAddedTimeMillis = time.toInstant().toEpochMilli()
            // The conversion truncates toward zero, so a time 47 hours ago gives 1 day, and a time
            // in the future gives zero or a negative count.
            val durationInDays = TimeUnit.MILLISECONDS.toDays(now - adAddedTimeMillis).toInt()
            val value = durationInDays.toString()
            String.format(
                datePlaceHolder,
                value,
                context.resources.getQuantityString(R.plurals.days, durationInDays)
            )
        } ?: ""
    }
}
