package com.norravia.myads.impl

import androidx.annotation.StringRes
import com.norravia.ui.R

/**
 * The status of one of the user's ads as My Ads shows it (Finished ads are ARCHIVE), with the [label] of its card's
 * info box (-1: none).
 */
enum class MyAdStatus(@StringRes val label: Int) {
    ACTIVE(-1),
    WAITING(R.string.my_ads_status_waiting),
    UNPAID(R.string.my_ads_status_unpaid),
    ARCHIVE(R.string.my_ads_status_archive),
    MODERATED(R.string.my_ads_status_moderated),
    UNKNOWN(-1),
}
