package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.velvolin.serialization.OffsetDateTimeSerializer

/**
 * OffsetDateTime has no built-in kotlinx serializer, so both timestamps go through
 * OffsetDateTimeSerializer. The same object also travels between Android components as a
 * Parcelable.
 */
@Parcelize
@Serializable
data class Transaction(
    val id: String,
    val ad: Ad,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val createdAt: OffsetDateTime,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val expiresAt: OffsetDateTime?,
    val buyer: User,
    val seller: User,
    val statusShort: StatusShort,
    val status: StatusDetails,
    val rejection: Rejection? = null,
    val cost: Cost,
    val product: Product,
    val orderId: String?,
    val purchaseId: Int?,
    val recipient: Person,
    val sender: Person,
    val `package`: Package,
    @SerialName("_links")
    val links: Links? = null,
    @SerialName("_actions")
    val actions: List<Action> = emptyList(),
    val logistOutOfService: Boolean = false,
    val donation: Donation? = null,
    val paymentMethods: List<String> = emptyList(),
    val paymentScheme: PaymentScheme? = null,
) : Parcelable {

    /**
     * Constant names are matched against the JSON strings as written, so they stay lowercase.
     * Unlike Action, there is no fallback constant for an unlisted status.
     */
    enum class StatusShort {
        new,
        waiting,
        rejected,
        accepted
    }

    // Values not known to the app are mapped by the custom serializer
    @Serializable(TransactionActionSerializer::class)
    enum class Action {
        reject,
        confirm,
        /**
         * This is the target for unrecognised action names, so a list from the server with new
         * actions still decodes.
         */
        unknown
    }

}
