/*
 * Decodes the model as if it were AbuseReportResponse, then maps it with toModel.
 */
package com.norravia.adreport.data.model.legacy

import com.norravia.adreport.data.responses.legacy.AbuseReportResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class AbuseReportSerializer: KSerializer<AbuseReportModel> {
    /**
     * Reusing the response descriptor makes decoders expect the response's field layout.
     */
    override val descriptor: SerialDescriptor = AbuseReportResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): AbuseReportModel = AbuseReportResponse.serializer().deserialize(decoder).toModel()

    override fun serialize(encoder: Encoder, value: AbuseReportModel) {}
}
