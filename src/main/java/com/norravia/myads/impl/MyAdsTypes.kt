/*
 * Extension helpers for the ad-management screens: they resolve an action's label string, map a
 * list type to a tracking value, and test whether an action toggles reposting.
 */
package com.norravia.myads.impl

import android.content.Context
import com.norravia.ui.R

fun ActionType.getLabel(context: Context, extra: String? = null): String {
    val labelResId = when (this) {
        // REFRESH with extra uses the refresh_for string with the extra passed as its format
        // argument; a null extra selects the plain refresh string.
        ActionType.REFRESH -> if (extra == null) R.string.refresh else R.string.refresh_for
        else -> label
    }
    return context.getString(labelResId, extra)
}

fun MyAdListType.getPointPageTracker(): String {
    return when (this) {
        MyAdListType.Moderated -> MyAdListType.Moderated.value
        MyAdListType.Active -> MyAdListType.Active.value
        // Archive reports the same tracker value as Finished.
        MyAdListType.Archive -> MyAdListType.Finished.value
        MyAdListType.Finished -> MyAdListType.Finished.value
        MyAdListType.Waiting -> MyAdListType.Waiting.value
        MyAdListType.Unpaid -> MyAdListType.Unpaid.value
    }
}

fun ActionType.isReposting(): Boolean {
    return this == ActionType.REPOSTING_ENABLE || this == ActionType.REPOSTING_DISABLE
}
