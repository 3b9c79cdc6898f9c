/*
 * Serializable feature entry: only featureType must be present; type, unit and guestsEnabled
 * become null when their keys are missing.
 */
package com.norravia.services.sfc.impl.data.models

import kotlinx.serialization.Serializable

@Serializable
internal data class FeatureConfigResponse(
    val featureType: String,
    val type: String? = null,
    val unit: String? = null,
    val guestsEnabled: Boolean? = null,
)
