package com.norravia.datetime

import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.temporal.ChronoField
import java.util.Locale

/**
 * The class offers various date formatters dependable on business logic.
 */
class DateFormatters(
    private val locale: Locale = Locale.getDefault(Locale.Category.FORMAT)
) {

    /**
     * @return short formatter
     * Example: 19:00 (HH:mm)
     */
    val shortTime: DateTimeFormatter by lazy {
        // Every formatter uses the locale passed in, which defaults to the FORMAT category at
        // construction time.
        DateTimeFormatter.ofPattern(PATTERN_SHORT_TIME, locale)
    }

    /**
     * @return short formatter
     * Example: 18 вер. (d MMM)
     */
    val shortDate: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(PATTERN_SHORT_DATE, locale)
    }

    /**
     * @return medium formatter
     * Example: 18 вересня (dd MMMM)
     */
    val mediumDate: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(PATTERN_MEDIUM_DATE, locale)
    }

    /**
     * @return long formatter
     * Example: 18 вересня 2021 (d MMMM yyyy)
     */
    val longDate: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(PATTERN_LONG_DATE, locale)
    }

    /**
     * @return full weekday and date formatter
     * Example: пятница, 26 августа
     */
    val localizedFullWeekdayDate: DateTimeFormatter by lazy {
        // Lazy, so the locale branch is chosen once on first access and kept for this instance.
        getLongWeekdayDateFormatter()
    }

    /**
     * The weekday with the date, e.g. "piątku, 26 sierpnia" in Polish: the same formatter as
     * [localizedFullWeekdayDate].
     */
    val longWeekdayDate: DateTimeFormatter
        get() = localizedFullWeekdayDate

    // Polish uses custom weekday names followed by day and month; other locales use the full localized date
    private fun getLongWeekdayDateFormatter(): DateTimeFormatter {
        // Only the language is compared, so any Polish region takes this branch.
        return if (locale.language == "pl") {
            // The map keys follow ISO numbering, 1 for Monday to 7 for Sunday; the names are
            // genitive forms, not the default nominative weekday names.
            DateTimeFormatterBuilder()
                .appendText(
                    ChronoField.DAY_OF_WEEK,
                    mapOf(
                        1L to "poniedziałku", 2L to "wtorku", 3L to "środy",
                        4L to "czwartku", 5L to "piątku", 6L to "soboty", 7L to "niedzieli"
                    )
                )
                .appendPattern(", d MMMM").toFormatter(locale).withLocale(locale)
        } else {
            // FULL style includes the year and is laid out by the locale, so the example in the
            // property comment holds only for the branch above.
            DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(locale)
        }
    }

    /**
     * @return full date and time formatter
     * Example: 29.04.2021, 11:22 (dd.MM.yyyy, HH:mm)
     */
    val fullDateTime: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(PATTERN_FULL_DATE_TIME, locale)
    }

    /**
     * @return numeric date formatter
     * Example: 24.09 (dd.MM)
     */
    val numericDate: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(PATTERN_NUMERIC_DATE, locale)
    }

    /**
     * @return numeric date formatter
     * Example: 24.09.2021 (dd.MM.yyyy)
     */
    val fullNumericDate: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(PATTERN_FULL_NUMERIC_DATE, locale)
    }

    /**
     * @return date formatter with month name and year
     * Example: серпень 2021 (MMMM yyyy)
     */
    val monthYear: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(PATTERN_MONTH_YEAR, locale)
    }
}
