/*
 * Converts between yyyy-MM-dd strings, epoch milliseconds and display text, using the injected
 * locale for SimpleDateFormat. Parsing to LocalDateTime is shared by the millisecond and day-count
 * methods, which both attach the current time of day to the parsed date. Empty strings and null
 * millis pass through as empty text or zero instead of being parsed.
 */
package com.syletia.services.impl.utils

import com.norravia.datetime.isSameDay
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Used both as a SimpleDateFormat and a DateTimeFormatter pattern, so it must stay valid for both.
 */
private const val BACKEND_DATE_FORMAT = "yyyy-MM-dd"
private const val SUMMARY_DATE_FORMAT = "dd MMM, yyyy"

@Singleton
class DateUtilsServices @Inject constructor(
    private val locale: Locale
){
    fun formatDateForSummary(date: String): String {
        return if(date.isNotEmpty()){
            // Re-renders yyyy-MM-dd text as two-digit day, short month name and year; the month
            // name follows the injected locale.
            SimpleDateFormat(BACKEND_DATE_FORMAT, locale).parse(date)?.let { initialDate ->
                SimpleDateFormat(SUMMARY_DATE_FORMAT, locale).format(initialDate)
            } ?: date
        } else date
    }

    fun getCurrentDatePlusOneYearFormatted(): String {
        return getDateStringFromMillis(OffsetDateTime.now().plusYears(1).toInstant().toEpochMilli())
    }

    fun getDateStringFromMillis(date: Long?): String {
        // A null input gives an empty string, matching the empty-string checks in the other
        // methods.
        return date?.let { milliSeconds: Long ->
            SimpleDateFormat(BACKEND_DATE_FORMAT, locale).format(Date(milliSeconds))
        } ?: ""
    }

    private fun getLocalDateTimeFromString(date: String): LocalDateTime {
        val localDate = LocalDate.parse(date, DateTimeFormatter.ofPattern(BACKEND_DATE_FORMAT))
        // Attaching the same current time to every parsed date keeps day differences whole.
        return LocalDateTime.of(localDate, LocalDateTime.now().toLocalTime())
    }

    fun getMillisFromFormattedString(date: String): Long {
        // The local date plus the current time is read as if it were UTC.
        return getLocalDateTimeFromString(date).toInstant(ZoneOffset.UTC).toEpochMilli()
    }

    fun getNumberOfDaysBetweenDates(startDate: String, endDate: String): Int {
        // Example: equal start and end dates give 0 days between, plus 1 is 1; consecutive dates
        // give 2. Either string empty gives 0.
        return if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
            // Adding 1 because ChronoUnit.DAYS.between returns the 0 index of range.
            ChronoUnit.DAYS.between(
                getLocalDateTimeFromString(startDate),
                getLocalDateTimeFromString(endDate)
            ).plus(1).toInt()
        } else {
            0
        }
    }
    /**
     * To Compare both the dates (checking for same Day, Month & year) Ignoring the
     * time of the dates.
     *
     * @param dateToValidate date to be validate
     * @param disableDate    date to validate with
     * @return true if both are Equal or false otherwise
     */
    fun isEqualDate(dateToValidate: Long, disableDate: Long): Boolean {
        // Uses the system default zone, so the day boundary follows the device's time zone.
        val zoneId = OffsetDateTime.now().toZonedDateTime().zone

        val dateToValidateOffset = OffsetDateTime.ofInstant(Instant.ofEpochMilli(dateToValidate), zoneId)
        val disableDateOffset = OffsetDateTime.ofInstant(Instant.ofEpochMilli(disableDate), zoneId)

        return dateToValidateOffset.isSameDay(disableDateOffset)
    }

    fun getCurrentDateFormatted(): String {
        return getDateStringFromMillis(getCurrentDateInMillis())
    }

    fun getCurrentDateInMillis(): Long {
        return OffsetDateTime.now().toInstant().toEpochMilli()
    }

    fun getCurrentDatePlusYears(yearNumber: Long): Int {
        // Only the calendar year is returned, for example the current year when yearNumber is 0.
        return OffsetDateTime.now().plusYears(yearNumber).year
    }
}
