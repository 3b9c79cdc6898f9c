/*
 * Converts between the server's invoice response and the app's Invoice model. Decoding reads a
 * whole InvoiceResponse, then flattens its data and per-field metadata into one Invoice, while
 * encoding writes a smaller InvoiceChange. The two directions are therefore not symmetric, and
 * output from serialize cannot be read back through deserialize.
 */
package com.syletia.olx.monetization.invoice.ro.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Maps the invoice response payload to [Invoice] and writes [Invoice] back as an [InvoiceChange].
 */
object InvoiceSerializer : KSerializer<Invoice> {
    /**
     * The descriptor describes the response layout, not the InvoiceChange that serialize writes.
     */
    override val descriptor: SerialDescriptor = InvoiceResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): Invoice {
        val response = InvoiceResponse.serializer().deserialize(decoder)

        val data = response.data
        // Missing free-text fields become empty strings, while city, district and districtId stay
        // nullable. Each structured number keeps its parts null when its data object is absent,
        // but still receives its prefixes and template from response.metadata.
        return Invoice(
            InvoiceType.from(data.type),
            data.firstName.orEmpty(),
            data.lastName.orEmpty(),
            data.phone.orEmpty(),
            data.email.orEmpty(),
            data.address.orEmpty(),
            data.city,
            data.cityId.orEmpty(),
            data.district,
            data.districtId,
            CompanyName(
                data.companyNameSplit?.prefix,
                data.companyNameSplit?.value,
                CompanyName.CompanyNameMetadata(
                    response.metadata.fields.companyName.prefixes,
                    response.metadata.fields.companyName.template
                )
            ),
            VatNo(
                data.vatNo?.prefix,
                data.vatNo?.value,
                VatNo.VatNoMetadata(
                    response.metadata.fields.vatNo.prefixes,
                    response.metadata.fields.vatNo.template
                )
            ),
            RegistrationNo(
                data.registrationNo?.prefix1,
                data.registrationNo?.prefix2,
                data.registrationNo?.value,
                data.registrationNo?.postfix,
                RegistrationNo.RegistrationNoMetadata(
                    response.metadata.fields.registrationNo.prefixes1,
                    response.metadata.fields.registrationNo.prefixes2,
                    response.metadata.fields.registrationNo.postfixes,
                    response.metadata.fields.registrationNo.template
                )
            ),
            response.metadata.validated
        )
    }

    /**
     * Only the value part of companyName, vatNo and registrationNo is sent, so prefixes, postfix,
     * metadata and validated are dropped. Arguments are positional, so they must follow
     * InvoiceChange's constructor order; here email comes before phone, unlike in Invoice.
     */
    override fun serialize(encoder: Encoder, value: Invoice) {
        InvoiceChange.serializer().serialize(
            encoder, InvoiceChange(
                value.type.toValue(),
                value.firstName,
                value.lastName,
                value.email,
                value.phone,
                value.cityId,
                value.districtId,
                value.address,
                value.companyName.value,
                value.vatNo.value,
                value.registrationNo.value
            )
        )
    }
}
