/*
 * Bundles the product, buyer and delivery settings of an ad into one Parcelable value, whose
 * derived properties are recomputed from the nested parts on every read.
 */
package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdDeliveryInfo(
    val id: String,
    val isOwnAd: Boolean,
    val product: Product,
    val buyer: Buyer,
    val delivery: Delivery,
) : Parcelable {
    /**
     * Keeps only eligible shipping methods and joins their shippingIds with commas and no spaces,
     * so eligible ids a and b give "a,b".
     */
    val trackingDeliveryProvider: String
        get() = delivery.shipping.shippingMethods
            .filter { it.isEligible }
            .map { it.shippingId }
            .joinToString(",")

    val isReturningBuyer: Boolean
        get() = buyer.isReturning

    /**
     * Returns false only when allowedQuantity is empty, whatever values the list holds.
     */
    fun quantityAllowed(): Boolean = delivery.allowedQuantity.isNotEmpty()

    @Parcelize
    data class Product(
        val price: Int,
        val weight: Int,
    ) : Parcelable

    @Parcelize
    data class Buyer(
        val blocked: Boolean,
        val isReturning: Boolean,
    ) : Parcelable

    @Parcelize
    data class Delivery(
        val allowedQuantity: List<Int>,
        val enabled: Boolean,
        val shipping: ShippingMethods,
    ) : Parcelable
}
