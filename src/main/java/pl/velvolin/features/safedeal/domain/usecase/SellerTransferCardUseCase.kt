/*
 * Wraps two seller-side DeliveryService calls, changing a transaction's card and loading the
 * seller profile, so that each returns a Result instead of throwing. Neither method suspends, so
 * each call blocks the calling thread.
 */
package pl.velvolin.features.safedeal.domain.usecase

import javax.inject.Inject
import pl.velvolin.features.safedeal.data.api.ChangeCardRequest
import pl.velvolin.features.safedeal.data.api.user.mapToUserModel
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.helpers.managers.UserNameProvider

class SellerTransferCardUseCase @Inject constructor(
    private val service: DeliveryService,
    private val userNameProvider: UserNameProvider
) {

    fun changeCard(adId: String, transactionId: String, cardId: String): Result<Unit> {
        return try {
            service.changeCard(adId, transactionId, ChangeCardRequest(cardId))
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

    /**
     * This passes the transaction id along with the numeric user id, and it maps the whole
     * response to a UserModel rather than taking only its cards.
     */
    fun loadSeller(transactionId: String): Result<UserModel> {
        return try {
            val response = service.loadSeller(userNameProvider.getNumericUserId(), transactionId)
            Result.success(response.mapToUserModel())
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
