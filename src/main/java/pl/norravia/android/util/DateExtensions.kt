package pl.norravia.android.util

import java.util.Calendar
import java.util.Date

/** This date moved by [days] calendar days (back for a negative count), at the same time of day. */
fun Date.addDays(days: Int): Date = Calendar.getInstance().apply {
    time = this@addDays
    add(Calendar.DAY_OF_YEAR, days)
}.time
