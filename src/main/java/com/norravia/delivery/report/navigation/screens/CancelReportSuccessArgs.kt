/*
 * Bundles the dispute, ad, seller and preferred outcome passed to the cancel-report success
 * screen.
 */
package com.norravia.delivery.report.navigation.screens

import android.os.Parcelable
import com.norravia.delivery.report.domain.model.Outcome
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * JSON decodes it from the route, and Parcelable stores it in Bundles.
 */
@Serializable
@Parcelize
data class CancelReportSuccessArgs(
    val disputeId: String,
    val adId: String,
    val adTitle: String,
    val adPrice: String,
    val adPhotoUrl: String?,
    val sellerId: String,
    val preferredOutcome: Outcome
) : Parcelable
