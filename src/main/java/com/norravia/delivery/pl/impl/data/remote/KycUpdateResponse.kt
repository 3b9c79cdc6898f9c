/*
 * Deserialized response carrying only the redirect URL returned by the KYC update call.
 */
package com.norravia.delivery.pl.impl.data.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class KycUpdateResponse(
    val redirectUrl: String
)
