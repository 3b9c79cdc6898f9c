/*
 * Converts a draft rejection into the API request, copying each field one to one.
 */
package com.norravia.delivery.report.data.mapper

import com.norravia.delivery.report.data.model.ApiRejectReport
import com.norravia.delivery.report.domain.model.DraftRejectReport

/**
 * Each upload is converted with its own toData extension before it is sent.
 */
internal fun DraftRejectReport.toData(): ApiRejectReport = ApiRejectReport(
    content = content,
    uploads = uploads.map { it.toData() },
    reason = reason,
    shareClaimWithSeller = shareClaimWithSeller,
    preferredOutcome = preferredOutcome
)
