/*
 * Serializable feature config: the features and categories maps are required, while
 * timeToLiveInSeconds may be absent and then stays null.
 */
package com.norravia.services.sfc.impl.data.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ServicesFeaturesConfigResponse(
    val features: Map<String, FeatureConfigResponse>,
    val categories: Map<String, List<String>>,
    val timeToLiveInSeconds: Int? = null
)
