/*
 * Implements the repository by calling the API and passing each successful response to the mapper.
 * All three methods share one pattern: wrap the call in runCatching, rethrow cancellation, turn
 * any other failure or null into sfcBadRequestFailure, and otherwise return the Result the mapper
 * builds.
 */
package com.norravia.services.sfc.impl.data.repository

import com.norravia.services.common.impl.extensions.sfcBadRequestFailure
import com.norravia.services.sfc.impl.data.ServicesFeaturesConfigApi
import com.norravia.services.sfc.impl.data.mapper.FeaturesConfigRepositoryMapper
import com.norravia.services.sfc.impl.data.models.ServicesFeaturesConfigResponseStatus
import com.norravia.services.sfc.impl.domain.model.ServicesAdConfigStatus
import com.norravia.services.sfc.impl.domain.model.ServicesAdPreferences
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

internal class ServicesFeaturesConfigRepositoryImpl @Inject constructor(
    private val servicesFeaturesConfigApi: ServicesFeaturesConfigApi,
    private val featuresConfigRepositoryMapper: FeaturesConfigRepositoryMapper
) : ServicesFeaturesConfigRepository {

    override suspend fun getServicesAdConfigStatus(adId: String): Result<ServicesAdConfigStatus> {
        // Any exception from the API call other than cancellation, and any null result, end in
        // the same sfcBadRequestFailure. The thrown exception is not kept.
        val response = runCatching {
            // runCatching also catches CancellationException, so the onFailure below rethrows it
            // and a cancelled coroutine stops instead of returning a failure Result.
            servicesFeaturesConfigApi.getServicesAdConfig(adId)
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return sfcBadRequestFailure()

        // The mapper's Result is returned unchanged, with no further checks here.
        return featuresConfigRepositoryMapper.mapToAdConfigStatus(response)
    }

    /**
     * Same steps as the ad config lookup: the ad id goes to the API unchecked, and a failure or
     * null gives sfcBadRequestFailure.
     */
    override suspend fun getServicesAdPreferences(adId: String): Result<ServicesAdPreferences> {
        val response = runCatching {
            servicesFeaturesConfigApi.getServicesAdPreferences(adId)
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return sfcBadRequestFailure()

        return featuresConfigRepositoryMapper.mapToAdPreferencesStatus(response)
    }

    /**
     * Takes no ad id and otherwise follows the same failure handling as the two ad lookups.
     */
    override suspend fun getServicesFeaturesConfig(): Result<ServicesFeaturesConfigResponseStatus> {
        val response =
            runCatching { servicesFeaturesConfigApi.getServicesFeaturesConfig() }
                .onFailure { if (it is CancellationException) throw it }.getOrNull()
                ?: return sfcBadRequestFailure()

        return featuresConfigRepositoryMapper.mapToServicesFeaturesConfig(response)
    }
}
