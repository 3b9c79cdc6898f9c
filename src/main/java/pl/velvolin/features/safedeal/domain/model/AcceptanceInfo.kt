/*
 * Pairs a status, which selects drawable and string resources, with a rejected count and a total
 * count. The model can be parceled between Android components and serialized, with the status
 * going through its own serializer.
 */
package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import pl.norravia.cee.R

@Parcelize
@Serializable
data class AcceptanceInfo(
    @Serializable(with = AcceptanceInfoStatusSerializer::class)
    val status: Status,
    val rejectedCount: Int,
    val totalCount: Int
) : Parcelable {

    enum class Status(
        @DrawableRes val icon: Int?,
        @DrawableRes val smallIcon: Int?,
        @StringRes val title: Int?
    ) {
        /**
         * NOT_READY shows icons but has no title, so title is null here.
         */
        NOT_READY(R.drawable.ic_rate_not_ready, R.drawable.ic_rate_not_ready_small, null),
        BAD(R.drawable.ic_rate_bad, R.drawable.ic_rate_bad_small, com.norravia.ui.R.string.delivery_ua_accept_rate_status_bad_title),
        AVERAGE(R.drawable.ic_rate_average, R.drawable.ic_rate_average_small, com.norravia.ui.R.string.delivery_ua_accept_rate_status_average_title),
        GOOD(R.drawable.ic_rate_good, R.drawable.ic_rate_good_small, com.norravia.ui.R.string.delivery_ua_accept_rate_status_good_title),
        /**
         * UNKNOWN carries no resources at all, so callers must handle a null icon, smallIcon and
         * title.
         */
        UNKNOWN(null, null, null)
    }
}
