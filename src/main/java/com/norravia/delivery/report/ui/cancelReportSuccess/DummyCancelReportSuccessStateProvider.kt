/*
 * Supplies two sample CancelReport states for Compose previews: one maps four survey reasons to
 * their string resources and selects DONT_NEED_REFUND, the other sets only a comment.
 */
package com.norravia.delivery.report.ui.cancelReportSuccess

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import com.norravia.delivery.report.domain.model.ClaimWithdrawalReason
import com.norravia.ui.R

/**
 * Each list entry yields one preview; fields left out fall back to CancelReport's own defaults.
 */
class DummyCancelReportSuccessStateProvider : CollectionPreviewParameterProvider<CancelReportState.CancelReport>(
    listOf(
        CancelReportState.CancelReport(
            surveyReasons = mapOf(
                ClaimWithdrawalReason.DONT_NEED_REFUND to R.string.sd_cancel_report_survey_reason_dont_need_refund,
                ClaimWithdrawalReason.RETURNING_ITEM to R.string.sd_cancel_report_survey_reason_returning_item,
                ClaimWithdrawalReason.REPORTING_MISTAKE to R.string.sd_cancel_report_survey_reason_reporting_mistake,
                ClaimWithdrawalReason.GOT_REFUND to R.string.sd_cancel_report_survey_reason_got_refund,
            ),
            selectedReasons = listOf(ClaimWithdrawalReason.DONT_NEED_REFUND),
        ),
        CancelReportState.CancelReport(
            comment = "This is a comment",
        ),
    ),
)
