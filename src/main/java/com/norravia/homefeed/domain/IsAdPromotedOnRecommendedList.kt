package com.norravia.homefeed.domain

import javax.inject.Inject

/**
 * Whether an ad of the recommended list is there as a promoted ad, told by the campaign source
 * under which the list returned it (e.g. "hp|promoted").
 */
class IsAdPromotedOnRecommendedList @Inject constructor() {

    operator fun invoke(campaignSource: String?): Boolean =
        campaignSource?.split(SOURCE_SEPARATOR)?.any { it == PROMOTED_SOURCE } == true

    private companion object {
        const val SOURCE_SEPARATOR = "|"
        const val PROMOTED_SOURCE = "promoted"
    }
}
