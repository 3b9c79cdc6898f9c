package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Plain class, not data class, so equality is by reference.
 */
@Parcelize
@Serializable
class Transaction(
    val transactionId: String,
    val offerId: String,
    val shopId: String,
    val sellerId: String,
    val sellerName: String,
    val postServiceId: String,
    val postServiceName: String,
    val parcelId: String,
    @SerialName("deleted_at")
    val deletedAt: String?,
    val confirmationMethod: Int,
    val createdAt: String,
    val price: String,
    val status: String,
    val trackingNumber: String,
    val title: String,
    val type: String,
    val zanCost: Int,
    val wcCost: Int,
    val wcRedeemedDays: Int,
    val size: Size?,
) : Parcelable {
    @Parcelize
    @Serializable
    data class Size(
        val id: Int,
    ) : Parcelable

    @Parcelize
    @Serializable
    data class CostDiscount(
        val amount: Int,
    ) : Parcelable

    @Parcelize
    @Serializable
    data class CostPrice(
        val price: Int,
        val commission: Int,
    ) : Parcelable {
        /**
         * Plain Int sum, so an overflow wraps instead of failing. Example: price 1500 and
         * commission 200 give 1700. Being a getter, it is recomputed on each read and is not
         * stored by Parcelize or the serializer.
         */
        val totalCostPrice: Int
            get() = price + commission
    }
}
