package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

/**
 * Model class representing the error response of a seller confirmation.
 *
 * It contains a map where each key is associated with a list of
 * [SellerConfirmationErrorType] objects.
 *
 * The [@Serializable] annotation allows this class to be used with kotlinx.serialization.
 *
 * @property errors Map of keys to lists of error types.
 */
@Serializable
data class SellerConfirmationError(
    val errors: Map<String, List<SellerConfirmationErrorType>>,
)
