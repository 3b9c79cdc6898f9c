/*
 * Converts a map of FeatureConfigResponse values into FeatureConfig values under the same keys,
 * with the public method passing each entry to the private converter.
 */
package com.norravia.services.sfc.impl.domain.mapper

import com.norravia.services.sfc.impl.data.models.FeatureConfigResponse
import com.norravia.services.sfc.impl.domain.model.FeatureConfig
import javax.inject.Inject

internal class FeaturesConfigMapper @Inject constructor() {

    /**
     * Copies four fields by position, so their order must match the FeatureConfig constructor.
     */
    private fun mapToFeatureConfigResponseToFeatureConfig(
        featureConfigResponse: FeatureConfigResponse,
    ): FeatureConfig = FeatureConfig(
        featureConfigResponse.featureType,
        featureConfigResponse.type,
        featureConfigResponse.unit,
        featureConfigResponse.guestsEnabled
    )

    fun mapFeatureConfigResponseToFeatureConfig(features: Map<String, FeatureConfigResponse>) =
        features.mapValues { (_, response) ->
            mapToFeatureConfigResponseToFeatureConfig(response)
        }
}
