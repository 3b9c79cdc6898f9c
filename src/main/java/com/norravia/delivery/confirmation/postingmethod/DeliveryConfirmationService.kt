package com.norravia.delivery.confirmation.postingmethod

import com.norravia.delivery.confirmation.postingmethod.models.PostingMethodConfiguration

/**
 * What the seller's confirmation offers: which posting methods each delivery product accepts and
 * how each posting method is described.
 */
interface DeliveryConfirmationService {
    suspend fun getDeliveryProducts(): DeliveryProductsResponse

    suspend fun getPostingMethodConfiguration(): List<PostingMethodConfiguration>
}

data class DeliveryProductsResponse(val data: Data) {
    data class Data(val products: List<DeliveryProduct>)

    /** [postingMethods] are posting method types, in the order they are offered. */
    data class DeliveryProduct(
        val productId: String,
        val postingMethods: List<String>
    )
}
