/*
 * Serializable wrapper around a required, non-null service point id.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ServicePointValue(val servicePointId: String)
