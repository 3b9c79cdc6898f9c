/*
 * Maps the flat DeliveryRejectionReport to and from a nested resource shape that holds content,
 * reason, uploads and shareClaimWithSeller under data.attributes. In both directions, the
 * generated serializer of DeliveryRejectionReportResource does the actual encoding, so this object
 * only copies fields.
 */
package com.norravia.delivery.report.data.model

import com.norravia.delivery.report.data.model.DeliveryRejectionReport.DeliveryRejectionReportAttributes
import com.norravia.delivery.report.data.model.DeliveryRejectionReport.DeliveryRejectionReportResource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DeliveryRejectionReportSerializer : KSerializer<DeliveryRejectionReport> {

    /**
     * The descriptor is reused from the resource so the declared shape matches what deserialize
     * reads and serialize writes.
     */
    override val descriptor: SerialDescriptor = DeliveryRejectionReportResource.serializer().descriptor

    override fun deserialize(decoder: Decoder): DeliveryRejectionReport {
        // Decodes the nested wrapper first, then copies its four attribute fields into the flat
        // report.
        val report = DeliveryRejectionReportResource.serializer().deserialize(decoder)
        return DeliveryRejectionReport(
            report.data.attributes.content,
            report.data.attributes.reason,
            report.data.attributes.uploads,
            report.data.attributes.shareClaimWithSeller
        )
    }

    override fun serialize(encoder: Encoder, value: DeliveryRejectionReport) {
        val reportResource = DeliveryRejectionReportResource(
            DeliveryRejectionReport.Data(
                DeliveryRejectionReportAttributes(
                    value.content,
                    value.reason,
                    value.uploads,
                    value.shareClaimWithSeller
                )
            )
        )
        DeliveryRejectionReportResource.serializer().serialize(
            encoder,
            reportResource
        )
    }
}
