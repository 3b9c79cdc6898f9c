/*
 * Maps the flat Address model to and from a nested resource wrapper whose data holds an id, a type
 * and an attributes block, so Address is encoded in that enveloped shape. Both directions hand the
 * actual encoding to the generated serializer of Address.AddressResource. The descriptor comes
 * from that serializer too, so encoders see the nested structure rather than a flat one.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AddressSerializer : KSerializer<Address> {

    /**
     * Written as the type on every serialize; the type read back during deserialize is ignored.
     */
    private const val RESOURCE_NAME = "address"

    override val descriptor: SerialDescriptor = Address.AddressResource.serializer().descriptor
    override fun deserialize(decoder: Decoder): Address {
        val resource = Address.AddressResource.serializer().deserialize(decoder)
        // If attributes is null, every field except id comes out null.
        return Address(
            id = resource.data.id,
            city = resource.data.attributes?.city,
            email = resource.data.attributes?.email,
            firstName = resource.data.attributes?.firstName,
            lastName = resource.data.attributes?.lastName,
            phoneNumber = resource.data.attributes?.phoneNumber,
            postCode = resource.data.attributes?.postCode,
            companyName = resource.data.attributes?.companyName,
            streetName = resource.data.attributes?.streetName,
            streetNumber = resource.data.attributes?.streetNumber,
            apartmentNumber = resource.data.attributes?.apartmentNumber

        )
    }

    override fun serialize(encoder: Encoder, value: Address) {
        val resource = Address.AddressResource(
            data = Address.Data(
                id = value.id,
                type = RESOURCE_NAME,
                attributes = Address.Attributes(
                    city = value.city,
                    email = value.email,
                    firstName = value.firstName,
                    lastName = value.lastName,
                    phoneNumber = value.phoneNumber,
                    postCode = value.postCode,
                    companyName = value.companyName,
                    streetName = value.streetName,
                    streetNumber = value.streetNumber,
                    apartmentNumber = value.apartmentNumber
                )
            )
        )
        // The wrapper's serializer, not Address, decides the field names and nesting in the
        // output.
        Address.AddressResource.serializer().serialize(encoder, resource)
    }

}
