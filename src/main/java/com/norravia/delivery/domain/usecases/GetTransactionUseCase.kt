/*
 * Loads a transaction by id from the delivery API and unwraps it from the body's data field before
 * wrapping it in Success. Any Exception from the request, its retries or extracting the body is
 * returned as Failure instead of being thrown.
 */
package com.norravia.delivery.domain.usecases

import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Result2
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.UseCase
import com.norravia.delivery.domain.models.Transaction
import com.norravia.delivery.extensions.bodyOrThrow
import com.norravia.delivery.extensions.executeWithRetry

class GetTransactionUseCase(
    private val api: DeliveryApi
) : UseCase<String, Transaction>() {
    override suspend fun run(id: String): Result2<Transaction> = try {
        Success(
            api.getTransaction(id)
                .executeWithRetry()
                .bodyOrThrow()
                .data
        )
    } catch (e: Exception) {
        Failure(e)
    }
}
