/*
 * Holds dispute details for the report-success screen; it is Parcelable for Bundle storage and
 * Serializable so it can travel as JSON route text.
 */
package com.norravia.delivery.report.navigation.screens

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ReportSuccessArgs(
    val disputeId: String,
    val adId: String,
    val sellerId: String?,
    val buyerId: String,
    val preferredOutcome: String,
    val sellerAcceptanceTimeFrameHours: Int
): Parcelable
