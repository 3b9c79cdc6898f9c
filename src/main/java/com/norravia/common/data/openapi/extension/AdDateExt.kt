package com.norravia.common.data.openapi.extension

import android.content.Context
import com.norravia.common.data.openapi.Ad
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Date

/**
 * The ad's date for lists and the ad page. An ad pushed up is shown with its push-up date as
 * refreshed; otherwise the date it was last refreshed, or made, is shown. With asSortDate the
 * date the list is sorted by (the last refresh) is shown as it is. Empty when the ad has no date.
 */
fun Ad.getFormattedDateString(context: Context, asSortDate: Boolean = false): String {
    val pushupTime = omnibusPushupTime
    if (!asSortDate && pushupTime != null) {
        return omnibusTimeFormatter.format(context, pushupTime.toOffsetDateTime())
    }
    val date = lastRefreshTime ?: createdTime ?: return ""
    return regularTimeFormatter.format(context, date.toOffsetDateTime())
}

private fun Date.toOffsetDateTime(): OffsetDateTime =
    OffsetDateTime.ofInstant(toInstant(), ZoneId.systemDefault())
