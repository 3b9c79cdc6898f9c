package com.norravia.delivery.sellerconfirmation.domain

import com.norravia.delivery.sectionflow.domain.Order
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class GetSectionScreenStateUsecase @Inject constructor(
    private val orderApi: SellerConfirmationOrderApi,
    private val sectionsUsecase: GetOrderSectionsUsecase
) {
    suspend operator fun invoke(orderId: String): Result<SectionScreenState> = runCatching {
        coroutineScope {
            // Both requests run concurrently.
            val orderDeferred = async { orderApi.getOrderInfo(orderId) }
            val sectionsDeferred = async { sectionsUsecase(orderId) }

            // A failed order result throws here and cancels the pending sections request.
            // runCatching then returns that exception as a failed Result.
            val response = orderDeferred.await().getOrThrow()
            // The order keeps the requested id, not one from the response.
            val order = Order(
                id = orderId,
                image = response.item.image,
                adId = response.item.adId,
                price = response.item.price,
                title = response.item.title,
                url = response.item.url
            )
            val sections = sectionsDeferred.await().getOrThrow()
            SectionScreenState(order, sections)
        }
    }
}
