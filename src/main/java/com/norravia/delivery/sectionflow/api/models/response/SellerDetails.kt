/*
 * Carries a seller's contact, tax, type and address data for kotlinx.serialization.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

/**
 * Absent contact or tax fields decode as null; absent sellerType or address makes decoding throw.
 */
@Serializable
data class SellerDetails(
    val name: String? = null,
    val taxId: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val sellerType: SellerType,
    val address: SellerDetailsAddress,
)
