/*
 * Fetches a transaction's status from MonetizationApi and returns it through safeIOCall, with the
 * requested id copied into the status's provider data.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.TransactionStatus
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class GetTransactionStatusUseCase @Inject constructor(
    private val api: MonetizationApi,
) {

    suspend operator fun invoke(
        transactionId: String,
    ): Result<TransactionStatus> {
        return safeIOCall {
            // When providerData is null it stays null and no id is added; otherwise an id such as
            // "abc" replaces whatever transactionId the provider block carried.
            api.getTransactionStatus(transactionId).let {  result ->
                result.copy(
                    providerData = result.providerData?.copy(
                        transactionId = transactionId
                    )
                )
            }
        }
    }

}
