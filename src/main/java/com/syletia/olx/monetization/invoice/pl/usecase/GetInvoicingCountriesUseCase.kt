/*
 * Exposes the fetch of invoicing countries as a view-model-scoped use case that passes the API
 * call to safeIOCall and returns its Result.
 */
package com.syletia.olx.monetization.invoice.pl.usecase

import com.norravia.common.util.Mockable
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.usecase.safeIOCall
import com.syletia.olx.monetization.invoice.model.InvoicingCountries

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

@Mockable
@ViewModelScoped
class GetInvoicingCountriesUseCase @Inject constructor(
    private val api: MonetizationApi
) {
    /**
     * Nothing is stored in this instance, so every call reaches the API again.
     */
    suspend operator fun invoke(): Result<InvoicingCountries> {
        return safeIOCall { api.getInvoicingCountries() }
    }
}
