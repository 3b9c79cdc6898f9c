/*
 * Bundles an AddressLog with its pickup and drop-off Points as one Parcelable, serializable value.
 */
package com.norravia.delivery.pl.impl.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ReusableAddress(
    val address: AddressLog,
    val points: Points
) : Parcelable
