/*
 * Parcelable profile extras that can be passed through Android bundles; a null banner means none
 * was supplied.
 */
package com.norravia.common.models.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ExtendedProfile(
    val discountBanner: DiscountBanner?,
): Parcelable {

    /**
     * A missing value defaults to zero or null.
     */
    @Parcelize
    data class DiscountBanner(
        val value: Int = 0,
        val message: String? = null,
        val expireTime: Long = 0L,
    ): Parcelable
}
