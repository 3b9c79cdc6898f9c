/*
 * Fetches ad config and features config from the API and maps each success through the mapper. Any
 * other thrown error becomes a BAD_REQUEST failure. Both methods follow the same order: call the
 * API inside runCatching, rethrow cancellation, then map or fail.
 */
package com.syletia.services.featuresconfig.impl.data.repository

import com.syletia.services.common.impl.domain.StatusResource
import com.syletia.services.featuresconfig.impl.data.ServicesFeaturesConfigApi
import com.syletia.services.featuresconfig.impl.data.mapper.FeaturesConfigRepositoryMapper
import com.syletia.services.featuresconfig.impl.data.models.ServicesFeaturesConfigResponseStatus
import com.syletia.services.featuresconfig.impl.domain.FeaturesConfigStatusResourceException
import com.syletia.services.featuresconfig.impl.domain.model.ServicesAdConfigStatus
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class ServicesFeaturesConfigRepositoryImpl @Inject constructor(
    private val servicesFeaturesConfigApi: ServicesFeaturesConfigApi,
    private val featuresConfigRepositoryMapper: FeaturesConfigRepositoryMapper
) : ServicesFeaturesConfigRepository {

    override suspend fun getServicesAdConfigStatus(adId: String): StatusResource<ServicesAdConfigStatus> {
        val result = runCatching {
            servicesFeaturesConfigApi.getServicesAdConfig(adId)
        }
        // runCatching also catches CancellationException, so rethrowing it keeps coroutine
        // cancellation propagating instead of turning it into a BAD_REQUEST failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }

        return if (result.isSuccess) {
            // getOrThrow only unwraps the value here, because isSuccess has already ruled out the
            // failure path.
            featuresConfigRepositoryMapper.mapToAdConfigStatus(result.getOrThrow())
        } else {
            // Every non-cancellation error, whatever its type, collapses to this same BAD_REQUEST
            // failure, so callers cannot tell causes apart.
            StatusResource.Failure(FeaturesConfigStatusResourceException.BAD_REQUEST)
        }
    }

    override suspend fun getServicesFeaturesConfig(): StatusResource<ServicesFeaturesConfigResponseStatus> {
        val result = runCatching {
            servicesFeaturesConfigApi.getServicesFeaturesConfig()
        }
        // This cancellation rethrow must run before the isSuccess check, or cancellation would
        // fall into the failure branch.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }

        return if (result.isSuccess) {
            featuresConfigRepositoryMapper.mapToServicesFeaturesConfig(result.getOrThrow())
        } else {
            StatusResource.Failure(FeaturesConfigStatusResourceException.BAD_REQUEST)
        }
    }
}
