/*
 * Flags for which ways of contact an ad offers; each defaults to false, so a key missing from the
 * JSON means unavailable.
 */
package com.norravia.common.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AdContact(
    val isPhone: Boolean = false,
    val isChat: Boolean = false,
    val isCourier: Boolean = false,
) : Parcelable
