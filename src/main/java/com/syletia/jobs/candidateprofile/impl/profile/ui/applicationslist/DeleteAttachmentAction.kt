/*
 * Removes an application's attachment at a position, then sends AttachmentDeleted and sets
 * AttachmentLoaded; a null application does nothing.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist

import com.syletia.jobs.candidateprofile.impl.profile.domain.models.JobsApplication
import com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist.ApplicationsListViewModel.UiEvent
import com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist.ApplicationsListViewModel.UiState

internal suspend fun ApplicationsListViewModel.deleteAttachmentAction(
    jobsApplication: JobsApplication?,
    position: Int
) {
    jobsApplication?.let {
        // An out-of-range position makes removeAt throw before any event is sent or state is set.
        it.attachments.removeAt(position)
        _uiEvent.send(UiEvent.AttachmentDeleted(it))
        setCVState(UiState.AttachmentLoaded, true)
    }
}
