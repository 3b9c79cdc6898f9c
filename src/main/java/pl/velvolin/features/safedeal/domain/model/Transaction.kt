/*
 * Models a safe-deal transaction decoded from JSON with kotlinx serialization and passed between
 * Android components as a Parcelable. Nested data classes hold the parties, addresses, costs,
 * promo, links and donation offer. Enums keep an UNKNOWN entry, and custom serializers decode
 * several of them plus dates and some strings. Derived members on the root and on Cost compute
 * promo-aware prices, fees and the payment-scheme version from the stored fields. Event is a
 * separate sealed type that carries a transaction or action outward.
 */
package pl.velvolin.features.safedeal.domain.model

import android.os.Parcelable
import androidx.annotation.StringRes
import com.norravia.ui.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.velvolin.features.safedeal.data.api.hal.HalLink
import pl.velvolin.serialization.EmptyStringAsNullSerializer
import pl.velvolin.serialization.OffsetDateTimeSerializer
import java.time.OffsetDateTime

/**
 * Properties with defaults may be missing from the JSON. paymentMethods is private and is reached
 * only through getPaymentMethods, which filters it.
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
     * Lists the actions the current user may take, and isRejectConfirmActionDisabled checks this
     * list for reject and confirm.
     */
    @Serializable(with = TransactionActionSerializer::class)
    enum class Action {
        reject,
        confirm,
        unknown
    }

    /**
     * Person.paymentMethod is decoded through PaymentMethodSerializer. PaymentMethodDetails.id is
     * compared against UNKNOWN to drop unrecognised methods.
     */
    enum class PaymentMethod {
        CREDIT_CARD,
        CASH_ON_DELIVERY,
        UNKNOWN;
    }

    /**
     * No custom serializer is attached, so the lowercase constant names are the wire values and
     * must match them exactly.
     */
    enum class StatusShort {
        new,
        waiting,
        rejected,
        accepted
    }

    /**
     * label is a string resource id; null for UNKNOWN, so callers must handle a missing label
     * before resolving text. The Nova Poshta variants share its label, as the Meest ones do.
     */
    enum class ShippingMethod(@StringRes val label: Int?) {
        UKRPOSHTA(R.string.delivery_ua_ukr_poshta),
        NPCOURIER(R.string.delivery_ua_nova_poshta),
        NOVAPOSHTA(R.string.delivery_ua_nova_poshta),
        NP_POSHTOMAT(R.string.delivery_ua_nova_poshta),
        NP_COD(R.string.delivery_ua_nova_poshta),
        NP_GLOBAL(R.string.delivery_ua_nova_poshta),
        JUSTIN(R.string.delivery_ua_justin),
        MEEST(R.string.delivery_ua_meest),
        MEEST_COURIER(R.string.delivery_ua_meest),
        UNKNOWN(null);

        /**
         * Every Nova Poshta variant: its parcel tracking page opens in the browser when custom tabs
         * cannot show it.
         */
        val isNovaPoshta: Boolean
            get() = this == NPCOURIER || this == NOVAPOSHTA || this == NP_POSHTOMAT || this == NP_COD || this == NP_GLOBAL

        /** The carrier brings the parcel to the buyer's street address instead of a pickup office. */
        val isCourier: Boolean
            get() = this == NPCOURIER || this == MEEST_COURIER
    }

    /**
     * Decoded through PaymentTypeSerializer from PaymentScheme's "type" key, and that property
     * stays null when the key is absent.
     */
    enum class PaymentType {
        C2A_A2C,
        ECOM,
        UNKNOWN
    }

    /**
     * The message is a string resource and is null for DeliveryRejectedByOffice and UNKNOWN.
     * Rejection always carries reason_text alongside it.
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

        UNKNOWN(null),
    }

    /**
     * Used for both buyer and seller. The acceptance details default to null when absent.
     */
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
     * Maps the JSON keys reason_code and reason_text. The reason itself may decode to null.
     */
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
     * Amounts are plain Ints. promo is private and only affects results through the two
     * ConsideringPromo methods.
     */
    @Serializable
    @Parcelize
    data class Cost(
        val product: CostPrice,
        val delivery: CostPrice,
        val commission: List<CardCommission>,
        private val promo: Promo,
        val total: Int,
        val sellerReceives: Int,
        @SerialName("takerateFee")
        val takeRateFee: Int,
        @SerialName("takerateFixedFee")
        val takeRateFixedFee: Int = 0,
        val discount: CostDiscount,
        val donationAmount: Int = 0,
    ) : Parcelable {
        /**
         * Returns promo.delivery instead of delivery only when the card type matches the promo
         * vendor, and total is chosen the same way below.
         */
        fun getDeliveryConsideringPromo(cardType: CardType?): CostPrice =
            if (promo.isEligibleForCard(cardType)) promo.delivery else delivery

        fun getTotalConsideringPromo(cardType: CardType?): Int =
            if (promo.isEligibleForCard(cardType)) promo.total else total

        /**
         * Sums the percentage-based fee and the fixed fee, for example 150 + 50 = 200.
         */
        val takeRateTotalFee: Int
            get() = takeRateFee + takeRateFixedFee
    }

    @Parcelize
    @Serializable
    data class CostPrice(
        val price: Int,
        val commission: Int,
    ) : Parcelable {
        /**
         * Adds commission to price, for example 5000 + 100 = 5100.
         */
        val totalCostPrice: Int
            get() = price + commission
    }

    @Parcelize
    @Serializable
    data class CostDiscount(
        val amount: Int,
    ) : Parcelable

    @Parcelize
    @Serializable
    data class CardCommission(
        val amount: Int,
        val name: String
    ) : Parcelable

    @Serializable
    @Parcelize
    data class Promo(
        val delivery: CostPrice,
        val total: Int,
        val vendor: String?,
    ) : Parcelable {

        // Case-insensitive match of the card type value against the promo vendor
        fun isEligibleForCard(cardType: CardType?): Boolean {
            // Comparing String? values with ignoreCase treats two nulls as equal. A null card type
            // therefore matches only a null vendor, and a non-null card type never matches a null
            // vendor.
            return cardType?.value.equals(vendor, true)
        }
    }

    /**
     * quantity defaults to 0, which hasQuantity treats as no quantity. A null takeRatePercent
     * makes isTakeRate false.
     */
    @Serializable
    @Parcelize
    data class Product(
        val weight: Int,
        val quantity: Int = 0,
        @SerialName("takeratePercent")
        val takeRatePercent: Float? = null,
    ) : Parcelable

    /**
     * Used for both recipient and sender. cityId, phone, shippingMethod and paymentMethod are
     * required, and the other address parts may be missing.
     */
    @Parcelize
    @Serializable
    data class Person(
        val firstName: String?,
        val lastName: String?,
        val patronymic: String?,
        val cityId: String,
        val cityName: String?,
        val officeId: String? = null,
        @Serializable(with = EmptyStringAsNullSerializer::class)
        val officeName: String? = null,
        val street: String? = null,
        val house: String? = null,
        val comment: String? = null,
        val apartments: String? = null,
        @Serializable(with = ShippingMethodSerializer::class)
        val shippingMethod: ShippingMethod,
        @Serializable(with = PaymentMethodSerializer::class)
        val paymentMethod: PaymentMethod,
        val phone: String
    ) : Parcelable {

        // Non-empty address parts, joined with ", "
        val postOfficeAddressForBuyer: String
            get() = listOfNotNull(
                officeName,
                cityName,
                street,
                house,
                apartments,
                comment
            )
                .filter { it.isNotEmpty() }
                .joinToString()
    }

    /**
     * cheque is null when no cheque exists.
     */
    @Serializable
    @Parcelize
    data class Package(val cheque: Cheque?) : Parcelable

    @Parcelize
    @Serializable
    data class Cheque(
        val number: String?
    ) : Parcelable {
        // Splits the number into groups of four counted from its end, separated by spaces
        fun getFormattedNumber(): String? {
            // Reversing before and after chunking lets the short group fall at the front. For
            // example, "1234567890" becomes "0987654321", then "0987 6543 21", then "12 3456
            // 7890".
            return number?.reversed()?.chunked(4)?.joinToString(" ")?.reversed()
        }
    }

    /**
     * Each HAL link defaults to null, as does the whole Links object on Transaction.
     */
    @Parcelize
    @Serializable
    data class Links(
        val packageTracking: HalLink? = null,
        val costReceipt: HalLink? = null,
        val packageReceipt: HalLink? = null,
    ) : Parcelable

    /**
     * A null donation means none offered.
     */
    @Parcelize
    @Serializable
    data class Donation(
        val label: String,
        val extraInfo: ExtraInfo,
        val options: List<DonationItem>,
    ) : Parcelable {
        @Parcelize
        @Serializable
        data class ExtraInfo(
            val multiplier: String,
            val description: String,
        ) : Parcelable
    }

    /**
     * A single donation option, where selected marks the option flagged by the JSON.
     */
    @Parcelize
    @Serializable
    data class DonationItem(
        val value: Int,
        val label: String,
        val selected: Boolean
    ) : Parcelable

    /**
     * The JSON key "type" fills paymentType. version drives paymentSchemeVersion and clientId
     * feeds the root clientId.
     */
    @Serializable
    @Parcelize
    data class PaymentScheme(val version: Int, @SerialName("type") @Serializable(with = PaymentTypeSerializer::class) val paymentType: PaymentType? = null, val clientId: String) : Parcelable

    /**
     * ActionProceeded carries the transaction together with the action taken. KycRequired carries
     * only the action. The object events have no payload.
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

    // Payment methods the app doesn't recognise are left out
    fun getPaymentMethods(): List<PaymentMethodDetails> =
        paymentMethods.filter { it.id != PaymentMethod.UNKNOWN }

    /**
     * True only when logistOutOfService is set and the actions include reject or confirm. For
     * example, actions [unknown] give false even while out of service.
     */
    val isRejectConfirmActionDisabled: Boolean
        get() = logistOutOfService && actions.any { it == Action.reject || it == Action.confirm }

    fun hasQuantity(): Boolean = product.quantity > 0

    /**
     * False only when takeRatePercent is null and the fixed fee is 0 or below.
     */
    fun hasSellerCommission(): Boolean = isTakeRate || isTakeRateFixedFee

    val isTakeRate: Boolean get() = product.takeRatePercent != null

    val isTakeRateFixedFee: Boolean get() = cost.takeRateFixedFee > 0

    /**
     * Both this check and the V3 one are false for any other version, such as 1.
     */
    fun isV2PaymentScheme(): Boolean = paymentSchemeVersion == PAYMENT_SCHEME_VERSION_2

    fun isV3PaymentScheme(): Boolean = paymentSchemeVersion == PAYMENT_SCHEME_VERSION_3

    // Version 3 is assumed when no payment scheme is present.
    val paymentSchemeVersion: Int get() = paymentScheme?.version ?: PAYMENT_SCHEME_VERSION_3

    /**
     * Gives an empty string when no payment scheme is present.
     */
    val clientId: String get() = paymentScheme?.clientId.orEmpty()

    /**
     * The scheme versions compared by isV2PaymentScheme and isV3PaymentScheme. Version 3 also
     * serves as the fallback.
     */
    companion object {
        const val PAYMENT_SCHEME_VERSION_2 = 2
        const val PAYMENT_SCHEME_VERSION_3 = 3
    }
}
