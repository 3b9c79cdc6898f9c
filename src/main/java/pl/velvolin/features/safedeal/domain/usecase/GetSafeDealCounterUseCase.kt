/*
 * Builds a SafeDealCounter from a user's waiting transactions as seller: it checks the id, fetches
 * through DeliveryService, maps with TransactionMapper, and returns any exception as an ApiResult
 * instead of throwing.
 */
package pl.velvolin.features.safedeal.domain.usecase

import app.core.delivery.shared.domain.ApiResult
import app.core.delivery.shared.domain.model.SafeDealCounter
import app.core.delivery.shared.domain.model.TransactionMapper
import app.core.delivery.shared.errors.toApiResult
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.enums.UserType
import pl.velvolin.features.safedeal.domain.service.DeliveryService

class GetSafeDealCounterUseCase(
    private val deliveryService: DeliveryService,
) {

    suspend operator fun invoke(params: Params): ApiResult<SafeDealCounter> = try {
        // A null or empty id throws here, and the catch below turns that into a failure without
        // calling the service.
        val userId = params.userId.takeIf {
            it.isNullOrEmpty().not()
        } ?: throw IllegalArgumentException("User id cannot be empty.")
        // SELLER is sent lowercased, as seller.
        val transactions = deliveryService.getTransactions(
            userId,
            Transaction.StatusShort.waiting,
            UserType.SELLER.name.lowercase(),
            0,
            0,
        )

        ApiResult.Success(TransactionMapper.toCounter(transactions = transactions))
    } catch (exception: Exception) {
        exception.toApiResult()
    }

    data class Params(
        val userId: String?
    )

}
