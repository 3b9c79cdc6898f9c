/*
 * Shows a job candidate's application details in a Compose screen and passes user actions to the
 * view model. The screen reads pages, the current page index and note-editing state from view
 * model flows, collected with lifecycle awareness. Phone and chat callbacks first notify the view
 * model, then start the dialer or the chat activity. Errors arrive on a separate flow and show a
 * short toast. Callers build the launching intent with getIntent, which packs the job offer, the
 * selected application id and the full list of ids.
 */
package com.syletia.jobs.employerpanel.candidate.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.widget.showToast
import com.syletia.chat.ChatConversationContract
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication
import com.syletia.jobs.employerpanel.shared.candidate.ui.model.JobCandidateDetailsActions
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import dagger.hilt.android.AndroidEntryPoint
import pl.norravia.android.util.PhoneUtils

@AndroidEntryPoint
class JobCandidateDetailsActivity : Hilt_JobCandidateDetailsActivity() {

    private val viewModel: JobCandidateDetailsViewModel by viewModels()

    /**
     * Records the call in the view model before handing the number to the dialer.
     */
    private val onPhoneCall: (String) -> Unit = {
        viewModel.onPhoneCall()
        PhoneUtils.startDialActivity(this, it)
    }

    /**
     * Notifies the view model and marks messages as read before opening the conversation. The ad
     * id comes from the application's offer and the buyer id from its candidate.
     */
    private val onChat: (application: JobCandidateApplication) -> Unit = {
        viewModel.onOpenChat()
        viewModel.markMessagesAsRead()
        val intent = ChatConversationContract.createIntent(
            context = this@JobCandidateDetailsActivity,
            input = ChatConversationContract.Params(
                adId = it.offerGlobalId(),
                buyerId = it.candidate.globalId(),
                source = ChatConversationContract.Source.Ad
            )
        )
        startActivity(intent)
    }

    @Composable
    private fun SetupView() {
        OlxTheme {
            // Each collectAsStateWithLifecycle value recomposes the screen when its flow emits.
            // Tapping the error state reloads only the current page.
            JobCandidateDetailsScreen(
                pages = viewModel.pagesFlow.collectAsStateWithLifecycle().value,
                currentPageIndex = viewModel.currentPageIndexFlow.collectAsStateWithLifecycle().value,
                allPagesSize = viewModel.allPagesSize,
                onPageChange = { viewModel.onPageChange(it) },
                editNote = viewModel.editNoteFlow.collectAsStateWithLifecycle().value,
                actions = JobCandidateDetailsActions(
                    onPhoneCall = onPhoneCall,
                    onChat = onChat,
                    onDownload = { viewModel.downloadAttachment(it) },
                    onSetRate = { viewModel.setRate(it) },
                    onStatusesShow = { viewModel.showStatuses() },
                    onStatusChange = { viewModel.setStatus(it) },
                    onShowEditNote = { viewModel.showEditNote() },
                    onEditNote = { viewModel.editNote(it) },
                    onClearNote = { viewModel.clearNote() },
                ),
                onErrorClick = { viewModel.loadCurrentPage() },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SetupView()
        }
        // Error collection is tied to the activity lifecycle, so each error emission shows one
        // toast while the activity is active.
        observeData()
    }

    private fun observeData() {
        collectLatestLifecycleFlow(viewModel.errorMessageFlow) {
            showErrorMessage()
        }
    }

    private fun showErrorMessage() {
        showToast(com.norravia.ui.R.string.something_went_wrong, Toast.LENGTH_SHORT)
    }

    companion object {
        /**
         * Extra keys written by getIntent.
         */
        const val ARGUMENT_JOB_OFFER = "JobOffer"
        const val ARGUMENT_JOB_APPLICATION_ID = "JobApplicationId"
        const val ARGUMENT_JOB_APPLICATIONS_IDS = "JobApplicationsIds"

        fun getIntent(
            context: Context,
            jobOffer: JobOffer,
            jobApplicationId: String,
            applicationIds: List<String>
        ): Intent = Intent(context, JobCandidateDetailsActivity::class.java)
            .putExtra(ARGUMENT_JOB_OFFER, jobOffer)
            .putExtra(ARGUMENT_JOB_APPLICATION_ID, jobApplicationId)
            .putStringArrayListExtra(ARGUMENT_JOB_APPLICATIONS_IDS, ArrayList(applicationIds))
    }
}
