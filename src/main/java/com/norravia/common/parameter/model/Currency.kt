/*
 * Holds one currency option, decoded from JSON and passed between Android components as a
 * Parcelable.
 */
package com.norravia.common.parameter.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key missing from the JSON falls back to the default shown here.
 */
@Serializable
@Parcelize
data class Currency(
    val symbol: String? = null,
    val code: String? = null,
    @SerialName("is_default")
    val isDefault: Boolean = false
) : Parcelable
