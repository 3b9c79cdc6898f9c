/*
 * Exposes the invoice fetch as a view-model-scoped use case that passes api.getInvoicePL to
 * safeIOCall, so callers receive a Result<Invoice>.
 */
package com.syletia.olx.monetization.invoice.pl.usecase

import com.norravia.common.util.Mockable
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.usecase.safeIOCall
import com.syletia.olx.monetization.invoice.pl.model.Invoice

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

@Mockable
@ViewModelScoped
class GetInvoiceUseCase @Inject constructor(
    private val api: MonetizationApi
) {
    /**
     * Each invocation sends a new request, and nothing is cached between calls.
     */
    suspend operator fun invoke(): Result<Invoice> {
        return safeIOCall { api.getInvoicePL() }
    }
}
