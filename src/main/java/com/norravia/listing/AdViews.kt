package com.norravia.listing

import com.norravia.listing.mappers.AdViewsSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization goes through the custom serializer rather than a generated one.
 */
@Serializable(AdViewsSerializer::class)
data class AdViews(val views: Int) {

    companion object {
        /**
         * Returns a new serializer instance on every call.
         */
        fun serializer(): KSerializer<AdViews> = AdViewsSerializer()
    }

}
