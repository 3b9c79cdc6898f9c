/*
 * Fetches an order draft and the order's sections in parallel and combines them into one
 * SectionScreenState inside a Result, so failures reach callers as values; an extension then maps
 * that state into SectionScreenInitialData.
 */
package com.norravia.delivery.checkout.inputpage.domain

import com.norravia.delivery.checkout.inputpage.api.CheckoutOrderApi
import com.norravia.delivery.sectionflow.PriceFormatter
import com.norravia.delivery.sectionflow.SectionScreenInitialData
import com.norravia.delivery.sectionflow.domain.Order
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Loads the order draft and the order's available sections concurrently.
 */
internal class GetSectionScreenStateUsecase @Inject constructor(
    private val orderApi: CheckoutOrderApi,
    private val sectionsUsecase: GetOrderSectionsUsecase,
) {

    suspend operator fun invoke(orderId: String): Result<SectionScreenState> = runCatching {
        coroutineScope {
            // Both requests start before either is awaited, so they run concurrently; if the order
            // fetch fails, getOrThrow throws, the scope cancels the sections request and
            // runCatching returns the failure.
            val orderDeferred = async { orderApi.getOrderDraft(orderId) }
            val sectionsDeferred = async { sectionsUsecase(orderId) }

            val orderResponse = orderDeferred.await().getOrThrow()

            val order =
                Order(orderId, orderResponse.item.image, orderResponse.item.adId, orderResponse.item.price, orderResponse.item.title, orderResponse.item.url)

            SectionScreenState(
                order = order,
                sections = sectionsDeferred.await().getOrThrow()
            )
        }
    }
    }

/**
 * Flattens the state for display: adId becomes a string, price goes through the formatter, and a
 * null image is passed on as an empty string.
 */
internal fun SectionScreenState.toScreenInitialData(priceFormatter: PriceFormatter): SectionScreenInitialData =
    SectionScreenInitialData(
        order.id,
        order.adId.toString(),
        order.title,
        priceFormatter(order.price),
        order.image ?: "",
        sections
    )
