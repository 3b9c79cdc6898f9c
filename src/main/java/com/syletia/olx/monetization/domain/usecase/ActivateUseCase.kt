/*
 * Runs the activate request for one ad through safeIOCall, so it runs on IO and a failure comes
 * back as an ApiResult error.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.ActivateStatus
import common.domain.model.base.result.ApiResult

internal class ActivateUseCase(
    private val api: MonetizationApi
) : UseCase {
    suspend fun activate(adId: Int): ApiResult<ActivateStatus> = safeIOCall {
        api.activate(adId)
    }
}
