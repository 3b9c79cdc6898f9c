/*
 * Carries one constraint type, encoded by kotlinx through the lowercase-name serializer, and can
 * also be parcelled or serialized by Java.
 */
package com.norravia.common.parameter

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Constraints(
    @Serializable(with = ConstraintTypeSerializer::class)
    val type: ConstraintsType,
) : Parcelable, java.io.Serializable {

    companion object {
        private const val serialVersionUID: Long = -5394765535567629849L
    }
}
