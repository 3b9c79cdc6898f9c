/*
 * Turns the server's attachment payload into a one-field model and back. The class annotation
 * sends all kotlinx serialization of ApolloAttachment through the nested serializer, which
 * converts via the Data and AttachmentData wrappers.
 */
package com.syletia.chat.impl.network.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ApolloAttachment.ApolloAttachmentSerializer::class)
data class ApolloAttachment (
    val apolloFilename : String
) {

    @Serializable
    data class Data(val data : AttachmentData)

    @Serializable
    data class AttachmentData(val filename : String)

    // Maps the flat model to and from the nested {"data": {"filename": ...}} wire form
    class ApolloAttachmentSerializer : KSerializer<ApolloAttachment> {
        /**
         * Reusing Data's descriptor makes formats see the same structure that serialize and
         * deserialize actually write and read.
         */
        override val descriptor: SerialDescriptor = Data.serializer().descriptor

        override fun deserialize(decoder: Decoder): ApolloAttachment {
            val data = Data.serializer().deserialize(decoder)
            return ApolloAttachment(data.data.filename)
        }

        override fun serialize(encoder: Encoder, value: ApolloAttachment) {
            // Rebuilding both wrapper levels means a round trip yields an equal ApolloAttachment.
            val data = Data(AttachmentData(value.apolloFilename))

            Data.serializer().serialize(encoder, data)
        }

    }

}
