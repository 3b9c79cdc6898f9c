/*
 * Serializable ad config: the JSON key "offerID" fills adId, and a required list of
 * FeatureConfigResponse entries comes with it.
 */
package com.norravia.services.sfc.impl.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ServicesAdConfigResponse(
    @SerialName("offerID")
    val adId: String,
    val features: List<FeatureConfigResponse>,
)
