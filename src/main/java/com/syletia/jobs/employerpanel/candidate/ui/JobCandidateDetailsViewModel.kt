/*
 * Holds the candidate details screen state for several applications to one job offer. It reads the
 * offer, the application ids and the first application's id from saved state and gives them to a
 * presenter built by the injected factory, which runs in viewModelScope. Nearly every public flow
 * and method simply forwards to that presenter. Downloads notify the presenter and then enqueue
 * the file through the use case.
 */
package com.syletia.jobs.employerpanel.candidate.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syletia.jobs.employerpanel.candidate.domain.usecase.DownloadJobApplicationAttachmentUseCase
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachment
import com.syletia.jobs.employerpanel.shared.candidate.ui.JobCandidateDetailsPresenter
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class JobCandidateDetailsViewModel @Inject constructor(
    factory: JobCandidateDetailsPresenter.Factory,
    state: SavedStateHandle,
    private val downloadJobApplicationAttachmentUseCase: DownloadJobApplicationAttachmentUseCase
) : ViewModel() {

    /**
     * Each requireNotNull throws IllegalArgumentException while the ViewModel is being constructed
     * if the key is missing. Whoever opens this screen must supply "JobOffer",
     * "JobApplicationsIds" and "JobApplicationId".
     */
    private val jobOffer = requireNotNull(state.get<JobOffer>("JobOffer"))
    private val jobApplicationsIds = requireNotNull(state.get<Iterable<String>>("JobApplicationsIds")).toList()
    /**
     * Holds the String id of the application to show first, not a numeric index. It is passed on
     * as initJobApplicationId.
     */
    private val initPageIndex = requireNotNull(state.get<String>("JobApplicationId"))

    /**
     * Although this is lazy, the fields below read it in their initializers, so the presenter is
     * created during construction. It must stay declared above them.
     */
    private val presenter by lazy {
        factory.create(
            coroutineScope = viewModelScope,
            jobOffer = jobOffer,
            jobApplicationsIds = jobApplicationsIds,
            initJobApplicationId = initPageIndex
        )
    }

    val allPagesSize = presenter.allPagesSize
    val currentPageIndexFlow = presenter.currentPageIndexFlow
    val pagesFlow = presenter.pagesFlow
    val errorMessageFlow = presenter.errorMessageFlow
    val editNoteFlow = presenter.editNoteFlow

    fun clearNote() {
        presenter.clearNote()
    }

    /**
     * The presenter is told the attachment's extra type before the download is enqueued.
     */
    fun downloadAttachment(attachment: JobApplicationAttachment) {
        presenter.onDownloadAttachment(attachment.extraType)
        downloadJobApplicationAttachmentUseCase(attachment)
    }

    fun editNote(content: String) {
        presenter.editNote(content)
    }

    fun loadCurrentPage() {
        presenter.loadCurrentPage()
    }

    fun markMessagesAsRead() {
        presenter.markMessagesAsRead()
    }

    /**
     * Gives the presenter a final call to add the modified applications before the base class
     * finishes clearing.
     */
    override fun onCleared() {
        presenter.addModifiedApplications()

        super.onCleared()
    }

    fun onOpenChat() {
        presenter.onOpenChat()
    }

    fun onPageChange(index: Int) {
        presenter.onPageChange(index)
    }

    fun onPhoneCall() {
        presenter.onPhoneCall()
    }

    fun setRate(rate: JobApplicationRate) {
        presenter.setRate(rate)
    }

    fun setStatus(status: JobApplicationStatus) {
        presenter.setStatus(status)
    }

    fun showEditNote() {
        presenter.showEditNote()
    }

    fun showStatuses() {
        presenter.showStatuses()
    }
}
