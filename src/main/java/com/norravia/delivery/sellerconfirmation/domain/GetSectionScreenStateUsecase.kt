/*
 * Loads what the seller confirmation section screen needs for one order and turns it into initial
 * screen data. The order info and the order's sections are fetched in parallel and joined into a
 * SectionScreenState. The extension function then maps that state onto SectionScreenInitialData
 * with a formatted price.
 */
package com.norravia.delivery.sellerconfirmation.domain

import com.norravia.delivery.sectionflow.PriceFormatter
import com.norravia.delivery.sectionflow.SectionScreenInitialData
import com.norravia.delivery.sectionflow.domain.Order
import com.norravia.delivery.sectionflow.domain.SellerConfirmation
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class GetSectionScreenStateUsecase @Inject constructor(
    private val orderApi: SellerConfirmationOrderApi,
    private val sectionsUsecase: GetOrderSectionsUsecase
) {
    /**
     * A failure from either fetch, including one unwrapped by getOrThrow, is caught by runCatching
     * and returned as a failed Result instead of being thrown.
     */
    suspend operator fun invoke(orderId: String): Result<SectionScreenState> = runCatching {
        // Inside coroutineScope both async calls are children, so if one fails the other is
        // cancelled before the error leaves the scope.
        coroutineScope {
            val orderDeferred = async { orderApi.getOrderInfo(orderId) }
            val sectionsDeferred = async { sectionsUsecase(orderId) }

            // The order is awaited first, so an order failure throws here even while the sections
            // are still loading.
            val response = orderDeferred.await().getOrThrow()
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

/**
 * The transaction counts as completed once any section is a SellerConfirmation (the screen may then
 * skip to the next page), and a missing order image becomes an empty string.
 */
fun SectionScreenState.toScreenInitialData(priceFormatter: PriceFormatter): SectionScreenInitialData {
    return SectionScreenInitialData(
        flowId = order.id,
        adId = order.adId.toString(),
        title = order.title,
        price = priceFormatter.invoke(order.price),
        image = order.image.orEmpty(),
        sections = sections,
        canSkipToNext = sections.any { it is SellerConfirmation }
    )
}
