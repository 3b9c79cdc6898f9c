/*
 * Loads paid products of the requested types from the monetization API, and returns the response's
 * item list inside a Result from safeIOCall.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.PaidProduct
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class GetPacketsUseCase @Inject constructor(private val api: MonetizationApi) {

    /**
     * With no argument, only the ads_package type is requested; the array is passed to the API as
     * a List.
     */
    suspend operator fun invoke(types: Array<String> = arrayOf(ADS_PACKAGE)): Result<List<PaidProduct>> {
        return safeIOCall { api.getPaidProducts(types.asList()).items }
    }

    companion object {
        private const val ADS_PACKAGE = "ads_package"
    }
}
