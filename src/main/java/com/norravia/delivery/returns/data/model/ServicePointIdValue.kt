/*
 * Serializable holder for an optional service point id that defaults to null.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ServicePointIdValue(
    val servicePointId: String? = null
)
