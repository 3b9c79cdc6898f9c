/*
 * Models a delivery rejection report and a nested resource, data and attributes shape that holds
 * the same four fields.
 */
package com.norravia.delivery.report.data.model

/**
 * Serialization goes through the named custom serializer, not the generated one.
 */
@kotlinx.serialization.Serializable(with = DeliveryRejectionReportSerializer::class)
data class DeliveryRejectionReport(
    val content: String,
    val reason: String,
    val uploads: List<AttachmentUpload.AttachmentUploadAttributes>,
    val shareClaimWithSeller: Boolean
) {
    /**
     * Fields match the outer class one for one.
     */
    @kotlinx.serialization.Serializable
    internal data class DeliveryRejectionReportAttributes(
        val content: String,
        val reason: String,
        val uploads: List<AttachmentUpload.AttachmentUploadAttributes>,
        val shareClaimWithSeller: Boolean
    )

    @kotlinx.serialization.Serializable
    internal data class Data(
        val attributes: DeliveryRejectionReportAttributes
    )

    /**
     * Outermost layer: resource wraps data, which wraps attributes.
     */
    @kotlinx.serialization.Serializable
    internal data class DeliveryRejectionReportResource(
        val data: Data
    )
}
