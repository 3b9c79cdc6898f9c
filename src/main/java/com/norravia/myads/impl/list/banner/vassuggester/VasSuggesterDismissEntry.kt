/*
 * Pairs an ad id with the time it was dismissed, serializable via kotlinx.
 */
package com.norravia.myads.impl.list.banner.vassuggester

import kotlinx.serialization.Serializable

@Serializable
internal data class VasSuggesterDismissEntry(
    val adId: Int,
    val dismissedTimestamp: Long
)
