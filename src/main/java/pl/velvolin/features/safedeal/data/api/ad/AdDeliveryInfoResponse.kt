/*
 * Kotlinx.serialization model of an ad's delivery payload, nesting product, seller, buyer and
 * delivery sections under the ad id.
 */
package pl.velvolin.features.safedeal.data.api.ad

import kotlinx.serialization.Serializable
import pl.velvolin.features.safedeal.domain.model.ShippingMethods

@Serializable
data class AdDeliveryInfoResponse(
    val id: String,
    val product: Product,
    val seller: Seller,
    val buyer: Buyer,
    val delivery: Delivery,
) {
    @Serializable
    data class Product(
        val price: Int,
        val weight: Int,
    )

    @Serializable
    data class Seller(
        val id: String,
    )

    /**
     * isReturningUser defaults to null, so payloads lacking that key still decode.
     */
    @Serializable
    data class Buyer(
        val blocked: Boolean,
        val isReturningUser: Boolean? = null,
    )

    /**
     * Absent quantity or shipping-method lists decode as empty; enabled has no default, so it must
     * be present.
     */
    @Serializable
    data class Delivery(
        val allowedQuantity: List<Int> = emptyList(),
        val enabled: Boolean,
        val shippingMethods: List<ShippingMethods.ShippingMethod> = emptyList(),
    )
}
