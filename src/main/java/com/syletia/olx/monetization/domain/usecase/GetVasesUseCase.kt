/*
 * Loads the vases for a given ad id through safeIOCall on the IO dispatcher, with any thrown error
 * caught into the ApiResult.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.Vases
import common.domain.model.base.result.ApiResult

internal class GetVasesUseCase(
    private val api: MonetizationApi
) : UseCase {
    suspend fun getVases(adId: Int): ApiResult<Vases> = safeIOCall {
        api.getVases(adId)
    }
}
