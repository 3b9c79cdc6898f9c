/*
 * Serializable holder of optional string parameters and a location, both null when absent.
 */
package com.norravia.common.category.friendlylinks

import kotlinx.serialization.Serializable

@Serializable
data class FriendlyLinksResult(
    val params: Map<String, String>? = null,
    val location: FriendlyLinksResponse.Names.Location? = null
)
