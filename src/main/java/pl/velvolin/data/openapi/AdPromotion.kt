package pl.velvolin.data.openapi

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Data class representing information about add promotion options available for an AD.
 */
@Parcelize
data class AdPromotion(
    val isTopAd: Boolean,
    val options: ArrayList<String>?,
    val isBusinessAdPage: Boolean
) : Parcelable
