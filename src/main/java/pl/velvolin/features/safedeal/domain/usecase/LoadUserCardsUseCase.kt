/*
 * Loads the current user's cards in both the seller and buyer roles at once and joins them into
 * one UserCards value. The numeric user id is read first. Two async calls on the IO dispatcher
 * then fetch the two roles, and each one catches its own error into a Result. The outer try turns
 * any failure, including one from reading the id, into a failed Result.
 */
package pl.velvolin.features.safedeal.domain.usecase

import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Mockable
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pl.velvolin.features.safedeal.data.api.user.mapToUserModel
import pl.velvolin.features.safedeal.domain.model.UserCards
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.helpers.managers.UserNameProvider

@Mockable
class LoadUserCardsUseCase @Inject constructor(
    private val service: DeliveryService,
    private val userNameProvider: UserNameProvider,
    private val dispatchers: AppCoroutineDispatchers
) {

    suspend operator fun invoke(): Result<UserCards> = coroutineScope {
        try {
            val userId = userNameProvider.getNumericUserId()
            val sellerCardAsync = async(dispatchers.io) {
                try {
                    val model = service.loadSeller(userId)
                    Result.success(model.mapToUserModel().cards)
                } catch (throwable: Throwable) {
                    Result.failure(throwable)
                }
            }
            val buyerCardAsync = async(dispatchers.io) {
                try {
                    val model = service.loadBuyer(userId)
                    Result.success(model.mapToUserModel().cards)
                } catch (throwable: Throwable) {
                    Result.failure(throwable)
                }
            }

            // Buyer is awaited before seller, so when both requests fail the buyer's exception is
            // the one returned. getOrThrow jumps to the outer catch, but coroutineScope still
            // waits for the seller call to finish before invoke returns.
            val buyerCard = buyerCardAsync.await().getOrThrow()
            val sellerCard = sellerCardAsync.await().getOrThrow()
            Result.success(UserCards(buyerCard, seller = sellerCard))
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
