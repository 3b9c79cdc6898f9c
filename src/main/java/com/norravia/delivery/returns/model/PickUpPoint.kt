/*
 * Wraps a single service point id, without a serialization annotation.
 */
package com.norravia.delivery.returns.model

data class PickUpPoint(
    val servicePointId: String,
)
