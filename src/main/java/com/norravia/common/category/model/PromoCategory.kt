/*
 * Describes one promo category: icon, name, link and optional friendly-links result.
 */
package com.norravia.common.category.model

import com.norravia.common.category.friendlylinks.FriendlyLinksResult
import kotlinx.serialization.Serializable

/**
 * Missing friendlyLinksResult decodes as null via its default.
 */
@Serializable
data class PromoCategory(
    val iconUrl: String,
    val name: String,
    val isExternal: Boolean,
    val linkUrl: String,
    val friendlyLinksResult: FriendlyLinksResult? = null,
)
