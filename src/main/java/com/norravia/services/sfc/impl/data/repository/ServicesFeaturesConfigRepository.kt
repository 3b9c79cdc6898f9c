/*
 * Three suspending lookups, two keyed by an ad id string, each reporting success or failure
 * through a Result.
 */
package com.norravia.services.sfc.impl.data.repository

import com.norravia.services.sfc.impl.data.models.ServicesFeaturesConfigResponseStatus
import com.norravia.services.sfc.impl.domain.model.ServicesAdConfigStatus
import com.norravia.services.sfc.impl.domain.model.ServicesAdPreferences

internal interface ServicesFeaturesConfigRepository {
    suspend fun getServicesAdConfigStatus(adId: String): Result<ServicesAdConfigStatus>
    suspend fun getServicesAdPreferences(adId: String): Result<ServicesAdPreferences>
    /**
     * Only this lookup returns the data-layer model, which carries a time-to-live, rather than a
     * domain model.
     */
    suspend fun getServicesFeaturesConfig(): Result<ServicesFeaturesConfigResponseStatus>
}
