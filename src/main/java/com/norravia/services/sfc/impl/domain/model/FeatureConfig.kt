/*
 * Only featureType is required when decoding; each optional field that is absent decodes as null.
 */
package com.norravia.services.sfc.impl.domain.model

import kotlinx.serialization.Serializable

@Serializable
internal data class FeatureConfig(
    val featureType: String,
    val type: String? = null,
    val unit: String? = null,
    val guestsEnabled: Boolean? = null
)
