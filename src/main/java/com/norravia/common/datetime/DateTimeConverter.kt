package com.norravia.common.datetime

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Formats dates for the API's query parameters (the delivery overview's page timestamps).
 */
object DateTimeConverter {

    /** ISO-8601 with milliseconds and the zone offset, e.g. 2024-05-01T10:15:30.000+02:00. */
    val ISO_MILLIS_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")

    fun fromOffsetDateTime(dateTime: OffsetDateTime, formatter: DateTimeFormatter): String = formatter.format(dateTime)
}
