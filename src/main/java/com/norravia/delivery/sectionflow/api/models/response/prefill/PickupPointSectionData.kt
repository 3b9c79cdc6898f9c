package com.norravia.delivery.sectionflow.api.models.response.prefill

import kotlinx.serialization.Serializable

/**
 *{
 *          "servicePointId": "883512"
 * }
 */
@Serializable
internal data class PickupPointSectionData(
    val servicePointId: String? = null
)
