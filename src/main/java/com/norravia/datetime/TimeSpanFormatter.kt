package com.norravia.datetime

import android.content.Context
import androidx.annotation.StringRes
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Says when something happened relative to today: "today at 19:00", "yesterday at 19:00", or the
 * date on any other day; each wording comes from its string resource, with the time (or the date)
 * as its one argument. A null date gives an empty text.
 */
class TimeSpanFormatter(
    @StringRes private val todayResId: Int,
    @StringRes private val yesterdayResId: Int,
    @StringRes private val otherDayResId: Int,
    private val zone: ZoneId = ZoneId.systemDefault(),
    private val today: () -> LocalDate = { LocalDate.now(zone) },
) {

    fun format(context: Context, dateTime: OffsetDateTime?): String {
        dateTime ?: return ""
        val locale = context.resources.configuration.locales[0]
        val time = DateTimeFormatter.ofPattern("HH:mm", locale)
        val local = dateTime.atZoneSameInstant(zone)
        val day = local.toLocalDate()
        val now = today()
        return when (day) {
            now -> context.getString(todayResId, time.format(local))
            now.minusDays(1) -> context.getString(yesterdayResId, time.format(local))
            else -> context.getString(
                otherDayResId,
                DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(locale).format(local)
            )
        }
    }
}

/** A [TimeSpanFormatter] with the three wordings given. */
fun Context.getTimeSpanFormatter(
    @StringRes todayResId: Int,
    @StringRes yesterdayResId: Int,
    @StringRes otherDayResId: Int,
): TimeSpanFormatter = TimeSpanFormatter(todayResId, yesterdayResId, otherDayResId)
