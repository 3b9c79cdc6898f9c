/*
 * Holds one distance option, decoded from JSON and passed between Android components as a
 * Parcelable.
 */
package com.norravia.common.parameter.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing value decodes as 0 and a missing is_default as false.
 */
@Serializable
@Parcelize
data class Distance(
    val value: Int = 0,
    @SerialName("is_default")
    val isDefault: Boolean = false
) : Parcelable
