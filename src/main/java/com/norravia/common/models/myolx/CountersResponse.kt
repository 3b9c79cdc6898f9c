package com.norravia.common.models.myolx

import kotlinx.serialization.Serializable

/**
 * The user's counters as the REST API sends them, wrapped in its `data` field.
 */
@Serializable
data class CountersResponse(
    val data: Counters = Counters()
)
