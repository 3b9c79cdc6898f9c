package com.norravia.listing.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.norravia.datetime.DateFormatters
import com.norravia.datetime.TimeSpanFormatter
import java.time.OffsetDateTime

/**
 * Remembers a [DateFormatters] instance across recompositions.
 *
 * The formatters are created only once per composition.
 *
 * @return A remembered [DateFormatters] instance.
 */
@Composable
fun rememberDateFormatters(): DateFormatters {
    // No keys are given, so the same instance stays in use while this call site remains in the
    // composition.
    return remember { DateFormatters() }
}

/**
 * Remembers a [TimeSpanFormatter] instance across recompositions.
 *
 * A new formatter is created whenever one of the resource IDs changes.
 *
 * @param firstRes First string resource ID passed to the formatter.
 * @param secondRes Second string resource ID passed to the formatter.
 * @param thirdRes Third string resource ID passed to the formatter.
 * @return A remembered [TimeSpanFormatter] instance.
 */
@Composable
fun rememberTimeSpanFormatter(
    @StringRes firstRes: Int,
    @StringRes secondRes: Int,
    @StringRes thirdRes: Int
): TimeSpanFormatter {
    // All three IDs are keys, so changing any of them creates a new formatter.
    return remember(firstRes, secondRes, thirdRes) {
        TimeSpanFormatter(firstRes, secondRes, thirdRes)
    }
}

/**
 * Converts an [OffsetDateTime] object to a month-year string using a [DateFormatters] instance.
 *
 * The result is remembered for as long as the date-time does not change.
 *
 * @param formatters The [DateFormatters] instance to use for formatting. Defaults to a remembered instance.
 * @return A formatted month-year string.
 */
@Composable
fun OffsetDateTime.toMonthYearString(formatters: DateFormatters = rememberDateFormatters()): String {
    // Only the date-time is a key. If a different formatters instance is passed with the same
    // date, the earlier string is still returned.
    return remember(this) {
        formatters.monthYear.format(this)
    }
}

/**
 * Converts an [OffsetDateTime] to a relative time string
 * using a remembered [TimeSpanFormatter] instance.
 *
 * The result is remembered for as long as the date-time does not change.
 *
 * @param firstRes First string resource ID passed to the formatter.
 * @param secondRes Second string resource ID passed to the formatter.
 * @param thirdRes Third string resource ID passed to the formatter.
 * @return A formatted relative time string.
 */
@Composable
fun OffsetDateTime.toTimeSpanString(
    @StringRes firstRes: Int,
    @StringRes secondRes: Int,
    @StringRes thirdRes: Int
): String {
    // The formatter is rebuilt only when a resource ID changes.
    val formatter = rememberTimeSpanFormatter(firstRes, secondRes, thirdRes)
    val context = LocalContext.current
    // Keyed only on the date-time. The relative text is computed once and is not refreshed as time
    // passes. A new formatter or context alone does not trigger recomputation either, only a new
    // date-time value does.
    return remember(this) {
        formatter.format(context, this)
    }
}
