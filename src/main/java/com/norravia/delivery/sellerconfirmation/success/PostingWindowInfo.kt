/*
 * Holds the seller's expected posting window as two offset timestamps and turns it into one short
 * line of text. The text is a day-and-month date, a localized connector phrase, then the time
 * range. The locale comes from the current Compose configuration, so the date follows the device
 * language.
 */
package com.norravia.delivery.sellerconfirmation.success

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.core.os.ConfigurationCompat
import com.norravia.delivery.sectionflow.pickupdetails.DateTimeHelper
import com.norravia.ui.R
import java.time.OffsetDateTime
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * The time window about when the seller is expected to have packed and sent the package.
 * */
@Parcelize
data class PostingWindowInfo(
    val timeStart: OffsetDateTime,
    val timeEnd: OffsetDateTime
) : Parcelable {
    /**
     * Must be composable because it reads LocalConfiguration and calls stringResource, and both
     * need an active composition.
     */
    @Composable
    internal fun asShortInfo(): String {
        // Takes the first locale in the configuration's list. If that yields null, the date falls
        // back to the JVM default locale.
        val locale = ConfigurationCompat.getLocales(LocalConfiguration.current)[0]

        // Only timeStart supplies the date, so a window that crosses midnight still shows just the
        // start day.
        val formattedDate = DateTimeHelper.formatDate(
            locale = locale ?: Locale.getDefault(),
            startTime = timeStart,
            pattern = "d MMMM",
        )

        val formattedTime = DateTimeHelper.formatTimeRange(
            startTime = timeStart,
            endTime = timeEnd,
        )

        return "$formattedDate ${stringResource(R.string.dlv_confirmation_at_interval)} $formattedTime"
    }
}
