/*
 * Formats DAC7 deadlines as day-and-month text in the injected locale.
 */
package com.norravia.useraccounts.dac7.profile.presentation

import com.norravia.datetime.getSystemZone

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import javax.inject.Inject

class Dac7UiStateConverter @Inject constructor(
    private val locale: Locale
) {

    /**
     * Passes the time through getSystemZone, then formats it as "d MMMM", so 5 March gives "5
     * March" in English. A null at either step yields "".
     */
    fun formatDate(time: OffsetDateTime?): String {
        val formatter = DateTimeFormatter.ofPattern("d MMMM", locale)
        return time?.getSystemZone()?.format(formatter).orEmpty()
    }
}
