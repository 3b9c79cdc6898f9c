package com.syletia.jobs.employerprofile.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Formats the REST API's dates (ISO 8601, e.g. "2023-09-26T05:06:00Z" or with an offset) in the
 * pattern asked for; null when the date cannot be read.
 */
class DateFormatter @Inject constructor() {

    fun format(date: String, pattern: String): String? = parse(date)?.let {
        SimpleDateFormat(pattern, Locale.getDefault()).format(it)
    }

    private fun parse(date: String): Date? = INPUT_PATTERNS.firstNotNullOfOrNull { pattern ->
        runCatching {
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
        }.getOrNull()
    }

    private companion object {
        val INPUT_PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd")
    }
}
