/*
 * Supplies locale-aware date and time formatters to a Compose subtree through a composition local,
 * falling back to ISO formats where no provider sets a value.
 */
package com.norravia.delivery.returns.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.norravia.datetime.getDateFormatters
import java.time.ZoneId

val LocalDateTimeFormatters: ProvidableCompositionLocal<DateTimeFormatters> =
    staticCompositionLocalOf {
        // Used when no ancestor provides a value, so composables get ISO output instead of
        // failing.
        DateTimeFormatters()
    }

@Composable
fun ProvideDateTimeFormatters(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // withZone lets these formatters print Instant values in the device's default time zone.
    val formatters = DateTimeFormatters(
        getDateFormatters(context).longWeekdayDate.withZone(ZoneId.systemDefault()),
        getDateFormatters(context).shortTime.withZone(ZoneId.systemDefault())
    )

    CompositionLocalProvider(
        LocalDateTimeFormatters provides formatters,
        content = content
    )
}
