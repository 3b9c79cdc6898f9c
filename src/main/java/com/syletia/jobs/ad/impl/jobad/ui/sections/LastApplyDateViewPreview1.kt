/*
 * Previews the last-apply-date section using the shared mock job ad details, with a click handler
 * that does nothing.
 */
package com.syletia.jobs.ad.impl.jobad.ui.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.syletia.jobs.ad.impl.utils.mock.JobAdDetailsMock

@Preview
@Composable
private fun LastApplyDateViewPreview1() {
    // The safe call gives null when the mock details have no last application, so the view then
    // receives a null date.
    LastApplyDateView(
        lastApplicationDate = JobAdDetailsMock
            .mockJobAdDetails
            .lastApplication
            ?.date,
        onLastApplicationClicked = LastApplyDateViewPreview1Action,
    )
}
