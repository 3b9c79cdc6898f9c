package com.norravia.myads.impl.statistics

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** A chart day's label, day and month ("10.12"). */
internal class StatisticsDateFormatter @Inject constructor() {

    fun format(date: Date): String? = SimpleDateFormat("dd.MM", Locale.getDefault()).format(date)
}

/** The local midnight of the day holding this time (millis). */
internal fun Long.setTimeToMidnight(): Long = Calendar.getInstance().apply {
    timeInMillis = this@setTimeToMidnight
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis
