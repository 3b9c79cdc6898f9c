/*
 * Serializable enum of the three cost kinds held in CostResponse.type.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
enum class CostType(
) {
    FINAL, ESTIMATED, FROM
}
