package pl.velvolin.features.safedeal.domain.usecase

import javax.inject.Inject
import pl.velvolin.features.safedeal.data.api.ChangeCardRequest
import pl.velvolin.features.safedeal.data.api.user.mapToUserModel
import pl.velvolin.features.safedeal.domain.model.UserModel
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.features.safedeal.result.ApiResult

/** The seller's transfer details: the delivery profile with its saved cards, and the card that payouts go to. */
class ChangeTransferUseCase @Inject constructor(private val service: DeliveryService) {

    class SellerUser(val user: UserModel)

    /** Calls run synchronously (on the caller's IO dispatcher); a failure comes back as the error result. */
    fun getUser(userId: String?): ApiResult<SellerUser> = result { SellerUser(service.loadSeller(userId).mapToUserModel()) }

    fun changeTransfer(userId: String, cardId: String): ApiResult<Unit> =
        result { service.changeTransferCard(userId, ChangeCardRequest(cardId)); Unit }

    private fun <T> result(call: () -> T): ApiResult<T> = try {
        ApiResult.ApiResultSuccess(call())
    } catch (throwable: Throwable) {
        ApiResult.ApiResultError(throwable)
    }
}
