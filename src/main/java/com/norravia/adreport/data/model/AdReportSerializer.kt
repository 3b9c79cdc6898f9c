package com.norravia.adreport.data.model

import com.norravia.adreport.data.responses.AdReportResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads the report response ({"result": ...}) into an AdReportModel; a report is taken when the
 * result says "success" (any case). The message is the result as sent.
 */
class AdReportSerializer : KSerializer<AdReportModel> {
    override val descriptor: SerialDescriptor = AdReportResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): AdReportModel =
        AdReportResponse.serializer().deserialize(decoder).let { response ->
            AdReportModel(isValid = response.result.equals(RESULT_SUCCESS, ignoreCase = true), message = response.result)
        }

    override fun serialize(encoder: Encoder, value: AdReportModel) {
        AdReportResponse.serializer().serialize(encoder, AdReportResponse(value.message))
    }

    private companion object {
        const val RESULT_SUCCESS = "success"
    }
}
