/*
 * A @Parcelize pairing of an address string with its coordinates.
 */
package com.norravia.delivery.pointpicker.pub

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FocusAddressDTO(
    val address: String,
    val coordinates: CoordinatesDTO
) : Parcelable
