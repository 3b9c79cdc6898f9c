/*
 * Looks up a transaction by a string key and returns only the transaction nested in the response
 * body, wrapped in a DeliveryResult rather than thrown on error.
 */
package com.norravia.delivery.pl.impl.domain.usecases

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.DeliveryResult
import com.norravia.delivery.pl.impl.domain.Failure
import com.norravia.delivery.pl.impl.domain.Success
import com.norravia.delivery.pl.impl.domain.UseCase
import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.extensions.unwrapBody

internal open class GetTransactionUseCase(
    private val api: DeliveryApi
) : UseCase<String, DeliveryResult<Transaction>>() {

    override suspend fun run(
        params: String
    ): DeliveryResult<Transaction> {
        return try {
            // api.getTransaction(params) is evaluated before executeWithRetry is entered, so
            // executeWithRetry receives the result of that call.
            val response = executeWithRetry(api.getTransaction(params))
            val responseBody = response.unwrapBody()
            // The rest of the response body is dropped; only its transaction field reaches the
            // caller.
            Success(responseBody.transaction)
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
