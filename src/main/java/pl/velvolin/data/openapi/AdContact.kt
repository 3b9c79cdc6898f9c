package pl.velvolin.data.openapi

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Data class representing information about ways of contact available for an AD.
 */
@Parcelize
data class AdContact(
    val isPhone: Boolean = false,
    val isChat: Boolean = false,
    val isCourier: Boolean = false
) : Parcelable
