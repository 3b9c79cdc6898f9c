/*
 * Maps each claim reason to the string resource id that labels it in the form.
 */
package com.norravia.delivery.report.ui.form.mapper

import com.norravia.delivery.report.domain.model.Reason
import com.norravia.ui.R

fun mapReasonToResId(reason: Reason): Int {
    return when (reason) {
        Reason.WRONG_ITEM -> R.string.claims_issue_wrong_item
        Reason.EMPTY_PACKAGE -> R.string.claims_issue_empty_package
        Reason.DAMAGED_ITEM -> R.string.claims_issue_damaged_item
        Reason.INCOMPLETE_ITEM -> R.string.claims_issue_incomplete_item
        Reason.OTHER -> R.string.claims_issue_other
        // UNKNOWN has no label, and error() throws IllegalStateException, so callers must keep it
        // out of the input.
        Reason.UNKNOWN -> error("Mapping Unknown reason")
    }
}
