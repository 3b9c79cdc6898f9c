/*
 * Holds every value the report form screen depends on and turns it into exactly one screen state.
 * The when branches are checked in order, so an error outranks loading, loading outranks a
 * finished report, and the form is shown only when none of those apply.
 */
package com.norravia.delivery.report.ui.form.state

import com.norravia.delivery.report.domain.model.AdDetails
import com.norravia.delivery.report.navigation.screens.ReportSuccessArgs
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import com.norravia.delivery.report.ui.state.AttachmentsUiState
import com.norravia.delivery.report.ui.state.TextInputUiState
import com.norravia.ui.R

/**
 * Immutable snapshot, so changes are made by copying it. disputeId and characterUpperLimit have no
 * defaults and must be given when it is created.
 */
internal data class ReportFormViewModelState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val disputeId: String,
    val adDetails: AdDetails? = null,
    val adPreviewArguments: AdPreviewArguments? = null,
    val reason: ReasonState = ReasonState(),
    val outcome: OutcomeState = OutcomeState(),
    val text: TextInputUiState = TextInputUiState.Content(),
    val attachments: AttachmentsUiState = AttachmentsUiState(),
    val characterUpperLimit: Int,
    val isTooltipVisible: Boolean = false,
    val formContainsErrors: Boolean = false,
    val isCancelConfirmationVisible: Boolean = false,
    val cancelConfirmed: Boolean = false,
    val isSendButtonEnabled: Boolean = false,
    val reportSuccessArgs: ReportSuccessArgs? = null
) {
    fun toUiState(): ReportFormUiState =
        when {
            // Wins even if isLoading is true or reportSuccessArgs is set. It shows fixed string
            // resources rather than anything taken from the Throwable.
            error != null -> ReportFormUiState.BlockingError(
                titleResId = R.string.dlv_returns_error_title,
                descriptionResId = R.string.sd_report_details_error_message
            )
            isLoading -> ReportFormUiState.Loading
            // The smart cast to non-null works because reportSuccessArgs is a val of this class.
            reportSuccessArgs != null -> ReportFormUiState.DeliveryRejected(reportSuccessArgs)
            else -> ReportFormUiState.Form(
                adPreview = adPreviewArguments,
                reason = reason,
                outcome = outcome,
                text = text,
                attachments = attachments,
                characterUpperLimit = characterUpperLimit,
                isTooltipVisible = isTooltipVisible,
                formContainsErrors = formContainsErrors,
                isCancelConfirmationVisible = isCancelConfirmationVisible,
                isSendButtonEnabled = true
            )
        }
}
