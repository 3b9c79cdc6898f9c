package com.norravia.adreport.data.responses

import com.norravia.adreport.data.model.AdReportReasonModel
import com.norravia.adreport.data.model.Config
import com.norravia.adreport.data.model.Content
import com.norravia.adreport.data.model.Experiment
import com.norravia.adreport.data.model.FieldConfig
import com.norravia.adreport.data.model.Reason
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads the reasons response, a flat list in which each reason names its parent by parentKey, into
 * a tree: the reasons without a parent are the first level and each reason's children are those
 * that name it, in the order sent. Only decoding is supported.
 */
class AdReportReasonSerializer : KSerializer<AdReportReasonModel> {
    override val descriptor: SerialDescriptor = AdReportReasonsResponse.serializer().descriptor

    override fun deserialize(decoder: Decoder): AdReportReasonModel {
        val response = AdReportReasonsResponse.serializer().deserialize(decoder)
        val reasons = response.data.map { it.toModel() }
        val byParent = reasons.groupBy { it.parentKey }
        reasons.forEach { it.children = byParent[it.key].orEmpty() }
        return AdReportReasonModel(
            data = byParent[null].orEmpty(),
            experiment = Experiment(response.experiment.id)
        )
    }

    override fun serialize(encoder: Encoder, value: AdReportReasonModel) {
        throw UnsupportedOperationException("Reasons are only read")
    }

    private fun AdReportReasonsResponse.Reason.toModel() = Reason(
        key = key,
        parentKey = parentKey,
        path = path,
        level = level,
        reportType = reportType,
        content = Content(reason = content.reason, description = content.description),
        userNote = userNote.toModel(),
        config = Config(name = config.name.toModel(), email = config.email.toModel())
    )

    private fun AdReportReasonsResponse.FieldConfig.toModel() = FieldConfig(
        visible = visible,
        required = required,
        minText = minText,
        maxText = maxText
    )
}
