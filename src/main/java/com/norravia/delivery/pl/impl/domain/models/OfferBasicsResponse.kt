/*
 * Wraps OfferBasics under a data key to match the response envelope.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class OfferBasicsResponse(
    val data: OfferBasics,
)
