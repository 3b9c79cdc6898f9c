/*
 * Parcelable argument bundle for the service point picker. It carries the ad and fulfillment ids,
 * a seller flag, an optional previous selection, the fee, a prefilled address and operator
 * strings.
 */
package com.norravia.delivery.returns.point.picker

import android.os.Parcelable
import com.norravia.delivery.pl.impl.domain.models.ServiceFee
import com.norravia.delivery.returns.model.ServicePointDetailed
import kotlinx.parcelize.Parcelize

@Parcelize
class ReturnsServicePointParams(
    val adId: String,
    val previouslySelectedServicePoint: ServicePointDetailed?,
    val isSeller: Boolean,
    val serviceFee: ServiceFee?,
    val prefilledAddress: FocusAddress?,
    val operators: ArrayList<String>? = null,
    val buyerDelivery: String?,
    val fulfillmentId: String,
) : Parcelable
