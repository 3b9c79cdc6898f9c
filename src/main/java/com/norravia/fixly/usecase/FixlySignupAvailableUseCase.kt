/*
 * Reports whether service orders are enabled, read from the service status endpoint, as a Result.
 */
package com.norravia.fixly.usecase

import com.norravia.common.util.Mockable
import com.norravia.fixly.network.ServiceStatusApiService
import javax.inject.Inject

@Mockable
class FixlySignupAvailableUseCase @Inject constructor(
    private val apiService: ServiceStatusApiService,
) {

    suspend fun execute(): Result<Boolean> {
        return try {
            Result.success(apiService.getServiceStatus().data.enableServiceOrders)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
