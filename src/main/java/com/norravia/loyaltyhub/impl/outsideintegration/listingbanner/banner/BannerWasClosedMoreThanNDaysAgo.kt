/*
 * Reports whether a closing time, stored under key as an ISO-8601 instant string, lies at least
 * the given number of whole days in the past.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner

import android.content.SharedPreferences
import java.time.Duration
import java.time.Instant

fun SharedPreferences.bannerWasClosedMoreThanNDaysAgo(key: String, days: Int): Boolean {
    val previousInstant = this
        .getString(key, null)
        ?.let(Instant::parse)

    val now = Instant.now()
    // A missing key yields true; toDays truncates, so 47 hours counts as 1 day.
    return if (previousInstant == null) {
        true
    } else {
        java.time.Duration
            .between(previousInstant, now)
            .toDays() >= days
    }
}
