package com.norravia.cyrolia.infrastructure.entities

import com.norravia.cyrolia.domain.entities.RelatedAd

/** The related ads of a search, in the order the search gave them. */
data class RelatedAds(
    val items: MutableList<RelatedAd> = mutableListOf()
)
