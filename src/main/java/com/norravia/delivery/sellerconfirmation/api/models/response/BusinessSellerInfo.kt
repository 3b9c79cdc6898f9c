/*
 * Serializable response wrapper that nests a single SellerDetails object under sellerDetails.
 */
package com.norravia.delivery.sellerconfirmation.api.models.response

import com.norravia.delivery.sectionflow.api.models.response.SellerDetails
import kotlinx.serialization.Serializable

@Serializable
internal data class BusinessSellerInfo(
    val sellerDetails: SellerDetails
)
