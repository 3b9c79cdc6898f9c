/*
 * Checks the text the opening-hours formatters build from a day-to-hours map. Neighbouring days
 * with equal hours merge into one range, and a day with no periods is left out. Saturday's
 * OpeningHour(true) reads "All day", and the list runs from Monday whatever order the map has. A
 * true 24/7 flag replaces the whole text, and a null map gives an empty string.
 */
package com.norravia.delivery.rebuild.publicApi

import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.rebuild.publicApi.ServicePoint.DayOfWeek
import com.norravia.delivery.rebuild.publicApi.ServicePoint.OpeningHour
import com.norravia.delivery.rebuild.publicApi.ServicePoint.TimePeriod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The opening hours text that the rebuilt picker's list and details show (FormatOpenHours and its short form). */
@RunWith(RobolectricTestRunner::class)
class FormatOpenHoursTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Shared by Monday to Wednesday and by Friday, with its two periods joined by " / ".
     * Thursday's different hours sit between them, so Friday stays a line of its own instead of
     * joining the Monday range.
     */
    private val split = OpeningHour(false, timePeriods = listOf(TimePeriod("08:00", "12:00"), TimePeriod("13:00", "18:00")))

    // Given out of order: the text runs from Monday.
    private val hours = mapOf(
        DayOfWeek.FRIDAY to split,
        DayOfWeek.SATURDAY to OpeningHour(true),
        DayOfWeek.THURSDAY to OpeningHour(false, timePeriods = listOf(TimePeriod("10:00", "14:00"))),
        DayOfWeek.MONDAY to split,
        DayOfWeek.TUESDAY to split,
        DayOfWeek.WEDNESDAY to split,
        DayOfWeek.SUNDAY to OpeningHour(false, timePeriods = emptyList()),
    )

    @Test
    fun `adjacent days with the same hours form one range, closed days are left out and 24-7 wins`() {
        // Expected lines are Mon–Wed as one range, then Thursday, then Friday alone, then
        // Saturday. Sunday's empty period list produces no line.
        assertEquals(
            "Monday - Wednesday : 08:00 - 12:00 / 13:00 - 18:00\nThursday : 10:00 - 14:00\n" +
                "Friday : 08:00 - 12:00 / 13:00 - 18:00\nSaturday : All day",
            FormatOpenHours(context)(false, hours),
        )
        // The short form takes a null 24/7 flag, still lists the days, and cuts each day name to
        // three letters.
        assertEquals(
            "Mon - Wed : 08:00 - 12:00 / 13:00 - 18:00\nThu : 10:00 - 14:00\nFri : 08:00 - 12:00 / 13:00 - 18:00\nSat : All day",
            FormatOpenHoursShort(context)(null, hours),
        )
        // The flag wins even though the map has hours.
        assertEquals("Open 24/7", FormatOpenHours(context)(true, hours))
        // No map and no flag give "" rather than any heading.
        assertEquals("", FormatOpenHours(context)(false, null))
    }
}
