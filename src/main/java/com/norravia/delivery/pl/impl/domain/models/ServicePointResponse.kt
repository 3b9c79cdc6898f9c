/*
 * Wraps a single service point under the data key, decoded with ServicePointSerializer.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ServicePointResponse(
    @Serializable(with = ServicePointSerializer::class)
    val data: ServicePoint
)
