/*
 * Models an invoice address as one of two serializable variants, business or private, which share
 * a state and country code but carry different name fields.
 */
package com.norravia.delivery.returns.invoice.data.model

import com.norravia.delivery.returns.model.State
import com.norravia.delivery.returns.model.StateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, it is encoded polymorphically by kotlinx.serialization, with each subclass's
 * SerialName marking which variant was stored.
 */
@Serializable
sealed class InvoiceChunk {
    /**
     * Each subclass encodes this field with StateSerializer.
     */
    abstract val state: State
    abstract val countryCode: String

    @Serializable
    @SerialName("business-invoice-address")
    data class BusinessInvoice(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        override val countryCode: String,
        val companyName: String,
        val vatNumber: String,
    ) : InvoiceChunk()

    @Serializable
    @SerialName("private-invoice-address")
    data class PrivateInvoice(
        @Serializable(with = StateSerializer::class)
        override val state: State,
        override val countryCode: String,
        val firstName: String,
        val lastName: String,
    ) : InvoiceChunk()
}
