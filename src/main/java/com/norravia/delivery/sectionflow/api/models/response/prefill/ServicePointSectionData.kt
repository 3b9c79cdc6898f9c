/*
 * Serializable holder for an optional service point id, null when absent.
 */
package com.norravia.delivery.sectionflow.api.models.response.prefill

import kotlinx.serialization.Serializable

@Serializable
data class ServicePointSectionData(
    val servicePointId: String? = null,
)
