/*
 * Sends a new donation amount for a transaction and returns a copy of that transaction holding the
 * cost from the response. Any thrown exception, including one for a null transaction, comes back
 * as a failed Result.
 */
package pl.velvolin.features.safedeal.ui.buyer.payment.details

import com.norravia.common.util.Mockable
import javax.inject.Inject
import pl.velvolin.features.safedeal.data.api.transaction.UpdateDonationRequest
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.model.UpdateTransactionDonationCostResponse
import pl.velvolin.features.safedeal.domain.service.DeliveryService

@Mockable
class UpdateTransactionDonationUseCase @Inject constructor(
    private val service: DeliveryService
) {
    suspend operator fun invoke(
        transactionData: Transaction?,
        donation: Int
    ): Result<Transaction> = runCatching {
        // A null transaction throws IllegalArgumentException, which runCatching turns into a
        // failure before any request is made.
        requireNotNull(transactionData)

        val response: UpdateTransactionDonationCostResponse = service.updateTransactionDonation(
            adId = transactionData.ad.id,
            transactionId = transactionData.id,
            body = UpdateDonationRequest(donation)
        )

        // Takes the cost from the response and marks the donation option
        // matching the new donation amount as selected
        val costFromResponse = response.cost
        val transactionDonation = transactionData.donation
        // For options 5, 10 and 20 and a donationAmount of 10, only 10 ends up selected. An amount
        // that matches no option leaves all of them unselected.
        val updatedDonation = if (transactionDonation != null) {
            transactionDonation.copy(
                options = transactionDonation.options.map { option ->
                    option.copy(selected = option.value == response.cost.donationAmount)
                }
            )
        } else {
            // A transaction without a donation section keeps none.
            null
        }

        transactionData.copy(
            cost = costFromResponse,
            donation = updatedDonation
        )
    }
}
