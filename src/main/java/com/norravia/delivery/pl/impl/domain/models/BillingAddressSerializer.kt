/*
 * Converts between BillingAddress and the nested Resource JSON shape, mapping fields by hand in
 * each direction and leaving the actual encoding to the generated Resource serializer. On write it
 * fills in a fixed resource type and country code; on read it flattens the attributes and ignores
 * type and country code.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BillingAddressSerializer : KSerializer<BillingAddress> {

    /**
     * Written as Data.type on every serialize; deserialize never checks the incoming type against
     * it.
     */
    private const val RESOURCE_NAME = "BILLING"

    /**
     * Reusing Resource's descriptor makes the schema reported to formats match the nested shape
     * that is actually read and written.
     */
    override val descriptor: SerialDescriptor = BillingAddress.Resource.serializer().descriptor

    override fun deserialize(decoder: Decoder): BillingAddress {
        // The whole nested shape is decoded first, so a missing "data" or "type" key throws here
        // before any mapping happens.
        val resource = BillingAddress.Resource.serializer().deserialize(decoder)
        // If attributes is null, the result has only id set and all other fields null.
        return BillingAddress(
            id = resource.data.id,
            firstName = resource.data.attributes?.firstName,
            lastName = resource.data.attributes?.lastName,
            vatNumber = resource.data.attributes?.vatNumber,
            city = resource.data.attributes?.city,
            postCode = resource.data.attributes?.postCode,
            companyName = resource.data.attributes?.companyName,
            streetName = resource.data.attributes?.streetName,
            streetNumber = resource.data.attributes?.streetNumber,
            apartmentNumber = resource.data.attributes?.apartmentNumber,
        )
    }

    override fun serialize(encoder: Encoder, value: BillingAddress) {
        // countryCode is always "PL", whatever the address holds, because the domain model carries
        // no country.
        val resource = BillingAddress.Resource(
            data = BillingAddress.Data(
                id = value.id,
                type = RESOURCE_NAME,
                attributes = BillingAddress.Attributes(
                    firstName = value.firstName,
                    lastName = value.lastName,
                    vatNumber = value.vatNumber,
                    city = value.city,
                    postCode = value.postCode,
                    companyName = value.companyName,
                    streetName = value.streetName,
                    streetNumber = value.streetNumber,
                    apartmentNumber = value.apartmentNumber,
                    countryCode = "PL",
                )
            )
        )
        // Encoding the wrapper through its generated serializer yields the
        // "data"/"type"/"attributes" nesting with the snake_case keys.
        BillingAddress.Resource.serializer().serialize(encoder, resource)
    }
}
