package pl.velvolin.features.safedeal.domain.usecase

import javax.inject.Inject
import pl.velvolin.features.safedeal.data.api.transaction.confirm.ConfirmRequest
import pl.velvolin.features.safedeal.data.api.user.mapToUserModel
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.service.DeliveryService

/**
 * The seller's side of accepting a transaction: the seller's delivery profile and the
 * confirmation itself. Both are blocking calls that never throw; failures come back as
 * Result.failure.
 */
class TransactionAcceptUseCase @Inject constructor(
    private val service: DeliveryService
) {

    /**
     * Confirms the transaction with the card the money goes to and the sender's name as the seller
     * filled it in.
     */
    fun confirmTransaction(
        adId: String,
        transactionId: String,
        cardId: String,
        sender: UserModel
    ): Result<Unit> = runCatching {
        val request = ConfirmRequest(
            cardId = cardId,
            sender = ConfirmRequest.Sender(
                firstName = sender.firstName,
                lastName = sender.lastName,
                patronymic = sender.patronymic,
            )
        )
        service.confirmTransaction(adId, transactionId, request)
    }

    fun loadSeller(userId: String?): Result<UserModel> = runCatching {
        service.loadSeller(userId).mapToUserModel()
    }
}
