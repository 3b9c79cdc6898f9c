/*
 * Serializable wrapper holding one SellerDetails, decoded from JSON nested under a sellerDetails
 * key.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.api.models.response

import com.norravia.delivery.sectionflow.api.models.response.SellerDetails
import kotlinx.serialization.Serializable

@Serializable
data class BusinessSellerInfo(
    val sellerDetails: SellerDetails
)
