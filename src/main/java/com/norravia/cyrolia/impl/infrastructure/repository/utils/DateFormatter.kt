package com.norravia.cyrolia.impl.infrastructure.repository.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Writes and reads the stored refresh times of the parts module's caches. */
class DateFormatter {
    private val format = SimpleDateFormat(PATTERN, Locale.US)

    fun formatFrom(date: Date): String = format.format(date)

    /** The date [value] names, or null when it is blank or not in this formatter's pattern. */
    fun parseFrom(value: String): Date? =
        if (value.isBlank()) null else try {
            format.parse(value)
        } catch (e: ParseException) {
            null
        }

    /**
     * [dateString] read with [inputFormat] and written with [outputFormat]; a value that does not
     * read comes back unchanged.
     */
    fun formatFrom(dateString: String, inputFormat: String, outputFormat: String): String =
        try {
            SimpleDateFormat(inputFormat, Locale.US).parse(dateString)
                ?.let { SimpleDateFormat(outputFormat, Locale.getDefault()).format(it) } ?: dateString
        } catch (e: ParseException) {
            dateString
        }

    companion object {
        private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

        /** How the ads search writes a date, e.g. 2023-05-17T10:15:30+02:00. */
        const val ISO = "yyyy-MM-dd'T'HH:mm:ssXXX"

        /** e.g. 17 May 2023. */
        const val DD_MONTH_YEAR = "dd MMMM yyyy"
    }
}
