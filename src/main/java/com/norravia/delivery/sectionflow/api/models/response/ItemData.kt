/*
 * Models the typed payloads of items, one subclass per item kind, each carrying a State. As a
 * sealed @Serializable class it is decoded polymorphically by kotlinx.serialization: the class
 * discriminator in the JSON, by default the "type" key, is matched against each subclass's
 * @SerialName to pick the data class to build. Callers can read state through the base type and
 * use an exhaustive when over the subclasses for the extra fields.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.delivery.sectionflow.PriceResponse
import com.norravia.delivery.sectionflow.State
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ItemData {
    /**
     * Each subclass overrides this as a constructor property, so state is an ordinary JSON field
     * next to the discriminator.
     */
    abstract val state: State

    @Serializable
    @SerialName("seller-confirmation")
    data class SellerConfirmation(
        override val state: State,
    ) : ItemData()


    @Serializable
    @SerialName("safedeal-info")
    data class SafeDeal(
        override val state: State,
    ) : ItemData()

    @Serializable
    @SerialName("buyer-invoice")
    data class BuyerInvoice(
        override val state: State,
        val id: String,
    ) : ItemData()

    @Serializable
    @SerialName("seller-invoices")
    data class SellerInvoice(
        override val state: State,
        val id: String,
    ) : ItemData()

    /**
     * Each list element is handled by PaymentMethodSerializer instead of PaymentMethod's default
     * serializer; PayoutMethods does the same with PayoutMethodSerializer.
     */
    @Serializable
    @SerialName("payment-method-selection")
    data class PaymentMethods(
        override val state: State,
        val paymentMethods: List<@Serializable(with = PaymentMethodSerializer::class) PaymentMethod>,
    ) : ItemData()

    @Serializable
    @SerialName("donation-selection")
    data class Donation(
        override val state: State,
        val purpose: Purpose,
        val options: List<PriceResponse>,
    ) : ItemData()

    @Serializable
    @SerialName("payment")
    data class PaymentDetails(
        override val state: State,
        val paymentLink: String,
        val redirectAfterPaymentLink: String,
    ) : ItemData()

    @Serializable
    @SerialName("payout-option-selection")
    data class PayoutMethods(
        override val state: State,
        val payoutOptions: List<@Serializable(with = PayoutMethodSerializer::class) PayoutMethod>,
    ) : ItemData()

    /**
     * The wire key is iban, so the Kotlin property can be renamed without changing the JSON.
     */
    @Serializable
    @SerialName("payout-details")
    data class PayoutDetails(
        override val state: State,
        @SerialName("iban")
        val ibanRequired: FieldRequirement,
    ) : ItemData()

    @Serializable
    @SerialName("business-seller-info")
    data class BusinessSellerInfo(
        override val state: State,
    ) : ItemData()

    @Serializable
    @SerialName("kyc-info")
    data class Kyc(override val state: State) : ItemData()

    @Serializable
    @SerialName("keep-ps-optin-decision")
    data class MultipleOrder(override val state: State) : ItemData()

    @Serializable
    @SerialName("prefill-decision")
    data class PrefillDecision(override val state: State) : ItemData()

    @Serializable
    @SerialName("buyer-confirmation")
    data class BuyerConfirmation(override val state: State) : ItemData()

    @Serializable
    @SerialName("loyalty-points-opt-in-decision")
    data class LoyaltyPointsOptInDecision(override val state: State) : ItemData()

    @Serializable
    @SerialName("loyalty-points-rewards-context")
    data class LoyaltyPointsRewardsContext(override val state: State) : ItemData()

    @Serializable
    @SerialName("terms-and-conditions")
    data class TermsAndConditions(override val state: State) : ItemData()

    @Serializable
    @SerialName("terms-and-conditions-consent")
    data class TermsAndConditionsConsent(override val state: State) : ItemData()

    /**
     * Fields are matched by JSON key, not position, so putting id before state changes only the
     * constructor order.
     */
    @Serializable
    @SerialName("fulfillment")
    data class Fulfillment(
        val id: String,
        override val state: State
    ) : ItemData()

    @Serializable
    @SerialName("loyalty-points-earnings-preview")
    data class LoyaltyPointsEarningsPreview(override val state: State) : ItemData()

    @Serializable
    @SerialName("cost-breakdown")
    data class CostBreakdown(override val state: State) : ItemData()

    @Serializable
    data class Unknown(override val state: State = State.REQUIRED) : ItemData()
}
