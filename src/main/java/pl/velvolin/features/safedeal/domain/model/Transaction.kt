package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvolin.serialization.EmptyStringAsNullSerializer
import java.time.OffsetDateTime

/**
 * Parcelable and serializable, so renaming a property changes both forms.
 */
@Parcelize
@Serializable
data class Transaction(
    val id: String,
    val ad: Ad,
    val createdAt: OffsetDateTime,
    val expiresAt: OffsetDateTime?,
    val buyer: User,
    val seller: User,
    val statusShort: StatusShort,
    val status: StatusDetails,
    val rejection: Rejection? = null,
    val cost: Cost,
    val product: Product,
    @Serializable(with = EmptyStringAsNullSerializer::class)
    val orderId: String?,
    val purchaseId: Int?,
    val recipient: Person,
    val sender: Person,
    val `package`: Package,
    val _links: Links? = null,
    val actions: List<Action> = emptyList(),
    val logistOutOfService: Boolean = false,
    val donation: Donation? = null,
    private val paymentMethods: List<PaymentMethodDetails> = listOf(),
    val paymentScheme: PaymentScheme? = null,
) : Parcelable {
    /**
     * Decoded through TransactionActionSerializer, so the constant names must match the serialized
     * values.
     */
    @Serializable(with = TransactionActionSerializer::class)
    enum class Action {
        reject,
        confirm,
        unknown
    }

    /**
     * UNKNOWN marks methods this app doesn't recognise. getPaymentMethods drops every entry whose
     * id is UNKNOWN.
     */
    enum class PaymentMethod {
        CREDIT_CARD,
        CASH_ON_DELIVERY,
        UNKNOWN;
    }

    enum class StatusShort {
        new,
        waiting,
        rejected,
        accepted
    }

    // Payment methods the app doesn't recognise are left out
    fun getPaymentMethods(): List<PaymentMethodDetails> =
        paymentMethods.filter { it.id != PaymentMethod.UNKNOWN }

    /**
     * Reject and confirm are disabled only when the logistics service is out and the server still
     * offers one of them. With no such action in the list, this returns false even during an
     * outage.
     */
    fun isRejectConfirmActionDisabled(): Boolean {
        return logistOutOfService && actions.any { it == Action.reject || it == Action.confirm }
    }
    companion object {
        const val PAYMENT_SCHEME_VERSION_2 = 2
        const val PAYMENT_SCHEME_VERSION_3 = 3
    }
}
