/*
 * Turns a ServicesAdConfigResponse into a ServicesAdConfig by converting its features list element
 * by element, keeping the order.
 */
package com.norravia.services.sfc.impl.domain.mapper

import com.norravia.services.sfc.impl.data.models.FeatureConfigResponse
import com.norravia.services.sfc.impl.data.models.ServicesAdConfigResponse
import com.norravia.services.sfc.impl.domain.model.FeatureConfig
import com.norravia.services.sfc.impl.domain.model.ServicesAdConfig
import javax.inject.Inject

internal class ServicesAdConfigMapper @Inject constructor() {

    fun mapResponseToConfig(servicesAdConfigResponse: ServicesAdConfigResponse): ServicesAdConfig {
        // Kotlin resolves this call to the private List overload by its parameter type.
        return ServicesAdConfig(mapResponseToConfig(servicesAdConfigResponse.features))
    }

    private fun mapResponseToConfig(featureConfig: List<FeatureConfigResponse>): List<FeatureConfig> {
        return featureConfig.map {
            // Copies fields by position, and an empty list yields an empty list.
            FeatureConfig(it.featureType, it.type, it.unit, it.guestsEnabled)
        }
    }
}
