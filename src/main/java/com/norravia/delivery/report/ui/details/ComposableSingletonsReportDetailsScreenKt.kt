/*
 * Holds four composable lambdas, each rendering the report details screen preview with a Details
 * state built from a copy of previewReport. They cover two report cases, a raised claim with an
 * escalate-to-support outcome and a requested return with a return outcome. Each case appears once
 * with canOpenCs true and once with it false. All four share the same fixed creation date text and
 * url.
 */
package com.norravia.delivery.report.ui.details

import androidx.compose.runtime.Composable

import com.norravia.delivery.report.domain.model.DisputeStatus
import com.norravia.delivery.report.domain.model.Outcome
import com.norravia.delivery.report.domain.model.previewReport

object ComposableSingletonsReportDetailsScreenKt {
    /**
     * Claim raised and escalated, with canOpenCs true; the next lambda differs only in that flag.
     */
    internal val `lambda-1`: @Composable (() -> Unit) = {
        PreviewScreenContent(state = ReportDetailsUiState.Details(
            report = previewReport.copy(
                disputeStatus = DisputeStatus.CLAIM_RAISED,
                outcome = Outcome.ESCALATE_TO_CS
            ),
            createDateTime = "01 January 2024",
            canOpenCs = true,
            url = ""
        ))
    }

    internal val `lambda-2`: @Composable (() -> Unit) = {
        PreviewScreenContent(state = ReportDetailsUiState.Details(
            report = previewReport.copy(
                disputeStatus = DisputeStatus.CLAIM_RAISED,
                outcome = Outcome.ESCALATE_TO_CS
            ),
            createDateTime = "01 January 2024",
            canOpenCs = false,
            url = ""
        ))
    }

    /**
     * Return requested with a return outcome, with canOpenCs true here and false in the next
     * lambda.
     */
    internal val `lambda-3`: @Composable (() -> Unit) = {
        PreviewScreenContent(state = ReportDetailsUiState.Details(
            report = previewReport.copy(
                disputeStatus = DisputeStatus.RETURN_REQUESTED,
                outcome = Outcome.RETURN
            ),
            createDateTime = "01 January 2024",
            canOpenCs = true,
            url = ""
        ))
    }

    internal val `lambda-4`: @Composable (() -> Unit) = {
        PreviewScreenContent(state = ReportDetailsUiState.Details(
            report = previewReport.copy(
                disputeStatus = DisputeStatus.RETURN_REQUESTED,
                outcome = Outcome.RETURN
            ),
            createDateTime = "01 January 2024",
            canOpenCs = false,
            url = ""
        ))
    }
}
