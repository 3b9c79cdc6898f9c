/*
 * Turns pickup times into display text. formatDate gives a localized relative-day label followed
 * by the date, and formatTimeRange gives a 24-hour start-end span. Both read the times through
 * getSystemZone before formatting. Each returns an empty string when a time it needs is null.
 */
package com.norravia.delivery.sectionflow.pickupdetails

import android.icu.text.RelativeDateTimeFormatter
import com.norravia.datetime.getSystemZone
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateTimeHelper {

    const val SHORT_DATE_PATTERN = "d MMMM"
    const val LONG_DATE_PATTERN = "d MMMM yyyy"

    /**
     * Chooses today, tomorrow or a weekday name by comparing the converted date with today and
     * today plus one. Past dates and dates further ahead both fall to the weekday branch. Passing
     * today lets callers fix the reference day; the default takes the current date at its own
     * offset.
     */
    fun formatDate(
        locale: Locale,
        startTime: OffsetDateTime?,
        today: LocalDate = OffsetDateTime.now().toLocalDate(),
        pattern: String = LONG_DATE_PATTERN
    ) : String {
        val relativeFormat = RelativeDateTimeFormatter.getInstance(locale)
        val tomorrow = today.plusDays(1)
        val selectedDateFormat = DateTimeFormatter.ofPattern(pattern, locale)

        val date = startTime?.getSystemZone()?.let { zonedDateTime ->
            val startDateText = zonedDateTime.format(selectedDateFormat)
            val date = zonedDateTime.toLocalDate()

            val dayOfWeek = when {
                date == today -> {
                    val thisText = relativeFormat.format(RelativeDateTimeFormatter.Direction.THIS, RelativeDateTimeFormatter.AbsoluteUnit.DAY)
                    "$thisText, $startDateText"
                }
                date == tomorrow -> {
                    val tomorrowText = relativeFormat.format(RelativeDateTimeFormatter.Direction.NEXT, RelativeDateTimeFormatter.AbsoluteUnit.DAY)
                    "$tomorrowText, $startDateText"
                }
                else -> {
                    // Weekday is read from the system-zone date, the same date used for today
                    // and tomorrow.
                    val dayOfWeek = date.dayOfWeek
                    val dayOfWeekText = format(dayOfWeek, relativeFormat)
                    "$dayOfWeekText, $startDateText"
                }
            }

            // ICU returns the relative words in the locale's casing, which can be lowercase. The
            // first letter of the whole label is therefore capitalized using the given locale.
            dayOfWeek.capitalize(locale)
        }

        return date.orEmpty()
    }

    /**
     * Maps each java.time weekday onto the matching ICU absolute unit. PLAIN direction yields the
     * bare weekday name, without this, next or last.
     */
    private fun format(dayOfWeek: DayOfWeek, relativeFormat: RelativeDateTimeFormatter): String =
        when (dayOfWeek) {
            DayOfWeek.MONDAY -> relativeFormat.format(
                RelativeDateTimeFormatter.Direction.PLAIN,
                RelativeDateTimeFormatter.AbsoluteUnit.MONDAY
            )
            DayOfWeek.TUESDAY -> relativeFormat.format(
                RelativeDateTimeFormatter.Direction.PLAIN,
                RelativeDateTimeFormatter.AbsoluteUnit.TUESDAY
            )
            DayOfWeek.WEDNESDAY -> relativeFormat.format(
                RelativeDateTimeFormatter.Direction.PLAIN,
                RelativeDateTimeFormatter.AbsoluteUnit.WEDNESDAY
            )
            DayOfWeek.THURSDAY -> relativeFormat.format(
                RelativeDateTimeFormatter.Direction.PLAIN,
                RelativeDateTimeFormatter.AbsoluteUnit.THURSDAY
            )
            DayOfWeek.FRIDAY -> relativeFormat.format(
                RelativeDateTimeFormatter.Direction.PLAIN,
                RelativeDateTimeFormatter.AbsoluteUnit.FRIDAY
            )
            DayOfWeek.SATURDAY -> relativeFormat.format(
                RelativeDateTimeFormatter.Direction.PLAIN,
                RelativeDateTimeFormatter.AbsoluteUnit.SATURDAY
            )
            DayOfWeek.SUNDAY -> relativeFormat.format(
                RelativeDateTimeFormatter.Direction.PLAIN,
                RelativeDateTimeFormatter.AbsoluteUnit.SUNDAY
            )
        }

    /**
     * Both bounds must be present, or the result is empty. The pattern is built without a locale,
     * so the formatter uses the default locale. Example: 09:00 and 11:30 give "09:00 - 11:30".
     */
    fun formatTimeRange(startTime : OffsetDateTime?, endTime: OffsetDateTime?) : String{
        val time24hrPattern = "HH:mm"
        val timeFormatter = DateTimeFormatter.ofPattern(time24hrPattern)
        return if(startTime != null && endTime != null){
            val start =  startTime.getSystemZone().format(timeFormatter)
            val end = endTime.getSystemZone().format(timeFormatter)
            "$start - $end"
        } else ""
    }
}
