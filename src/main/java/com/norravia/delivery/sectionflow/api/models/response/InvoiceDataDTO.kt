/*
 * Models invoice data in a response as a sealed set of variants that each carry a State; the
 * seller and service-fee variants are told apart by their serial names, while the spec variant
 * uses its own serializer.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class InvoiceDataDTO {
    abstract val state: State

    /**
     * Both maps default to empty when built in Kotlin code.
     */
    @Serializable(with = InvoiceSpecSerializer::class)
    data class InvoiceSpec(
        override val state: State,
        val type: String,
        val fields: Map<InputFieldType, FieldRequirement> = emptyMap(),
        val prefilledFields: Map<InputFieldType, String> = emptyMap()
    ) : InvoiceDataDTO()

    @Serializable
    @SerialName("seller-invoice")
    data class SellerInvoice(
        override val state: State,
        val invoiceTypes: List<String>
    ) : InvoiceDataDTO()

    @Serializable
    @SerialName("service-fee-invoice")
    data class ServiceFeeInvoice(
        override val state: State,
        val invoiceTypes: List<String>
    ) : InvoiceDataDTO()
}
