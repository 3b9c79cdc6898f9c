/*
 * Sends the extend request for one ad through safeIOCall, returning its activation status or any
 * thrown error wrapped in an ApiResult.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.ActivateStatus
import common.domain.model.base.result.ApiResult

internal class ExtendUseCase(
    private val api: MonetizationApi
) : UseCase {
    suspend fun extend(adId: Int): ApiResult<ActivateStatus> = safeIOCall {
        api.extend(adId)
    }
}
