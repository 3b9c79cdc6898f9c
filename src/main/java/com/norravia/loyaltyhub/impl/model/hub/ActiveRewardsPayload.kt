/*
 * Wraps the RewardWithUsage list, which kotlinx.serialization maps to a top-level data field.
 */
package com.norravia.loyaltyhub.impl.model.hub

import kotlinx.serialization.Serializable

@Serializable
internal data class ActiveRewardsPayload(
    val data: List<RewardWithUsage>,
)
