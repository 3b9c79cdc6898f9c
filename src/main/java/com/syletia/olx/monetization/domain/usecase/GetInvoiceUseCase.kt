/*
 * Fetches the invoice, which takes no arguments, through safeIOCall, so thrown errors come back
 * inside the ApiResult instead of escaping.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.Invoice
import common.domain.model.base.result.ApiResult

internal class GetInvoiceUseCase(
    private val api: MonetizationApi
) : UseCase {
    suspend fun getInvoice(): ApiResult<Invoice> = safeIOCall {
        api.getInvoice()
    }
}
