/*
 * Wraps a list of service points, decoding each element with ServicePointSerializer.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ServicePointList(
    val data: List<@Serializable(with = ServicePointSerializer::class) ServicePoint>
)
