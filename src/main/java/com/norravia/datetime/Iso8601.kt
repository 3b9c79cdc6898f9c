package com.norravia.datetime

import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date

/**
 * The date as an ISO 8601 instant in UTC, to the second, such as "2023-02-21T11:30:34Z".
 */
fun Date.getUtcIso8601String(): String =
    DateTimeFormatter.ISO_INSTANT.format(toInstant().truncatedTo(ChronoUnit.SECONDS))
