/*
 * Flat token-and-name model for an uploaded attachment, which a custom serializer encodes through
 * the nested wrapper classes below.
 */
package com.norravia.delivery.pl.impl.domain.models.safedeal

import kotlinx.serialization.Serializable

@Serializable(with = AttachmentUploadSerializer::class)
data class AttachmentUpload(
    val token: String,
    val name: String
) {
    @Serializable
    data class AttachmentUploadResource(val data: Data)

    @Serializable
    data class Data(val attributes: AttachmentUploadAttributes)

    /**
     * Declaration order here fixes the token-then-name field order on the wire.
     */
    @Serializable
    data class AttachmentUploadAttributes(val token: String, val name: String)
}
