/*
 * Models the chunks of a returns flow as a sealed class hierarchy for kotlinx.serialization. Each
 * concrete subtype is chosen by its serial name when polymorphic data is decoded. Every subtype
 * carries a State, which is read through StateSerializer. Confirmation groups the buyer and seller
 * variants, which also carry a PriceComposite of line items.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ReturnsChunk {
    /**
     * Each subclass overrides this property and decodes it with StateSerializer rather than the
     * default serializer for State.
     */
    abstract val state: State

    /**
     * Unknown has no SerialName, so its serial name defaults to the class's fully qualified name.
     */
    @Serializable
    data class Unknown(
        @Serializable(with = StateSerializer::class)
        override val state: State,
    ) : ReturnsChunk()

    @Serializable
    @SerialName("d2d-static-info")
    data class StaticInfo(
        @Serializable(with = StateSerializer::class)
        override val state: State,
    ) : ReturnsChunk()

    @Serializable
    @SerialName("invoice")
    data class Invoice(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        @SerialName("id")
        val transactionReference: String,
        val source: String,
    ) : ReturnsChunk()

    @Serializable
    @SerialName("payment")
    data class Payment(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        val paymentLink: String,
        val redirectAfterPaymentLink: String
    ) : ReturnsChunk()

    @Serializable
    @SerialName("payment-method-selection")
    data class PaymentMethodSelection(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        val paymentMethod: String
    ) : ReturnsChunk()

    @Serializable
    @SerialName("fulfillment")
    data class Fulfillment(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        val id: String
    ) : ReturnsChunk()

    /**
     * Confirmation has no Serializable annotation of its own, and both of its subclasses expose
     * lineItems, so callers can read the prices without checking which party confirmed.
     */
    sealed class Confirmation : ReturnsChunk() {
        abstract override val state: State
        abstract val lineItems: PriceComposite

        @Serializable
        @SerialName("buyer-confirmation")
        data class BuyerConfirmation(
            @Serializable(with = StateSerializer::class)
            override val state: State,
            override val lineItems: PriceComposite,
        ) : Confirmation()

        @Serializable
        @SerialName("seller-confirmation")
        data class SellerConfirmation(
            @Serializable(with = StateSerializer::class)
            override val state: State,
            override val lineItems: PriceComposite,
        ) : Confirmation()
    }
}
