/*
 * A KYC retry holds only a return URL; the internal classes nest it as data, then type and
 * attributes, for the custom serializer to write.
 */
package com.norravia.delivery.pl.impl.domain.models.v2

import kotlinx.serialization.Serializable

/**
 * Serialized as a `kyc-retry` resource that wraps the return URL.
 * */
@Serializable(with = KycRetrySerializer::class)
data class KycRetry(
    val returnUrl: String,
) {

    @Serializable
    internal data class Attributes(
        val returnUrl: String,
    )

    /**
     * The serializer fills type with its fixed resource name.
     */
    @Serializable
    internal data class Data(
        val type: String,
        val attributes: Attributes
    )

    @Serializable
    internal data class KycRetryResource(
        val data: Data
    )
}
