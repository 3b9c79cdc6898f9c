/*
 * Builds a ServicesFeaturesConfig from its response. The features map is converted through the
 * injected FeaturesConfigMapper, while categories are passed on without conversion.
 */
package com.norravia.services.sfc.impl.domain.mapper

import com.norravia.services.sfc.impl.data.models.ServicesFeaturesConfigResponse
import com.norravia.services.sfc.impl.domain.model.ServicesFeaturesConfig
import javax.inject.Inject

internal class ServicesFeaturesConfigMapper @Inject constructor(
    private val featuresConfigMapper: FeaturesConfigMapper,
) {
    fun mapFeaturesConfigResponseToFeaturesConfig(servicesFeaturesConfigResponse: ServicesFeaturesConfigResponse): ServicesFeaturesConfig {
        // Arguments are positional, so features must stay first and categories second.
        return ServicesFeaturesConfig(
            featuresConfigMapper.mapFeatureConfigResponseToFeatureConfig(
                servicesFeaturesConfigResponse.features
            ),
            servicesFeaturesConfigResponse.categories
        )
    }
}
