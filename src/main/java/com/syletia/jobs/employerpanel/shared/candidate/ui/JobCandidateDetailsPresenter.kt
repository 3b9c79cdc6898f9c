/*
 * Drives a swipeable, paged view of one job offer's candidate applications, keeping one UiState
 * per page index plus the current index, the note editor state and a one-shot error event.
 * onPageChange sets the index and loads that page and its neighbours. A page is fetched only when
 * missing or failed, and only the current page gets its note seeded, is marked read and is
 * tracked. Rate, status, note, read and message edits rewrite a page's Success state and record
 * its index, so addModifiedApplications can hand those pages on. Note text flows through a
 * debounced pipeline started in init.
 */
package com.syletia.jobs.employerpanel.shared.candidate.ui

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.applications.domain.model.isInactive
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationAttachmentExtra
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationNoteParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationRateParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationReadParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationStatusParams
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.AddModifiedJobCandidateApplicationsUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.GetJobCandidateApplicationUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.SetJobApplicationAsReadUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.SetJobApplicationNoteUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.SetJobApplicationRateUseCase
import com.syletia.jobs.employerpanel.shared.candidate.domain.usecase.SetJobApplicationStatusUseCase
import com.syletia.jobs.employerpanel.shared.candidate.ui.helpers.JobCandidateDetailsTracker
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsEditNote
import com.syletia.jobs.employerpanel.shared.dummy.OptimizeConfig
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.shared.flow.CommonSharedFlow
import com.syletia.jobs.shared.flow.CommonStateFlow
import com.syletia.jobs.shared.flow.toCommonSharedFlow
import com.syletia.jobs.shared.flow.toCommonStateFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * When coroutineScope is null the presenter makes its own scope on the Main dispatcher; every
 * launch and the note pipeline run in that scope.
 */
