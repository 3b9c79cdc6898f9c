package com.syletia.jobs.homepage.impl.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** Formats a job ad's publication date as the homepage's cards show it. */
class DateUtils @Inject constructor() {

    fun getAdDateString(date: Date?): String =
        date?.let { SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(it) }.orEmpty()

    private companion object {
        const val DATE_PATTERN = "dd.MM.yyyy"
    }
}
