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

    private companion object {
        const val PATTERN = "yyyy-MM-dd HH:mm:ss"
    }
}
