/*
 * Gathers a module-internal reject report draft: text, uploaded attachments, a Reason, a
 * seller-sharing flag and an Outcome.
 */
package com.norravia.delivery.report.domain.model

internal data class DraftRejectReport(
    val content: String,
    val uploads: List<DraftAttachment>,
    val reason: Reason,
    val shareClaimWithSeller: Boolean,
    val preferredOutcome: Outcome
)
