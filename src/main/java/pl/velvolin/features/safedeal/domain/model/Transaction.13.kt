package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvolin.serialization.EmptyStringAsNullSerializer
import java.time.OffsetDateTime

@Parcelize
@Serializable
data class Transaction(
    val id: String,
    val ad: Ad,
    val createdAt: OffsetDateTime,
    val updatedAt: OffsetDateTime,
    val buyer: User,
    val seller: User,
    val statusShort: StatusShort,
    val status: StatusDetails,
    val rejection: Rejection? = null,
    val cost: Cost,
    val product: Product,
    val trackingCode: String? = null,
    val trackingNumber: Int? = null,
    val shippingBuyer: Person,
    val shippingSeller: Person,
    val pkg: Package,
    val links: Links? = null,
    val possibleActions: List<Action>,
    val actionsDisabledOnUrgentResponse: Boolean,
    val donation: Donation? = null,
    val paymentMethodDetails: List<PaymentMethodDetails> = emptyList(),
    @Deprecated("Not used") val paymentScheme: PaymentScheme? = null
) : Parcelable {

    /**
     * Wire values are decoded by TransactionActionSerializer rather than the default enum
     * serializer, so decoding goes through that class; the unknown constant gives it a value to
     * map unrecognised actions to.
     */
    @Serializable(with = TransactionActionSerializer::class)
    enum class Action {
        reject,
        confirm,
        unknown
    }

    /**
     * Constant names are lower case and must match the wire strings exactly, since the default
     * enum serializer decodes by name.
     */
    enum class StatusShort {
        new,
        waiting,
        rejected,
        accepted
    }

    @Parcelize
    @Serializable
    data class User(
        val id: String?,
        @Serializable(EmptyStringAsNullSerializer::class)
        val phone: String?,
        @Serializable(EmptyStringAsNullSerializer::class)
        val avatar: String?,
        val username: String,
        val acceptanceInfo: AcceptanceInfo? = null,
        val acceptanceInfoOnReject: AcceptanceInfoPrediction? = null
    ) : Parcelable

    /**
     * Not Parcelable or Serializable; these objects only travel inside the app, not in a parcel or
     * JSON.
     */
    sealed class Event {
        data class ActionProceeded(
            val transaction: Transaction,
            val action: Action
        ) : Event()

        data class KycRequired(
            val action: Action
        ) : Event()

        object MobileRubicOnConflictDetails : Event()
        object MobileRubicOnConflictPoints : Event()
        object MobileRubicOnConflictPayout : Event()
        object MobileRubicOnConflictFee : Event()
        object MobileUrgentResponseOrder : Event()
        object MobilePersonsDetails : Event()
        object AttachmentsInfo : Event()
    }
}
