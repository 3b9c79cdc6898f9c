package com.solrarel.advertising.baxterandroid.data.entities

import kotlinx.serialization.Serializable

/**
 * Where a container's ads stand in a list: the first at [start], then one every [repeat]
 * positions (0 = only the first), at most [max] of them when set.
 */
@Serializable
data class SlotInterval(
    val start: Int = 0,
    val repeat: Int = 0,
    val max: Int? = null,
)
