/*
 * Turns an invoice-list response into the domain Invoices model by decoding it with nested wire
 * classes and then copying each entry into a domain Invoice. The wire classes mirror the response
 * shape data.invoices[], and SerialName maps the snake_case keys onto the property names.
 */
package com.syletia.olx.monetization.data.entity

import com.syletia.olx.monetization.domain.model.Invoice
import com.syletia.olx.monetization.domain.model.Invoices
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InvoicesSerializer : KSerializer<Invoices> {

    /**
     * The descriptor is taken from the wire wrapper, so formats see the response shape rather than
     * the domain shape, and it matches what deserialize reads.
     */
    override val descriptor: SerialDescriptor = InvoicesResponse.serializer().descriptor

    /**
     * Decodes the whole wrapper, unwraps data.invoices and maps each entry in order, so an empty
     * list yields an empty Invoices.
     */
    override fun deserialize(decoder: Decoder): Invoices =
        InvoicesResponse.serializer()
            .deserialize(decoder)
            .data.invoices
            .map {
                // Arguments are positional, so their order must follow the domain Invoice
                // constructor; a null details stays null.
                Invoice(
                    it.number,
                    it.grossLabel,
                    it.createdAtDate,
                    it.dueDate,
                    it.link,
                    it.details?.let { details ->
                        Invoice.Details(details.paymentId, details.payment, details.adId, details.adTitle)
                    }
                )
            }.let { Invoices(it) }

    override fun serialize(encoder: Encoder, value: Invoices) {
        TODO("Not yet implemented")
    }


    @Serializable
    class InvoicesResponse(
        val data: Invoices
    ) {
        @Serializable
        class Invoices(
            val invoices: List<Invoice>
        ) {
            /**
             * With default Json settings every key here is required, and details must be present
             * even though it may be null.
             */
            @Serializable
            class Invoice(
                @SerialName("created_at")
                val createdAtDate: String,
                @SerialName("due_date")
                val dueDate: String,
                @SerialName("clearing_date")
                val clearingDate: String,
                @SerialName("financial_invoice_number")
                val number: String,
                @SerialName("gross_summary_human")
                val grossLabel: String,
                @SerialName("download_url")
                val link: String,
                val details: Details?
            ) {
                /**
                 * Only session_id is required; a missing payment, ad_id or ad_title decodes as
                 * null through its default.
                 */
                @Serializable
                class Details(
                    @SerialName("session_id")
                    val paymentId: String,
                    val payment: String? = null,
                    @SerialName("ad_id")
                    val adId: String? = null,
                    @SerialName("ad_title")
                    val adTitle: String? = null
                )
            }
        }
    }

}
