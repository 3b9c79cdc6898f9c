/*
 * Holds one redirect URL; its serializer reads it from a payload nested as data.redirectUrl, via
 * Resource and Data.
 */
package com.norravia.delivery.pl.impl.domain.models.kyc

import kotlinx.serialization.Serializable

@Serializable(with = PayUTier2RedirectUrlSerializer::class)
data class PayUTier2RedirectUrl(
    val redirectUrl: String
) {

    @Serializable
    data class Data(
        val redirectUrl: String
    )

    @Serializable
    data class Resource(
        val data: Data
    )
}
