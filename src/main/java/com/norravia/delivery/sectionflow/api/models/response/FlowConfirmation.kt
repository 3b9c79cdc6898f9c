/*
 * Serializable confirmation pairing required flow metadata with a nullable cost breakdown.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class FlowConfirmation(
    val metadata: FlowMetadata,
    val cost: CostBreakdownResponse.Cost?
)
