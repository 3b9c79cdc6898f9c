/*
 * Serializable request body holding a single return URL.
 */
package com.norravia.delivery.pl.impl.data.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class KycUpdateRequest(
    val returnUrl: String,
)
