/*
 * Calls DateTimeHelper's formatters directly, with a fixed day as today and Locale.US for the
 * names.
 */
package com.norravia.delivery.sectionflow.pickupdetails

import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pickup slots' labels: a date is today, tomorrow or its weekday; a time range needs both ends. */
@RunWith(RobolectricTestRunner::class)
class DateTimeHelperTest {

    private val today = LocalDate.of(2030, 2, 1)

    /**
     * An OffsetDateTime at the given whole hour of a day, in the JVM's default zone.
     */
    private fun at(day: LocalDate, hour: Int) = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toOffsetDateTime()

    @Test
    fun `dates are labelled today, tomorrow or by weekday, and time ranges need both ends`() {
        assertEquals("Today, 1 February 2030", DateTimeHelper.formatDate(Locale.US, at(today, 10), today))
        // SHORT_DATE_PATTERN leaves the year out of the label.
        assertEquals("Tomorrow, 2 February", DateTimeHelper.formatDate(Locale.US, at(today.plusDays(1), 10), today, DateTimeHelper.SHORT_DATE_PATTERN))
        assertEquals("Monday, 4 February 2030", DateTimeHelper.formatDate(Locale.US, at(today.plusDays(3), 10), today))
        // A missing date gives an empty label.
        assertEquals("", DateTimeHelper.formatDate(Locale.US, null, today))
        assertEquals("14:00 - 16:00", DateTimeHelper.formatTimeRange(at(today, 14), at(today, 16)))
        // A range without an end gives an empty label rather than half a range.
        assertEquals("", DateTimeHelper.formatTimeRange(at(today, 14), null))
    }
}
