package com.norravia.delivery.pointpicker.pub

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only sellerId has a default; nullable addresses mean nothing to focus on.
 */
@Parcelize
class ServicePointParams(
    val adId: String,
    val repoType: ServicePointRepositoryType,
    val isSeller: Boolean,
    val paymentMethod: PaymentMethod,
    val previouslySelectedServicePoint: FocusAddressDTO?,
    val prefilledAddress: FocusAddressDTO?,
    val operators: List<String>,
    val buyerDelivery: String?,
    val cod: String,
    val fulfillmentId: String?,
    val sellerId: String? = null,
    val trackingSpec: TrackingSpec,
) : Parcelable
