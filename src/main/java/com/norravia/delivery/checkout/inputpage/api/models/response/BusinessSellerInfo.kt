/*
 * Wraps one required SellerDetails in a serializable class, so decoding fails when that field is
 * missing.
 */
package com.norravia.delivery.checkout.inputpage.api.models.response

import com.norravia.delivery.sectionflow.api.models.response.SellerDetails
import kotlinx.serialization.Serializable

@Serializable
data class BusinessSellerInfo(
    val sellerDetails: SellerDetails
)
