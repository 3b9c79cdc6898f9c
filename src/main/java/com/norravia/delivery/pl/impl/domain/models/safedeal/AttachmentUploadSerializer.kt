/*
 * Converts AttachmentUpload by handing all format work to the generated serializer of its wrapper.
 * Each direction copies token and name between the flat and nested forms.
 */
package com.norravia.delivery.pl.impl.domain.models.safedeal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Maps the flat model to and from the nested data/attributes wire structure
object AttachmentUploadSerializer : KSerializer<AttachmentUpload> {
    /**
     * Reusing the wrapper's descriptor makes formats see the nested shape, so schema-aware
     * encoders match what serialize writes.
     */
    override val descriptor: SerialDescriptor = AttachmentUpload.AttachmentUploadResource.serializer().descriptor

    override fun deserialize(decoder: Decoder): AttachmentUpload {
        val response = AttachmentUpload.AttachmentUploadResource.serializer().deserialize(decoder)
        // A payload missing data, attributes, token or name fails inside the wrapper's decoding
        // before this line runs.
        return AttachmentUpload(token = response.data.attributes.token, name = response.data.attributes.name)
    }

    override fun serialize(encoder: Encoder, value: AttachmentUpload) {
        AttachmentUpload.AttachmentUploadResource.serializer().serialize(
            encoder,
            AttachmentUpload.AttachmentUploadResource(
                data = AttachmentUpload.Data(
                    attributes = AttachmentUpload.AttachmentUploadAttributes(
                        value.token,
                        value.name
                    )
                )
            )
        )
    }
}
