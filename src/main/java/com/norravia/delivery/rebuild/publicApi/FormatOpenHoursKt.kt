@file:JvmName("FormatOpenHoursKt")

package com.norravia.delivery.rebuild.publicApi

import android.content.Context
import com.norravia.delivery.rebuild.geolocation.FormatDaysOfWeekImpl
import com.norravia.delivery.rebuild.geolocation.FormatDaysOfWeekShortImpl
import com.norravia.delivery.rebuild.geolocation.FormatOpenHoursImpl

/**
 * Use it to create instance of [FormatOpenHours] interface
 */
fun FormatOpenHours(context: Context): FormatOpenHours =
    FormatOpenHoursImpl(
        context = context,
        formatDaysOfWeek = FormatDaysOfWeekImpl(context)
    )

/**
 * Use it to create instance of [FormatOpenHoursShort] interface
 */
fun FormatOpenHoursShort(context: Context): FormatOpenHoursShort =
    FormatOpenHoursImpl(
        context = context,
        formatDaysOfWeek = FormatDaysOfWeekShortImpl(context)
    )
