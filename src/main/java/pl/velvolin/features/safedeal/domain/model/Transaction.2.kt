package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Transaction(
    val id: String,
    val ad: Ad,
    val createdAt: OffsetDateTime,
    val expiresAt: OffsetDateTime?,
    val buyer: User,
    val seller: User,
    val statusShort: StatusShort,
    val status: StatusDetails,
    val rejection: Rejection?,
    val cost: Cost,
    val product: Product,
    val orderId: String?,
    val purchaseId: Int?,
    val recipient: Person,
    val sender: Person,
    val `package`: Package,
    val _links: Links?,
    val actions: List<Action>,
    val logistOutOfService: Boolean,
    val donation: Donation?,
    val paymentMethods: List<PaymentMethodDetails>,
    val paymentScheme: PaymentScheme?
) : Parcelable {

    enum class StatusShort {
        new, waiting, rejected, accepted
    }

    /**
     * Actions go through a custom serializer, which presumably maps values outside reject and
     * confirm to unknown.
     */
    @Serializable(with = TransactionActionSerializer::class)
    enum class Action {
        reject, confirm, unknown
    }

    /**
     * A quantity of zero or below counts as no quantity.
     */
    fun hasQuantity(): Boolean = product.quantity > 0

    /**
     * Commission applies when either a percentage take rate or a positive fixed fee is set; both
     * may hold at once.
     */
    fun hasSellerCommission(): Boolean = isTakeRate() || isTakeRateFixedFee()

    fun isTakeRate(): Boolean = product.takeRatePercent != null

    fun isTakeRateFixedFee(): Boolean = cost.takeRateFixedFee > 0

    /**
     * With no payment scheme the version falls back to 3, so this is false and the V3 check is
     * true.
     */
    fun isV2PaymentScheme(): Boolean = paymentSchemeVersion == 2

    fun isV3PaymentScheme(): Boolean = paymentSchemeVersion == 3

    // Version 3 is assumed when no payment scheme is present.
    @get:JvmName("getPaymentSchemeVersion")
    val paymentSchemeVersion: Int get() = paymentScheme?.version ?: 3

    /**
     * Empty string when there is no payment scheme or it has no client id, so callers never
     * receive null.
     */
    val clientId: String get() = paymentScheme?.clientId.orEmpty()
}
