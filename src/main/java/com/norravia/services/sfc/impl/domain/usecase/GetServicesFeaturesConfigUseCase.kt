package com.norravia.services.sfc.impl.domain.usecase

import com.norravia.services.sfc.impl.data.models.ServicesFeaturesConfigResponseStatus
import com.norravia.services.sfc.impl.data.repository.ServicesFeaturesConfigRepository
import javax.inject.Inject

/**
 * The global features config with its time to live; failures stay in the Result.
 */
internal class GetServicesFeaturesConfigUseCase @Inject constructor(
    private val servicesFeaturesConfigRepository: ServicesFeaturesConfigRepository,
) {
    suspend operator fun invoke(): Result<ServicesFeaturesConfigResponseStatus> =
        servicesFeaturesConfigRepository.getServicesFeaturesConfig()
}
