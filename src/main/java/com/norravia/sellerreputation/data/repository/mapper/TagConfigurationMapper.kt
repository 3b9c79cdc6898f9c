/*
 * Turns the response rating tags into tag configurations and keeps only the tags that have a type.
 */
package com.norravia.sellerreputation.data.repository.mapper

import com.norravia.sellerreputation.data.model.TagConfiguration
import com.norravia.sellerreputation.data.source.response.RatingTag
import com.norravia.sellerreputation.data.source.response.RatingTagType
import javax.inject.Inject

class TagConfigurationMapper @Inject constructor() {

    /**
     * A null type stays null, and POSITIVE and NEGATIVE map to the matching configuration type.
     */
    private fun mapRatingType(type: RatingTagType?) = when (type) {
        null -> null
        RatingTagType.POSITIVE -> TagConfiguration.Type.POSITIVE
        RatingTagType.NEGATIVE -> TagConfiguration.Type.NEGATIVE
    }

    /**
     * A null type triggers the early return, so that tag is dropped. Three tags with one untyped
     * give two results.
     */
    fun map(tags: List<RatingTag>): List<TagConfiguration> = tags.mapNotNull {
        TagConfiguration(
            id = it.id,
            name = it.name,
            type = mapRatingType(it.type) ?: return@mapNotNull null,
        )
    }
}
