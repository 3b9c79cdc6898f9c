/*
 * Serializable period pairing an integer count with a DurationUnit that DurationUnitSerializer
 * reads and writes.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class PeriodResponse(
    val value: Int,
    @Serializable(with = DurationUnitSerializer::class)
    val unit: DurationUnit
)
