/*
 * Names the states an ad can be in and maps some of them to a label string resource.
 */
package pl.norravia.data.myads.model

import androidx.annotation.StringRes
import pl.tablica.R

enum class MyAdStatus {
    UNCONFIRMED,
    ACTIVE,
    MODERATED,
    BLOCKED,
    DISABLED,
    OUTDATED,
    NEW,
    REMOVED_BY_MODERATOR,
    REMOVED_BY_USER,
    LIMITED,
    UNPAID,
    ARCHIVE,
    WAITING,
    UNKNOWN;

    /**
     * NEW and BLOCKED share one label. Every status not listed, UNKNOWN included, returns -1, so
     * callers must check the value before resolving it.
     */
    @StringRes
    fun getLabelRes(): Int {
        return when (this) {
            NEW, BLOCKED -> R.string.my_ads_new
            MODERATED -> R.string.ad_details_ad_removed_by_moderator
            UNCONFIRMED -> R.string.my_ads_unconfirmed
            DISABLED -> R.string.my_ads_disabled
            LIMITED -> R.string.my_ads_limited
            else -> -1
        }
    }
}
