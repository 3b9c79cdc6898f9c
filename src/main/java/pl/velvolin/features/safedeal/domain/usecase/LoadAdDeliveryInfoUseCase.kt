/*
 * Loads delivery info for an ad and maps the response to a domain model, marking whether the
 * current user is the ad's seller and keeping only eligible shipping methods. Failures from the
 * service call or the mapping come back as a failed Result.
 */
package pl.velvolin.features.safedeal.domain.usecase

import com.norravia.common.util.Mockable
import javax.inject.Inject
import pl.velvolin.features.safedeal.data.api.ad.AdDeliveryInfoResponse
import pl.velvolin.features.safedeal.domain.model.AdDeliveryInfo
import pl.velvolin.features.safedeal.domain.model.ShippingMethods
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.helpers.managers.UserNameProvider

@Mockable
open class LoadAdDeliveryInfoUseCase @Inject constructor(
    private val service: DeliveryService,
    private val userNameProvider: UserNameProvider,
) {

    open suspend operator fun invoke(adId: String): Result<AdDeliveryInfo> = runCatching {
        // An empty user id is sent to the service as null
        val userId = userNameProvider.getNumericUserId()?.takeIf { it.isNotEmpty() }
        val response = service.getAdDeliveryInfo(adId, userId)
        // A null id is handed to the mapper as an empty string for the ownership check.
        response.mapToModel(userId.orEmpty())
    }

    /**
     * isOwnAd is true only when the seller id equals the given id; a null returning-user flag
     * counts as false; shipping keeps only methods whose isEligible is true.
     */
    open fun AdDeliveryInfoResponse.mapToModel(userId: String): AdDeliveryInfo {
        return AdDeliveryInfo(
            id = this.id,
            isOwnAd = seller.id == userId,
            product = AdDeliveryInfo.Product(
                price = product.price,
                weight = product.weight,
            ),
            buyer = AdDeliveryInfo.Buyer(
                blocked = buyer.blocked,
                isReturning = buyer.isReturningUser == true,
            ),
            delivery = AdDeliveryInfo.Delivery(
                allowedQuantity = delivery.allowedQuantity,
                enabled = delivery.enabled,
                shipping = ShippingMethods(delivery.shippingMethods.filter { it.isEligible }),
            )
        )
    }
}
