/*
 * Serializable wire model for a reject report, carrying text content, attachments, a reason, a
 * seller-sharing flag and a preferred outcome.
 */
package com.norravia.delivery.report.data.model

import com.norravia.delivery.report.data.serializer.OutcomeSerializer
import com.norravia.delivery.report.data.serializer.ReasonSerializer
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.domain.model.Reason
import kotlinx.serialization.Serializable

/**
 * The reason and preferredOutcome fields are domain types, so each names its own custom serializer
 * for the wire form.
 */
@Serializable
internal data class ApiRejectReport(
    val content: String,
    val uploads: List<ApiAttachment>,
    @Serializable(with = ReasonSerializer::class)
    val reason: Reason,
    val shareClaimWithSeller: Boolean,
    @Serializable(with = OutcomeSerializer::class)
    val preferredOutcome: Outcome,
)
