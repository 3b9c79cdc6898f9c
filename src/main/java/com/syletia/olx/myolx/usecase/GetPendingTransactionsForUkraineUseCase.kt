/*
 * Counts the pending transactions in the waiting status for the current numeric user id, taking
 * the seller side. It returns the count in a Result so that callers receive a failure value
 * instead of an exception.
 */
package com.syletia.olx.myolx.usecase

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.helpers.managers.UserNameProvider

class GetPendingTransactionsForUkraineUseCase @Inject constructor(
    private val userNameProvider: UserNameProvider,
    private val deliveryService: DeliveryService
) {
    suspend fun execute(): Result<Int> {
        return try {
            val userId = userNameProvider.getNumericUserId()
            // A null or blank id makes check throw IllegalStateException, which the generic catch
            // below turns into a failure.
            check(!userId.isNullOrBlank())

            val transactions = deliveryService.getTransactions(
                userId,
                Transaction.StatusShort.waiting,
                "SELLER".lowercase(),
                0,
                0
            )
            Result.success(transactions.pending)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
