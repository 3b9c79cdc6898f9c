package com.syletia.jobs.shared.utils

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Shows the server's ISO-8601 times in the device's zone: "31.12.2022" or "31.12.2022, 14:05".
 * A value that is no such time is shown as it came.
 */
class DateUtils @Inject constructor() {
    fun formatDate(value: String): String = format(value, DATE)

    fun formatDateTime(value: String): String = format(value, DATE_TIME)

    private fun format(value: String, pattern: DateTimeFormatter): String = runCatching {
        OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault()).format(pattern)
    }.getOrDefault(value)

    private companion object {
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm")
    }
}
