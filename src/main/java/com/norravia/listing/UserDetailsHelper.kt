/*
 * Builds the user-facing text about a user: a "since" sentence with its month and year in bold,
 * and a presence line that picks between online, last seen today, yesterday, over a month ago
 * (short form only) or on a full date. The private Date extensions do calendar arithmetic and
 * same-day checks in the default time zone through Calendar.getInstance(). Both public functions
 * are static so Java callers can use them without the object instance.
 */
package com.norravia.listing

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import com.norravia.ui.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object UserDetailsHelper {

    /**
     * Works on a fresh Calendar copy, so the receiver Date is left unchanged; Calendar.add carries
     * into larger fields, e.g. March 1 plus -1 DATE gives the last day of February.
     */
    private fun Date.add(calendarField: Int, amount: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(calendarField, amount)
        return calendar.time
    }

    private fun Date.addDays(amount: Int): Date {
        return add(Calendar.DATE, amount)
    }

    /**
     * Calendar clamps the day to the target month's length, e.g. March 31 minus one month gives
     * February 28 (or 29 in a leap year).
     */
    private fun Date.addMonths(amount: Int): Date {
        return add(Calendar.MONTH, amount)
    }

    @JvmStatic
    fun generateSeniority(context: Context, locale: Locale, created: Date): SpannedString {
        // Full month name and four-digit year in the given locale, e.g. "March 2021" for English.
        val formattedDate = SimpleDateFormat("MMMM yyyy", locale).format(created)

        // Wrapping the builder in SpannedString yields a copy that keeps the text and the bold
        // span but cannot be edited further.
        return SpannedString(SpannableStringBuilder().apply {
            val wholeString = context.getString(R.string.user_on_olx_since, formattedDate)
            append(wholeString)
            // Bold only the formatted date inside the sentence
            val boldFrom = wholeString.indexOf(formattedDate)
            val boldTo = boldFrom + formattedDate.length
            setSpan(StyleSpan(Typeface.BOLD), boldFrom, boldTo, 0)
        })
    }


    /**
     * Compares calendar days rather than 24-hour spans: 23:59 and 00:01 of the next day differ
     * although only two minutes apart.
     */
    private fun Date.isSameDay(date: Date): Boolean {
        val calendar1 = Calendar.getInstance().apply {
            time = this@isSameDay
        }
        val calendar2 = Calendar.getInstance().apply {
            time = date
        }
        return calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA) &&
                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * JvmOverloads adds a Java overload without shortVersion, which then stays false.
     */
    @JvmOverloads
    @JvmStatic
    fun generateOnlineStatus(
        context: Context,
        locale: Locale,
        isOnline: Boolean,
        lastSeen: Date,
        shortVersion: Boolean = false
    ): String {
        // Online wins regardless of lastSeen.
        return when {
            isOnline -> {
                context.getString(R.string.user_is_online)
            }

            else -> {
                val today = Date()
                when {
                    lastSeen.isSameDay(today) -> {
                        context.getString(
                            R.string.user_last_seen_today,
                            DateFormat.getTimeInstance(DateFormat.SHORT, locale)
                                .format(lastSeen)
                        )
                    }

                    // Yesterday means the previous calendar day, so 23:50 yesterday lands here
                    // while 00:30 today took the branch above.
                    lastSeen.isSameDay(today.addDays(-1)) -> {
                        context.getString(
                            R.string.user_last_seen_yesterday,
                            DateFormat.getTimeInstance(DateFormat.SHORT, locale)
                                .format(lastSeen)
                        )
                    }

                    // Reached only after the today and yesterday checks; lastSeen must be strictly
                    // before the same clock time one month back, and without shortVersion such
                    // dates fall through to the full date below.
                    shortVersion && lastSeen.before(today.addMonths(-1)) -> {
                        context.getString(
                            R.string.user_last_seen_month_ago,
                        )
                    }

                    else -> {
                        context.getString(
                            R.string.user_last_seen,
                            DateFormat.getDateInstance(DateFormat.LONG, locale)
                                .format(lastSeen)
                        )
                    }
                }
            }
        }
    }
}
