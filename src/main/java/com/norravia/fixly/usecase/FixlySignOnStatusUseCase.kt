/*
 * Asks the API whether the given uid may sign on, answering false on any error.
 */
package com.norravia.fixly.usecase

import com.norravia.common.util.Mockable
import com.norravia.fixly.network.FixlyApiService
import javax.inject.Inject

@Mockable
class FixlySignOnStatusUseCase @Inject constructor(
    private val apiService: FixlyApiService,
) {
    suspend fun execute(uid: String): Boolean {
        return try {
            apiService.getSignOnStatus(uid).canSignOn
        } catch (t: Throwable) {
            false
        }
    }
}
