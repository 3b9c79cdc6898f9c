/*
 * Ad promotion flags, parcelable between Android components and serializable with kotlinx; options
 * has no default, so callers must always pass it.
 */
package com.norravia.common.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AdPromotion(
    val isTopAd: Boolean = false,
    val options: ArrayList<String>?,
    val isBusinessAdPage: Boolean = false
) : Parcelable
