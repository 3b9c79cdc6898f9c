/*
 * Wraps two delivery-service calls for the contact-details step in Result values: one fetches a
 * buyer with the address included and maps it to a user model, the other starts a transaction for
 * an ad and returns its transaction data.
 */
package pl.velvolin.features.safedeal.domain.usecase

import com.norravia.common.util.Mockable
import javax.inject.Inject
import pl.velvolin.features.safedeal.data.api.Recipient
import pl.velvolin.features.safedeal.data.api.transaction.TransactionPost
import pl.velvolin.features.safedeal.data.api.user.mapToUserModel
import pl.velvolin.features.safedeal.domain.model.Transaction
import pl.velvolin.features.safedeal.domain.service.DeliveryService

@Mockable
open class ContactDetailsUseCase @Inject constructor(
    private val service: DeliveryService,
) {

    /**
     * Any exception from the fetch or the mapping becomes a failed Result instead of being thrown.
     */
    open fun loadBuyer(userId: String?) = runCatching {
        val user = service.loadBuyer(userId, includeAddress = true)
        user.mapToUserModel()
    }

    /**
     * A null quantity is passed unchanged into the TransactionPost body.
     */
    open suspend fun initTransaction(
        adId: String,
        recipient: Recipient,
        quantity: Int? = null,
    ): Result<Transaction> = runCatching {
        service.initTransaction(
            adId = adId,
            transactionPost = TransactionPost(
                recipient = recipient,
                quantity = quantity,
            ),
        ).transactionData
    }

}
