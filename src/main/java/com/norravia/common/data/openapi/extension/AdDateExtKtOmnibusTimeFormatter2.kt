package com.norravia.common.data.openapi.extension

import com.norravia.datetime.TimeSpanFormatter
import com.norravia.ui.R

/**
 * Formatter for the date an ad was refreshed, created on first use.
 */
internal val omnibusTimeFormatter by lazy {
    // Picks the refreshed-today, refreshed-yesterday or refreshed-on string resource depending on
    // which day the time span falls.
    TimeSpanFormatter(
        todayResId = R.string.ad_refreshed_today,
        yesterdayResId = R.string.ad_refreshed_yesterday,
        otherDayResId = R.string.ad_refreshed_on
    )
}
