/*
 * Serializable wrapper for a service point id that may be absent and defaults to null.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ServicePointIdValue(val servicePointId: String? = null)
