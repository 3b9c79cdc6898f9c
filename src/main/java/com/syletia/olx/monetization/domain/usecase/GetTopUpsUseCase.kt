/*
 * Loads the top-up accounts from MonetizationApi for a view model and returns them inside the
 * Result produced by safeIOCall.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.TopUpAccount
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class GetTopUpsUseCase @Inject constructor(
    private val api: MonetizationApi,
) {

    suspend operator fun invoke(): Result<List<TopUpAccount>> {
        return safeIOCall {
            // Only the items list of the response reaches the caller.
            api.getTopUps().items
        }
    }

}
