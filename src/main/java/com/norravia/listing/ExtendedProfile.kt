/*
 * Parcelable profile data holding an optional discount banner whose fields default to zero or
 * null.
 */
package com.norravia.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ExtendedProfile(
    val discountBanner: DiscountBanner?
) : Parcelable {

    @Parcelize
    data class DiscountBanner(
        val value: Int = 0,
        val message: String? = null,
        val expireTime: Long = 0L
    ) : Parcelable
}
