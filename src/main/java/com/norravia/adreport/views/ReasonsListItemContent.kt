package com.norravia.adreport.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norravia.adreport.AdReportViewModel
import com.norravia.adreport.data.model.Reason

// List item below the reasons: the note input for the selected reason, shown only when that reason takes a user note
internal fun ReasonsListItemContent(
    selectedReasonItem: State<Reason?>,
    viewModel: AdReportViewModel,
    validationErrors: List<String>
): @Composable LazyItemScope.() -> Unit = {
    val reason = selectedReasonItem.value
    if (reason != null) {
        // A required note is shown even when not flagged visible, so the user can always reach an
        // input that validation will demand.
        if (reason.userNote.required || reason.userNote.visible) {
            // Validation errors are passed through so the input area can display them.
            AdReportInputAreaContent(viewModel, reason, validationErrors)
        }
    }
}
