/*
 * KycRetry carries one returnUrl, and its nested serializable classes describe a data, type,
 * attributes, returnUrl shape.
 */
package com.norravia.delivery.domain.models.v2

import kotlinx.serialization.Serializable

/**
 * KycRetrySerializer replaces the generated serializer, so KycRetry's encoded form follows that
 * class.
 */
@Serializable(with = KycRetrySerializer::class)
data class KycRetry(
    val returnUrl: String
) {
    @Serializable
    data class KycRetryResource(val data: Data)

    @Serializable
    data class Data(
        val type: String,
        val attributes: Attributes
    )

    @Serializable
    data class Attributes(
        val returnUrl: String
    )
}
