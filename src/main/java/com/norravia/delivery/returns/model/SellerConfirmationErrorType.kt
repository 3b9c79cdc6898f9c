package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

/**
 * Model class representing a single error type in a seller confirmation error response.
 *
 * It is used as part of the [SellerConfirmationError] class.
 *
 * The [@Serializable] annotation allows this class to be used with kotlinx.serialization.
 *
 * @property type Identifier of the error type.
 */
@Serializable
data class SellerConfirmationErrorType(
    val type: String,
)
