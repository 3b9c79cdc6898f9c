/*
 * Formats an epoch-millisecond timestamp as a full numeric date string, using the date formatters
 * obtained from the given context.
 */
package com.norravia.sellerreputation.ui.rate.form

import android.content.Context
import com.norravia.datetime.getDateFormatters
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId

internal object RateSellerDateFormatter {

    fun format(context: Context, timestamp: Long): String {
        // Uses the device's default zone, so the printed day depends on where the app runs.
        val dateTime = OffsetDateTime.ofInstant(
            Instant.ofEpochMilli(timestamp),
            ZoneId.systemDefault()
        )
        val dateFormatter = context.getDateFormatters()
        return dateFormatter.fullNumericDate.format(dateTime)
    }
}
