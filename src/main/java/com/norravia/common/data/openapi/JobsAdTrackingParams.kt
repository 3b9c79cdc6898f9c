/*
 * Bundles optional ad-source and touch-point tracking strings with a category-changed flag into
 * one Parcelable value, with every field defaulting to null or false.
 */
package com.norravia.common.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JobsAdTrackingParams(
    val sourceAdId: String? = null,
    val sourceAdItems: String? = null,
    val sourceAdScores: String? = null,
    val touchPointPage: String? = null,
    val touchPointButton: String? = null,
    val categoryChanged: Boolean = false,
) :
    Parcelable
