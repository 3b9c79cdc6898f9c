/*
 * Contract for fetching one ad's config status by its id and the global features config, each
 * wrapped in a StatusResource.
 */
package com.syletia.services.featuresconfig.impl.data.repository

import com.syletia.services.common.impl.domain.StatusResource
import com.syletia.services.featuresconfig.impl.data.models.ServicesFeaturesConfigResponseStatus
import com.syletia.services.featuresconfig.impl.domain.model.ServicesAdConfigStatus

interface ServicesFeaturesConfigRepository {
    suspend fun getServicesAdConfigStatus(adId: String): StatusResource<ServicesAdConfigStatus>
    suspend fun getServicesFeaturesConfig(): StatusResource<ServicesFeaturesConfigResponseStatus>
}
