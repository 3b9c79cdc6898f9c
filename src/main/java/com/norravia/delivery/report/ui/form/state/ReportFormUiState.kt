/*
 * Models the report form screen as one sealed state: loading, the editable form with its reason,
 * outcome, text and attachment sub-states plus dialog and button flags, a rejected-delivery state
 * carrying ReportSuccessArgs, or a blocking error described by string resources. Because the
 * interface is sealed, a when over it can cover all four cases without an else branch.
 */
package com.norravia.delivery.report.ui.form.state

import androidx.annotation.StringRes
import com.norravia.delivery.report.navigation.screens.ReportSuccessArgs
import com.norravia.delivery.report.ui.state.AdPreviewArguments
import com.norravia.delivery.report.ui.state.AttachmentsUiState
import com.norravia.delivery.report.ui.state.TextInputUiState

internal sealed interface ReportFormUiState {

    data object Loading : ReportFormUiState

    /**
     * characterUpperLimit has no default, so every construction must supply it; every other field
     * starts empty, hidden or false.
     */
    data class Form(
        val adPreview: AdPreviewArguments? = null,
        val reason: ReasonState = ReasonState(),
        val outcome: OutcomeState = OutcomeState(),
        val text: TextInputUiState = TextInputUiState.Content(),
        val attachments: AttachmentsUiState = AttachmentsUiState(),
        val characterUpperLimit: Int,
        val isTooltipVisible: Boolean = false,
        val rejectSubmitted: Boolean = false,
        val formContainsErrors: Boolean = false,
        val isCancelConfirmationVisible: Boolean = false,
        val cancelConfirmed: Boolean = false,
        val isSendButtonEnabled: Boolean = false,
    ) : ReportFormUiState

    data class DeliveryRejected(val args: ReportSuccessArgs) : ReportFormUiState

    /**
     * Both values must be string resource ids, which the StringRes annotations let lint check at
     * call sites.
     */
    data class BlockingError(
        @StringRes val titleResId: Int,
        @StringRes val descriptionResId: Int,
    ) : ReportFormUiState
}
