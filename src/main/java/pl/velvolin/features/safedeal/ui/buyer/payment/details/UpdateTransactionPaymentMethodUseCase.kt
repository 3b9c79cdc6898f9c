/*
 * Sends a new payment method for a transaction to the delivery service, then returns a copy of the
 * transaction that carries the returned cost and payment method. invoke makes the request first,
 * and only a successful response is merged by updateTransaction. Any error, a null transaction
 * included, comes back as a failed Result.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment.details

import com.norravia.common.util.Mockable
import javax.inject.Inject
import pl.velvolin.features.safedeal.data.api.transaction.UpdatePaymentMethodRequest
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.UpdateTransactionCostResponse
import pl.velvolin.features.safedeal.domain.service.DeliveryService

@Mockable
class UpdateTransactionPaymentMethodUseCase @Inject constructor(
    private val service: DeliveryService
) {
    suspend operator fun invoke(
        transaction: Transaction?,
        paymentMethod: Transaction.PaymentMethod
    ): Result<Transaction> {
        // requireNotNull runs while the arguments are built, so a null transaction fails here
        // before any request is sent.
        val response = runCatching {
            service.updateTransactionPaymentMethod(
                adId = requireNotNull(transaction).ad.id,
                transactionId = transaction.id,
                body = UpdatePaymentMethodRequest(paymentMethod)
            )
        }.getOrElse { return Result.failure(it) }

        // The !! cannot throw here, because requireNotNull has already passed.
        return runCatching { updateTransaction(transaction!!, response) }
            .fold(
                onSuccess = { Result.success(it) },
                onFailure = { Result.failure(it) }
            )
    }

    private fun updateTransaction(
        transaction: Transaction,
        transactionUpdateResponse: UpdateTransactionCostResponse
    ) = transaction.copy(
        cost = transactionUpdateResponse.cost,
        recipient = transaction.recipient.copy(
            paymentMethod = transactionUpdateResponse.paymentMethod
        ),
        // Mark only the donation option matching the returned donation amount as selected
        donation = transaction.donation?.copy(
            options = transaction.donation.options.map {
                // With options 5 and 10 and a donationAmount of 10, only 10 is selected; if no
                // value matches, every option is deselected, and a null donation stays null.
                it.copy(
                    selected = it.value == transactionUpdateResponse.cost.donationAmount
                )
            }
        )
    )
}
