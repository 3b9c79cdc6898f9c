/*
 * Holds a composable lambda that renders the note view with the dummy application and an empty
 * callback.
 */
package com.syletia.jobs.employerpanel.candidate.ui.view

import androidx.compose.runtime.Composable
import com.syletia.jobs.employerpanel.shared.dummy.Dummy

internal val noteViewLambda2: @Composable () -> Unit = {
    JobCandidateDetailsNoteView(
        Dummy.jobCandidateApplication,
        {},
    )
}
