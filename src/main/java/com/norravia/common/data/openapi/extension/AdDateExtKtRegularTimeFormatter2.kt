package com.norravia.common.data.openapi.extension

import com.norravia.datetime.TimeSpanFormatter
import com.norravia.ui.R

/**
 * Formatter for short ad dates, created on first use.
 */
internal val regularTimeFormatter by lazy {
    // Uses the short-date string resources for today and yesterday, and the any-day resource for
    // every other day.
    TimeSpanFormatter(
        todayResId = R.string.ad_short_date_today,
        yesterdayResId = R.string.ad_short_date_yesterday,
        otherDayResId = R.string.ad_date_any_day
    )
}
