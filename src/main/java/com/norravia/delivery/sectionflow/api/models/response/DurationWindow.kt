/*
 * Pairs an integer amount with its DurationUnit; it can be decoded from JSON and parcelled between
 * Android components.
 */
package com.norravia.delivery.sectionflow.api.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DurationWindow(val value: Int, val unit: DurationUnit) : Parcelable
