/*
 * Converts between Invoice and the Data payload, filling in missing values when reading.
 */
package com.syletia.olx.monetization.invoice.pl.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Reads the payload wrapped in an InvoiceResponse, writes it back as a plain Data object.
object InvoiceSerializer: KSerializer<Invoice> {
    override val descriptor = InvoiceResponse.serializer().descriptor
    override fun deserialize(decoder: Decoder): Invoice {
        val invoice = InvoiceResponse.serializer().deserialize(decoder)
        return with(invoice.data) {
            // Null strings become empty except nip, and anyDataNotFilled still treats empty
            // strings as blank. A missing wantInvoice becomes false, and an unrecognised type
            // string becomes UNKNOWN.
            Invoice(
                InvoiceType.from(type),
                name.orEmpty(),
                address.orEmpty(),
                postcode.orEmpty(),
                city.orEmpty(),
                countryCode.orEmpty(),
                nip,
                wantInvoice ?: false
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Invoice) {
        // A null or UNKNOWN type is written as null.
        val data = Data(
            value.type?.toValue(),
            value.name,
            value.address,
            value.postcode,
            value.city,
            value.countryCode,
            value.nip,
            value.wantInvoice
        )
        Data.serializer().serialize(encoder, data)
    }
}
