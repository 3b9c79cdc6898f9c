/*
 * Wraps related ads under data, decoded through RelatedAdDeserializer, and an absent field yields
 * an empty RelatedAds.
 */
package com.norravia.cyrolia.infrastructure.entities

import com.norravia.cyrolia.domain.entities.RelatedAdDeserializer
import kotlinx.serialization.Serializable

@Serializable
class RelatedServicesData(
    @Serializable(with = RelatedAdDeserializer::class)
    val data: RelatedAds = RelatedAds()
)
