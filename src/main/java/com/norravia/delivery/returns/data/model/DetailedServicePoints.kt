/*
 * Wraps the list of detailed service points so it serializes as one object with a servicePoints
 * field.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DetailedServicePoints(
    val servicePoints: List<ServicePointDetailed>
)
