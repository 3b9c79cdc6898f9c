/*
 * Models the steps of a returns flow as a closed set of kotlinx-serializable variants. Each
 * variant carries a State, encoded through StateSerializer, plus its own step data. When a variant
 * is serialized polymorphically as ReturnsChunk, its SerialName becomes the type discriminator, so
 * renaming one changes the wire format.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class ReturnsChunk {
    /**
     * Every variant overrides this with the StateSerializer annotation, so a new variant should
     * add the same annotation to encode its state the same way.
     */
    public abstract val state: State

    @SerialName(value = "payment-method-selection")
    @Serializable
    public data class PaymentMethodSelection(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        public val paymentMethod: String,
    ) : ReturnsChunk()

    @SerialName(value = "payment")
    @Serializable
    public data class Payment(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        public val paymentLink: String,
        public val redirectAfterPaymentLink: String,
    ) : ReturnsChunk()

    /**
     * transactionReference is written and read under the key id, not under its Kotlin name.
     */
    @SerialName(value = "invoice")
    @Serializable
    public data class Invoice(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        @SerialName(value = "id")
        public val transactionReference: String,
        public val source: String,
    ) : ReturnsChunk()

    @SerialName(value = "fulfillment")
    @Serializable
    public data class Fulfillment(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        val id: String,
    ) : ReturnsChunk()

    /**
     * Lets callers read lineItems from either confirmation without checking which party confirmed;
     * each leaf keeps its own discriminator.
     */
    public sealed class Confirmation : ReturnsChunk() {
        public abstract val lineItems: PriceComposite

        @SerialName(value = "buyer-confirmation")
        @Serializable
        public data class BuyerConfirmation(
            @Serializable(with = StateSerializer::class)
            override val state: State,
            override val lineItems: PriceComposite,
        ) : Confirmation()

        @SerialName(value = "seller-confirmation")
        @Serializable
        public data class SellerConfirmation(
            @Serializable(with = StateSerializer::class)
            override val state: State,
            override val lineItems: PriceComposite,
        ) : Confirmation()
    }
}
