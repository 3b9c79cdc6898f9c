/*
 * Lists the kinds of ad lists, each with a string value, a display label and a tracking label.
 * Archive and Waiting are tracked under names that differ from their values.
 */
package pl.norravia.data.myads.model

import androidx.annotation.StringRes
import pl.tablica.R

enum class MyAdListType(val value: String, @StringRes val label: Int, val trackingLabel: String) {
    Moderated("moderated", R.string.myolx_moderated, "moderated"),
    Active("active", R.string.myolx_active, "active"),
    Archive("archive", R.string.myolx_inactive, "ended"),
    Waiting("waiting", R.string.myolx_waiting, "pending");

    companion object {
        /**
         * The match is exact and case-sensitive, so a null or unmatched string gives null.
         */
        fun fromValue(value: String?) = when (value) {
            Moderated.value -> Moderated
            Active.value -> Active
            Archive.value -> Archive
            Waiting.value -> Waiting
            else -> null
        }
    }
}
