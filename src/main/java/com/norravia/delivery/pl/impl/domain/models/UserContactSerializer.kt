/*
 * Reads a UserContact from its nested resource form: the UserContactResource surrogate is decoded
 * with its generated serializer, then the data id and the email and phone number attributes are
 * copied into the flat model.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UserContactSerializer : KSerializer<UserContact> {

    /**
     * Reusing the resource descriptor means formats see the nested data and attributes layout that
     * deserialize actually reads.
     */
    override val descriptor: SerialDescriptor = UserContact.UserContactResource.serializer().descriptor

    override fun serialize(encoder: Encoder, value: UserContact) {
        /*no-op*/
    }

    override fun deserialize(decoder: Decoder): UserContact {
        val surrogate = UserContact.UserContactResource.serializer().deserialize(decoder)
        return UserContact(
            userId = surrogate.data.id,
            email = surrogate.data.attributes.email,
            phoneNumber = surrogate.data.attributes.phoneNumber
        )
    }
}
