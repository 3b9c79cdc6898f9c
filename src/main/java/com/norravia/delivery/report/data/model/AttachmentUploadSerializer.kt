/*
 * Converts between the flat AttachmentUpload and its nested resource form by delegating to the
 * generated resource serializer, so encoded data carries token and name under data.attributes.
 */
package com.norravia.delivery.report.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AttachmentUploadSerializer : KSerializer<AttachmentUpload> {

    /**
     * Reusing the resource descriptor keeps the declared schema matching what serialize and
     * deserialize actually write and read.
     */
    override val descriptor: SerialDescriptor = AttachmentUpload.AttachmentUploadResource.serializer().descriptor

    override fun deserialize(decoder: Decoder): AttachmentUpload =
        AttachmentUpload.AttachmentUploadResource.serializer().deserialize(decoder).run {
            AttachmentUpload(
                token = data.attributes.token,
                name = data.attributes.name
            )
        }

    /**
     * Wraps the two fields back into resource, data and attributes before encoding, the reverse of
     * deserialize.
     */
    override fun serialize(encoder: Encoder, value: AttachmentUpload) = AttachmentUpload.AttachmentUploadResource.serializer().serialize(
        encoder,
        AttachmentUpload.AttachmentUploadResource(
            data = AttachmentUpload.Data(
                attributes = AttachmentUpload.AttachmentUploadAttributes(value.token, value.name)
            )
        )
    )
}
