/*
 * Holds the seller, ad and preferred-outcome data for the give-up payout flow, serializable to
 * JSON for routes and parcelable for Bundles.
 */
package com.norravia.delivery.report.navigation.screens

import android.os.Parcelable
import com.norravia.delivery.report.domain.model.Outcome
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class GiveUpPayoutArgs(
    val sellerId: String,
    val adId: String,
    val adTitle: String,
    val adPrice: String,
    val adPhotoUrl: String?,
    val preferredOutcome: Outcome,
) : Parcelable
