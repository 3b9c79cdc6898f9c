package com.syletia.jobs.applyform.impl.applyquestions.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Class helper for formatting date
 */
class DateFormatter @Inject constructor(private val locale: Locale) {

    /**
     * Format milliseconds date to text date (DATE_FORMAT).
     */
    fun formatMillisecondsToText(milliseconds: Long): String {
        // A new SimpleDateFormat is built on every call because that class keeps internal state
        // between uses and sharing one instance across threads can mix results.
        val dateFormat = SimpleDateFormat(DATE_FORMAT, locale)
        return dateFormat.format(Date(milliseconds))
    }

    companion object {
        /**
         * For example, 11 January 2022 is formatted as "11.01.2022"; the date is shown in the
         * device's default time zone.
         */
        const val DATE_FORMAT = "dd.MM.yyyy"
    }
}
