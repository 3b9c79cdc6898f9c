/*
 * Loads the wallet summary together with the postpaid limits as one Result for a view model. The
 * wallet data is required, while the limits may come back null, so callers must handle a missing
 * second element of the pair.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.entity.PostpaidLimits
import com.syletia.olx.monetization.data.entity.UserWalletResponse
import com.syletia.olx.monetization.data.repository.MonetizationApi
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class GetWalletDataUseCase @Inject constructor(
    private val api: MonetizationApi
) {
    suspend operator fun invoke(): Result<Pair<UserWalletResponse.Data, PostpaidLimits?>> = safeIOCall {
        // requireNotNull throws when the summary has no data, so a wallet without data never
        // reaches the pair.
        val userWallet = requireNotNull(api.userWalletSummary().data)
        // Limits are optional: a failed request yields null instead of failing the whole call
        val limits = runCatching { api.postpaidUserLimits() }.getOrNull()
        userWallet to limits
    }
}
