/*
 * Carries checkout results to the success page as one Parcelable value. @Parcelize generates the
 * parcel code from the constructor properties, so each property type must itself be parcelable.
 */
package com.norravia.delivery.checkout.success

import android.os.Parcelable
import com.norravia.delivery.sectionflow.api.models.response.DurationWindow
import com.norravia.delivery.sectionflow.api.models.response.FlowMetadata
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.prefill.DeliveryData
import com.norravia.delivery.sectionflow.price.PriceDetails
import kotlinx.parcelize.Parcelize

/**
 * safeDealClaimWindow is the only nullable field; every other value must be present when the page
 * is opened.
 */
@Parcelize
data class SuccessPageNavData(
    val adId: String,
    val flowId: String,
    val deliveryId: String,
    val title: String,
    val price: String,
    val image: String,
    val priceDetails: PriceDetails,
    val paymentMethod: PaymentMethod,
    val buyerConfirmationMetadata: FlowMetadata,
    val deliveryMetadata: DeliveryData.Metadata,
    val safeDealClaimWindow: DurationWindow?
) : Parcelable
