/*
 * Serializable envelope holding a SellerConfirmationError under its single data property.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

@Serializable
data class SellerConfirmationValidation(
    val data: SellerConfirmationError,
)
