package com.norravia.adreport.views

import androidx.compose.runtime.Composable
import com.norravia.adreport.AdReportViewModel
import com.norravia.adreport.data.model.Reason

/**
 * Below a list of reasons: the note input of the selected reason, when it is a leaf whose note is
 * asked for (required or visible), with the fields the server rejected.
 */
@Composable
internal fun ReasonsListFooter(
    selectedReason: Reason?,
    adReportViewModel: AdReportViewModel,
    validationErrors: List<String>?
) {
    val reason = selectedReason ?: return
    if (reason.children.isEmpty() && (reason.userNote.required || reason.userNote.visible)) {
        AdReportInputAreaContent(adReportViewModel, reason, validationErrors)
    }
}
