package com.norravia.myads.impl

import androidx.annotation.StringRes
import com.norravia.ui.R

/**
 * The tabs of My Ads' list; value is the name that arguments, deep links and tracking carry, label the list's title.
 */
enum class MyAdListType(val value: String, @StringRes val label: Int) {
    Active("active", R.string.myolx_active),
    Waiting("waiting", R.string.myolx_waiting),
    Unpaid("unpaid", R.string.myolx_unpaid),
    Archive("archive", R.string.myolx_inactive),
    Finished("finished", R.string.myolx_inactive),
    Moderated("moderated", R.string.myolx_moderated);

    /** The status that My Ads' gateway lists this tab's ads by (Finished and Archive both list finished ads). */
    fun map(): AdStatus = when (this) {
        Active -> AdStatus.Active
        Waiting -> AdStatus.Waiting
        Unpaid -> AdStatus.Unpaid
        Archive, Finished -> AdStatus.Finished
        Moderated -> AdStatus.Moderated
    }

    companion object {
        /**
         * The type whose value is [value] (case ignored); null for null or an unknown name.
         */
        fun fromString(value: String?): MyAdListType? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
