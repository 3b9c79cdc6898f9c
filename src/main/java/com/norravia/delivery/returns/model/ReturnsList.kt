/*
 * Holds a list of Return entries in one serializable data field.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

@Serializable
data class ReturnsList(
    val data: List<Return>,
)
