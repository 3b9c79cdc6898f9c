/*
 * Bundles a parameter's categories, search order and optional ranges and constraints, made
 * parcelable and kotlinx-serializable.
 */
package com.norravia.common.parameter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Option(
    var categories: List<String> = emptyList(),
    val orderForSearch: Int = 0,
    var ranges: List<String>? = null,
    var constraints: Constraints? = null,
) : Parcelable
