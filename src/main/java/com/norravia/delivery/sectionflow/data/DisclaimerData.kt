/*
 * Parcelable value holding a DisclaimerType with its asterisks string and url, for passing through
 * Bundles.
 */
package com.norravia.delivery.sectionflow.data

import android.os.Parcelable
import com.norravia.delivery.sectionflow.api.models.response.DisclaimerType
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisclaimerData(
    val type: DisclaimerType,
    val asterisks: String,
    val url: String
) : Parcelable
