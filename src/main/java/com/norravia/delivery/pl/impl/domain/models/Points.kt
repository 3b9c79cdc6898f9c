package com.norravia.delivery.pl.impl.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Points(
    val pickupPoint: String? = null,
    val dropOffPoint: String? = null
) : Parcelable {

    /**
     * Computed on first access; with no ':' in the id the whole id is returned, and a null point
     * gives a null operator.
     */
    val pickupPointOperator: String? by lazy { pickupPoint.getOperator() }

    val dropOffPointOperator: String? by lazy { dropOffPoint.getOperator() }

    // The operator is the prefix of the point id up to the first ':'
    private fun String?.getOperator() = this?.substringBefore(":")
}