class JobCandidateDetailsPresenter(
    coroutineScope: CoroutineScope?,
    val optimizeConfig: OptimizeConfig = OptimizeConfig(),
    val jobOffer: JobOffer,
    private val jobApplicationsIds: List<String>,
    private val initJobApplicationId: String,
    private val jobCandidateDetailsTracker: JobCandidateDetailsTracker,
    private val getJobCandidateApplicationUseCase: GetJobCandidateApplicationUseCase,
    private val setJobApplicationRateUseCase: SetJobApplicationRateUseCase,
    private val setJobApplicationStatusUseCase: SetJobApplicationStatusUseCase,
    private val setJobApplicationAsReadUseCase: SetJobApplicationAsReadUseCase,
    private val setJobApplicationNoteUseCase: SetJobApplicationNoteUseCase,
    private val addModifiedJobCandidateApplicationsUseCase: AddModifiedJobCandidateApplicationsUseCase
) {

    /**
     * Error pages are refetched on the next loadPage. Empty is chosen for inactive candidates and
     * skips setupCurrentPage. Only Success pages are exposed by details, updated by edits and
     * returned by getModifiedPages.
     */
    sealed class UiState {
        data object Loading : UiState()
        data object Error : UiState()
        data class Empty(val details: JobCandidateApplication) : UiState()
        data class Success(val details: JobCandidateApplication) : UiState()
    }

    /**
     * Holds the shared dependencies so that create only takes the per-screen values.
     */
    class Factory(
        private val optimizeConfig: OptimizeConfig,
        private val jobCandidateDetailsTracker: JobCandidateDetailsTracker,
        private val getJobCandidateApplicationUseCase: GetJobCandidateApplicationUseCase,
        private val setJobApplicationRateUseCase: SetJobApplicationRateUseCase,
        private val setJobApplicationStatusUseCase: SetJobApplicationStatusUseCase,
        private val setJobApplicationAsReadUseCase: SetJobApplicationAsReadUseCase,
        private val setJobApplicationNoteUseCase: SetJobApplicationNoteUseCase,
        private val addModifiedJobCandidateApplicationsUseCase: AddModifiedJobCandidateApplicationsUseCase
    ) {
        fun create(
            coroutineScope: CoroutineScope?,
            jobOffer: JobOffer,
            jobApplicationsIds: List<String>,
            initJobApplicationId: String
        ) = JobCandidateDetailsPresenter(
            coroutineScope = coroutineScope,
            optimizeConfig = optimizeConfig,
            jobOffer = jobOffer,
            jobApplicationsIds = jobApplicationsIds,
            initJobApplicationId = initJobApplicationId,
            jobCandidateDetailsTracker = jobCandidateDetailsTracker,
            getJobCandidateApplicationUseCase = getJobCandidateApplicationUseCase,
            setJobApplicationRateUseCase = setJobApplicationRateUseCase,
            setJobApplicationStatusUseCase = setJobApplicationStatusUseCase,
            setJobApplicationAsReadUseCase = setJobApplicationAsReadUseCase,
            setJobApplicationNoteUseCase = setJobApplicationNoteUseCase,
            addModifiedJobCandidateApplicationsUseCase = addModifiedJobCandidateApplicationsUseCase
        )
    }

    private val scope = coroutineScope ?: CoroutineScope(Dispatchers.Main)

    val allPagesSize = jobApplicationsIds.size

    /**
     * Starts at the position of initJobApplicationId; indexOfFirst yields -1 when that id is not
     * in the list.
     */
    private val _currentPageIndexFlow = MutableStateFlow(
        jobApplicationsIds.indexOfFirst { it == initJobApplicationId }
    )
    val currentPageIndexFlow = _currentPageIndexFlow.toCommonStateFlow()
    /**
     * Keyed by page index; a missing key means the page was never requested. Each change publishes
     * a fresh map copy, so collectors see every update.
     */
    private val _pagesFlow = MutableStateFlow<Map<Int, UiState>>(emptyMap())
    val pagesFlow = _pagesFlow.toCommonStateFlow()

    /**
     * One buffered slot lets emit return without waiting for a slow collector; with no collector
     * the event is dropped.
     */
    private val _errorMessageFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val errorMessageFlow = _errorMessageFlow.toCommonSharedFlow()
    private val _editNoteFlow = MutableStateFlow(JobCandidateDetailsEditNote())
    val editNoteFlow = _editNoteFlow.toCommonStateFlow()

    /**
     * Filled only by updatePages with modify set, so page loads never count as modifications.
     */
    private val modifiedPagesIndexes = mutableSetOf<Int>()

    // Page index that was current when the note was last edited
    private var noteIndex = _currentPageIndexFlow.value

    /**
     * distinctUntilChanged stops isError-only emissions from re-saving the same text. The filter
     * drops the stored note that setupCurrentPage and clearNote put back. Typing "a", "ab", "abc"
     * within debounceMs saves only "abc".
     */
    init {
        // Saves the edited note once typing pauses and the text differs from the stored one
        _editNoteFlow
            .map { it.content }
            .distinctUntilChanged()
            .filter { it != details?.note?.content }
            .debounce(optimizeConfig.debounceMs)
            .onEach { newText -> setNote(newText) }
            .launchIn(this@JobCandidateDetailsPresenter.scope)
    }

    /**
     * Null unless the current page is Success, including while it is Loading, Error, Empty or
     * never loaded.
     */
    val details: JobCandidateApplication?
        get() = (_pagesFlow.value[_currentPageIndexFlow.value] as? UiState.Success)?.details

    private fun getApplicationId(index: Int = _currentPageIndexFlow.value): String {
        return jobApplicationsIds[index]
    }

    /**
     * Indexes whose page is no longer Success are skipped; the result is keyed by application id.
     */
    private fun getModifiedPages(): Map<String, JobCandidateApplication> {
        return modifiedPagesIndexes
            .mapNotNull { (_pagesFlow.value[it] as? UiState.Success)?.details }
            .associateBy { it.id }
    }

    /**
     * The map is checked inside the launched coroutine, so it reflects state when the coroutine
     * runs. Pages already Loading, Empty or Success are not refetched; only the current page is
     * set up again.
     */
    private fun loadPage(index: Int) {
        scope.launch {
            if (!_pagesFlow.value.containsKey(index) || _pagesFlow.value[index] == UiState.Error) {
                loadPageData(index, this)
            } else {
                setupCurrentPage(index)
            }
        }
    }

    /**
     * Loading is published before the fetch so the page shows progress. details is passed on
     * explicitly because the fallback in setupCurrentPage only reads the current page.
     */
    private suspend fun loadPageData(index: Int, scope: CoroutineScope) {
        updatePages(newPage = UiState.Loading, index = index, modify = false)
        val details = getJobCandidateApplicationUseCase(getApplicationId(index), scope).getOrNull()
        when {
            details == null -> updatePages(newPage = UiState.Error, index = index, modify = false)
            details.candidateStatus?.isInactive() == true -> updatePages(
                newPage = UiState.Empty(details),
                index = index,
                modify = false
            )
            else -> {
                updatePages(newPage = UiState.Success(details), index = index, modify = false)
                setupCurrentPage(index, details)
            }
        }
    }

    /**
     * The index is taken before the network call, so a page switch meanwhile still updates the
     * right page. A failed call counts as false and emits no error event.
     */
    private suspend fun markApplicationAsRead(details: JobCandidateApplication) {
        if (details.isRead) return
        val index = _currentPageIndexFlow.value
        val result = setJobApplicationAsReadUseCase(JobApplicationReadParams(details.id)).getOrDefault(false)
        if (result) {
            updatePages(newPage = UiState.Success(details.copy(isRead = true)), index = index)
        }
    }

    /**
     * This updates the application that was current when the note was last edited, which may
     * differ from the current one after a quick page switch during the debounce window.
     */
    private suspend fun setNote(content: String?) {
        // Read once before any suspension, so later editNote calls on another page do not redirect
        // this save.
        val index = noteIndex
        trackEditNote(content)
        val result = setJobApplicationNoteUseCase(JobApplicationNoteParams(
            id = getApplicationId(index),
            content = content
        )).getOrNull()
        if (result != null) {
            (_pagesFlow.value[index] as? UiState.Success)?.details?.also { details -> updatePages(newPage = UiState.Success(details.copy(note = result)), index = index) }
        }
        // Copies the current editor value so text typed during the request is kept; only the error
        // flag changes.
        _editNoteFlow.emit(_editNoteFlow.value.copy(isError = result == null))
    }

    /**
     * Returns early for neighbour pages preloaded by onPageChange. The emitted editor state
     * carries the stored note and replaces any unsaved text. The candidate id goes to the tracker
     * as null when globalId is not numeric.
     */
    private suspend fun setupCurrentPage(index: Int, details: JobCandidateApplication? = null) {
        if (index != _currentPageIndexFlow.value) return
        val candidateDetails = details ?: this.details ?: return
        _editNoteFlow.emit(JobCandidateDetailsEditNote(candidateDetails.note.content))
        markApplicationAsRead(candidateDetails)
        jobCandidateDetailsTracker.candidateView(
            jobOffer.trackingParams,
            candidateDetails.candidate.globalId().toIntOrNull(),
            candidateDetails.rate
        )
    }

    private fun trackEditNote(content: String?) {
        // Null or empty content is tracked as a deletion, anything else as an edit.
        if (content.isNullOrEmpty()) {
            jobCandidateDetailsTracker.noteDelete(details?.rate)
        } else {
            jobCandidateDetailsTracker.noteEdit(details?.rate)
        }
    }

    /**
     * modify defaults to true, so user-driven updates are recorded unless a caller opts out, as
     * loads do.
     */
    private suspend fun updatePages(newPage: UiState, index: Int = _currentPageIndexFlow.value, modify: Boolean = true) {
        val mutableMap = _pagesFlow.value.toMutableMap()
        mutableMap[index] = newPage
        if (modify) {
            modifiedPagesIndexes.add(index)
        }
        _pagesFlow.emit(mutableMap)
    }

    fun addModifiedApplications() {
        // modifiedPagesIndexes is never cleared, so repeated calls send the same pages again with
        // their latest Success state.
        addModifiedJobCandidateApplicationsUseCase(getModifiedPages())
    }

    fun clearNote() {
        // Only after a failed save, and only when the current page is Success, is the editor reset
        // to the stored note.
        if (_editNoteFlow.value.isError) {
            details?.also { details ->
                _editNoteFlow.value = JobCandidateDetailsEditNote(
                    content = details.note.content,
                    isError = false
                )
            }
        }
    }

    fun editNote(content: String) {
        // The page is recorded before the content changes, so the debounced save targets the page
        // the text was typed on.
        noteIndex = _currentPageIndexFlow.value
        _editNoteFlow.value = _editNoteFlow.value.copy(content = content)
    }

    fun loadCurrentPage() {
        loadPage(_currentPageIndexFlow.value)
    }

    /**
     * Only the local copy is changed to zero unread messages, and the page is marked modified; no
     * use case is called.
     */
    fun markMessagesAsRead() {
        scope.launch {
            details?.takeIf { details -> details.hasUnreadMessages() }?.also { details ->
                updatePages(newPage = UiState.Success(details.copy(unreadMessages = 0)))
            }
        }
    }

    fun onDownloadAttachment(extraType: JobApplicationAttachmentExtra?) {
        jobCandidateDetailsTracker.downloadAttachment(extraType)
    }

    fun onOpenChat() {
        jobCandidateDetailsTracker.openChatClick()
    }

    fun onPageChange(index: Int) {
        // The index is set before loading so setupCurrentPage treats this page as current. With
        // allPagesSize 5, index 0 loads pages 0 and 1, and index 4 loads 4 and 3.
        _currentPageIndexFlow.value = index
        loadPage(index)
        if (index > 0) loadPage(index - 1)
        if (index < allPagesSize - 1) loadPage(index + 1)
    }

    fun onPhoneCall() {
        jobCandidateDetailsTracker.phoneCallClick()
    }

    fun setRate(rate: JobApplicationRate) {
        scope.launch {
            val index = _currentPageIndexFlow.value
            // The tracker gets the old rate before the request. The update goes to the page
            // captured in index, and a failure emits an error event.
            jobCandidateDetailsTracker.changeRate(details?.rate, rate)
            val result = setJobApplicationRateUseCase(
                JobApplicationRateParams(
                    id = getApplicationId(index),
                    rate = rate
                )
            ).getOrNull()
            if (result != null) {
                (_pagesFlow.value[index] as? UiState.Success)?.details?.also { details -> updatePages(newPage = UiState.Success(details.copy(rate = result)), index = index) }
            } else {
                _errorMessageFlow.emit(Unit)
            }
        }
    }

    fun setStatus(status: JobApplicationStatus) {
        scope.launch {
            val index = _currentPageIndexFlow.value
            // Follows setRate: the captured page is updated on success, and a failure emits an
            // error event.
            jobCandidateDetailsTracker.changeStatus(status, details?.rate)
            val result = setJobApplicationStatusUseCase(JobApplicationStatusParams(
                id = getApplicationId(index),
                status = status
            )).getOrNull()
            if (result != null) {
                (_pagesFlow.value[index] as? UiState.Success)?.details?.also { details -> updatePages(newPage = UiState.Success(details.copy(status = result)), index = index) }
            } else {
                _errorMessageFlow.emit(Unit)
            }
        }
    }

    fun showEditNote() {
        // Tracked as a new note only when the editor holds no text.
        if (_editNoteFlow.value.content.isNullOrEmpty()) {
            jobCandidateDetailsTracker.noteNew(details?.rate)
        }
    }

    fun showStatuses() {
        jobCandidateDetailsTracker.changeStatusClick(details?.rate)
    }
}
