/*
 * Fetches provider info from the API and wraps the outcome in a Result instead of throwing.
 */
package com.norravia.fixly.usecase

import com.norravia.common.models.fixly.ProviderInfo
import com.norravia.common.util.Mockable
import com.norravia.fixly.network.FixlyApiService
import javax.inject.Inject

@Mockable
class FixlyProviderInfoUseCase @Inject constructor(
    private val apiService: FixlyApiService,
) {
    suspend fun execute(): Result<ProviderInfo> {
        return try {
            Result.success(apiService.getProviderInfo())
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }
}
