package com.norravia.listing

import com.norravia.listing.mappers.AdViewsSerializer
import kotlinx.serialization.KSerializer

/**
 * Serialization goes through the custom serializer that the companion hands out, rather than a
 * generated one.
 */
data class AdViews(val views: Int) {

    companion object {
        /**
         * Returns a new serializer instance on every call.
         */
        fun serializer(): KSerializer<AdViews> = AdViewsSerializer()
    }

}
