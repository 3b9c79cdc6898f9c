package com.norravia.myads.impl.owneractions

import com.norravia.myads.impl.ActionType
import com.norravia.myads.impl.MyAdListType

/**
 * A screen hosting the owner's actions that reacts when an action on the ad has finished.
 */
internal interface OnAdActionCallback {
    val onAdActionFinished: (ActionType, MyAdListType?) -> Unit
}

/**
 * Ads have positive ids; 0 (or less) means no ad.
 */
@JvmName("isValidAdId")
internal fun Int.isValid(): Boolean = this > 0

internal fun isValid(adId: Int): Boolean = adId.isValid()
