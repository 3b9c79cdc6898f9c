/*
 * Formats a date-time for display as a localized weekday date or a short time.
 */
package com.norravia.delivery.report.extensions

import com.norravia.datetime.DateFormatters
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

/**
 * The value is converted to the system time zone first, so the printed day may differ from the
 * value's own.
 */
internal fun ZonedDateTime.formatDate(locale: Locale): String =
    format(DateFormatters(locale).localizedFullWeekdayDate.withZone(ZoneId.systemDefault()))

internal fun ZonedDateTime.formatTime(locale: Locale): String =
    format(DateFormatters(locale).shortTime.withZone(ZoneId.systemDefault()))
