/*
 * Pairs a date formatter with a time formatter, defaulting to ISO local formats.
 */
package com.norravia.delivery.returns.ui

import java.time.format.DateTimeFormatter

data class DateTimeFormatters(
    val date: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE,
    val time: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_TIME,
)
