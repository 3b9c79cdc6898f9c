package pl.norravia.android.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * Reads an ISO 8601 date-time as the APIs send it: with an offset ("2023-02-21T11:30:34Z",
 * "2023-02-21T12:30:34+01:00"), or without one (read in the device's zone), or a date alone
 * (its midnight). Throws DateTimeParseException on anything else.
 */
fun iso8601toDate(value: String): Date {
    val instant = try {
        OffsetDateTime.parse(value).toInstant()
    } catch (e: DateTimeParseException) {
        try {
            LocalDateTime.parse(value).atZone(ZoneId.systemDefault()).toInstant()
        } catch (e: DateTimeParseException) {
            LocalDate.parse(value).atStartOfDay(ZoneId.systemDefault()).toInstant()
        }
    }
    return Date.from(instant)
}

@JvmName("stringIso8601toDate")
fun String.iso8601toDate(): Date = iso8601toDate(this)
