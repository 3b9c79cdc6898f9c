package com.norravia.services.sfc.impl.domain.model

import kotlinx.serialization.Serializable

/**
 * The features config as stored: features by id, and for each category id the ids of its
 * features.
 */
@Serializable
internal data class ServicesFeaturesConfig(
    val features: Map<String, FeatureConfig>,
    val categories: Map<String, List<String>>,
)
