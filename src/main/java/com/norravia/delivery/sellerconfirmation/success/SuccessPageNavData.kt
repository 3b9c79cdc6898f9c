/*
 * Bundles the ad and order ids, display strings, price details, payout method, package spec and
 * optional posting window into one Parcelable value that can travel between Android components.
 */
package com.norravia.delivery.sellerconfirmation.success

import android.os.Parcelable
import com.norravia.delivery.sectionflow.api.models.response.PayoutMethod
import com.norravia.delivery.sectionflow.input.sections.delivery.PackageSpec
import com.norravia.delivery.sectionflow.price.PriceDetails
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading, so each property type, including
 * PriceDetails, PayoutMethod, PackageSpec and PostingWindowInfo, must itself be parcelable.
 */
@Parcelize
data class SuccessPageNavData(
    val adId: String,
    val orderId: String,
    val deliveryOperatorId: String,
    val title: String,
    val price: String,
    val image: String,
    val priceDetails: PriceDetails,
    val payoutMethod: PayoutMethod,
    val packageSpec: PackageSpec,
    val isLabelless: Boolean,
    val postingWindow: PostingWindowInfo?,
) : Parcelable
