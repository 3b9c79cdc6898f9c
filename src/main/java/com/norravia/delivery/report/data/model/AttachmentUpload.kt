/*
 * Holds an attachment's token and name as flat fields, while the nested types mirror the data,
 * attributes wrapper used when encoding.
 */
package com.norravia.delivery.report.data.model

import kotlinx.serialization.Serializable

/**
 * Encoding uses the custom serializer below instead of the generated flat one.
 */
@Serializable(with = AttachmentUploadSerializer::class)
data class AttachmentUpload(val token: String, val name: String) {
    @Serializable
    data class AttachmentUploadAttributes(
        val token: String,
        val name: String
    )

    @Serializable
    internal data class Data(val attributes: AttachmentUploadAttributes)

    @Serializable
    internal data class AttachmentUploadResource(
        val data: Data
    )
}
