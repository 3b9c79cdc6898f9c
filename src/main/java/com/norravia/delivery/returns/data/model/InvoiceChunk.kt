/*
 * Models an invoice address as a sealed hierarchy that kotlinx.serialization encodes
 * polymorphically, tagged by each subclass's serial name, with business, private and unknown
 * variants sharing state and country code.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class InvoiceChunk {
    /**
     * Every subclass overrides these two fields, so callers can read them without matching the
     * subtype.
     */
    abstract val state: State
    abstract val countryCode: String


    @Serializable
    @SerialName("business-invoice-address")
    data class BusinessInvoice(
        @Serializable(StateSerializer::class)
        override val state: State,
        override val countryCode: String,
        val companyName: String,
        val vatNumber: String,
    ) : InvoiceChunk()


    @Serializable
    @SerialName("private-invoice-address")
    data class PrivateInvoice(
        @Serializable(StateSerializer::class)
        override val state: State,
        override val countryCode: String,
        val firstName: String,
        val lastName: String,
    ) : InvoiceChunk()

    @Serializable
    data class Unknown(
        @Serializable(StateSerializer::class)
        override val state: State,
        override val countryCode: String
    ): InvoiceChunk()
}
