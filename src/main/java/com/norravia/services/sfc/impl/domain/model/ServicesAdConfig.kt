/*
 * Serializable model that carries a list of FeatureConfig entries, encodable through
 * kotlinx.serialization.
 */
package com.norravia.services.sfc.impl.domain.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ServicesAdConfig(
    val features: List<FeatureConfig>,
)
