/*
 * Holds the shipping options decoded from JSON and passed between Android components as
 * Parcelables, each carrying its cost, delivery-day range and status flags.
 */
package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the JSON has no shippingMethods key, the list defaults to empty.
 */
@Parcelize
@Serializable
data class ShippingMethods(
    val shippingMethods: List<ShippingMethod> = mutableListOf(),
) : Parcelable {

    @Parcelize
    @Serializable
    data class ShippingMethod(
        val active: Boolean = false,
        @SerialName("id")
        @Serializable(with = ShippingMethodSerializer::class)
        val shippingId: Transaction.ShippingMethod,
        val minDeliveryCost: Int = 0,
        val name: String = "",
        val outOfService: Boolean = false,
        @SerialName("deliveryTime")
        val deliveryTimeRangeInDays: DeliveryTime? = null,
        val recentlyUsed: Boolean = false,
        val isNew: Boolean = false,
    ) : Parcelable {
        /**
         * An option is eligible only when it is active and its id is not UNKNOWN; outOfService is
         * not considered here.
         */
        val isEligible get() = active && shippingId != Transaction.ShippingMethod.UNKNOWN
    }

    @Parcelize
    @Serializable
    data class DeliveryTime(val min: Int, val max: Int) : Parcelable
}
