/*
 * Deletes a stored payment card through the delivery service, picking the seller or buyer endpoint
 * from a flag and returning any failure as a Result.
 */
package pl.velvolin.features.safedeal.domain.usecase

import com.norravia.common.util.Mockable
import javax.inject.Inject
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.helpers.managers.UserNameProvider

@Mockable
open class DeleteUserCardUseCase @Inject constructor(
		private val service: DeliveryService,
		private val userNameProvider: UserNameProvider,
) {

	open suspend operator fun invoke(
			cardId: String,
			isSeller: Boolean,
	): Result<Unit> = runCatching {
		// Both branches send the current user's numeric id, read at call time.
		if (isSeller) {
			service.deleteSellerCard(
					userId = userNameProvider.getNumericUserId(),
					cardId = cardId,
			)
		} else {
			service.deleteBuyerCard(
					userId = userNameProvider.getNumericUserId(),
					cardId = cardId,
			)
		}
	}

}
