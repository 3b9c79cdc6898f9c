package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable

import androidx.annotation.StringRes

import com.norravia.ui.R

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Accepted is nullable but has no default, so serialized input must still carry the field, even as
 * null.
 */
@Serializable
@Parcelize
data class Transaction(
    /**
     * Transaction ID.
     */
    val id: Long,

    /**
     * Transaction status.
     */
    val status: Status,

    val statusMessage: String? = null,


    val order: Order,
    val deliveryMethod: DeliveryMethod? = null,

    val accepted: String?,

    /**
     * Rejection details.
     */
    val rejection: Rejection? = null,

    /**
     * List of chat messages
     */
    val messages: List<Message> = emptyList(),

    /**
     * Promo information
     */
    val promo: Promo? = null,

    /**
     * Information whether the transaction is with Vas
     */
    val vas: Boolean? = null,
) : Parcelable {

    enum class StatusShort {
        new,
        waiting,
        rejected,
        accepted,
    }

    @Serializable
    @Parcelize
    data class Promo(
        val delivery: CostPrice,
        val total: Int,
        val vendor: String?,
    ) : Parcelable {

        // Case-insensitive match of the card type value against the promo vendor
        fun isEligibleForCard(cardType: CardType?): Boolean {
            // A null cardType makes the safe call yield null, and null.equals(vendor, true) is
            // true only when vendor is also null, so a promo without vendor matches a missing
            // card.
            return cardType?.value.equals(vendor, true)
        }
    }

    @Serializable
    @Parcelize
    class Rejection(
        @SerialName("reason_code")
        @Serializable(with = RejectionReasonSerializer::class)
        val reason: RejectionReason?,
        @SerialName("reason_text")
        val text: String,
    ) : Parcelable

    /**
     * The message is null for entries with no label of their own, so callers must handle a missing
     * string resource.
     */
    enum class RejectionReason(
        @StringRes
        val message: Int?,
    ) {
        DeliveryRejectedByBuyer(R.string.delivery_rejection_label_delivery_rejected_by_buyer),
        DeliveryRejectedByPartner(R.string.delivery_rejection_label_delivery_rejected_by_partner),
        DeliveryRejectedBySeller(R.string.delivery_rejection_label_delivery_rejected_by_seller),
        DeliveryRejectedByOffice(null),
        DeliveryCostChangedSeller(R.string.delivery_rejection_label_delivery_cost_changed_seller),
        DeliveryCostChangedBuyer(R.string.delivery_rejection_label_delivery_cost_changed_buyer),
        RejectedBySeller(R.string.delivery_rejection_label_rejected_by_seller),
        RejectedByBuyer(R.string.delivery_rejection_label_rejected_by_buyer),
        RejectedByModerator(R.string.delivery_rejection_label_rejected_by_moderator),

        /**
         * Fallback for reason codes that match no other entry, so an unseen code does not fail
         * deserialization of the whole transaction.
         */
        UNKNOWN(null),
    }

    enum class ShippingMethod(
        val label: Int?,
    ) {
        UKRPOSHTA(R.string.delivery_ua_ukr_poshta),
        /**
         * Shares its label with NOVAPOSHTA, so both methods display the same text.
         */
        NPCOURIER(R.string.delivery_ua_nova_poshta),
        NOVAPOSHTA(R.string.delivery_ua_nova_poshta),
        JUSTIN(R.string.delivery_ua_justin),
        MEEST(R.string.delivery_ua_meest),

        UNKNOWN(null),
    }
}
