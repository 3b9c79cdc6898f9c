/*
 * Runs the survey shown after a report is withdrawn. The chosen withdrawal reasons and the comment
 * live in a private MutableStateFlow, which is exposed as a UI state flow. On submit they are sent
 * to ClaimRepository, and user actions are logged through the tracker. Navigation arguments are
 * read once from SavedStateHandle and feed every tracker event and the repository call.
 * toggleSurveyReason and setComment edit the state before submitSurvey reads it, and submitSurvey
 * then sets isLoading and goToMyOrders around the network call.
 */
package com.norravia.delivery.report.ui.cancelReportSuccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.mutate
import com.norravia.common.tracker.TrackerData
import com.norravia.common.util.Tracker
import com.norravia.delivery.report.domain.ClaimRepository
import com.norravia.delivery.report.domain.model.ClaimWithdrawalReason
import com.norravia.delivery.report.domain.model.ClaimWithdrawalSurveyResponse
import com.norravia.delivery.report.navigation.screens.CancelReportSuccessArgs
import com.norravia.delivery.report.tracking.preferredOutcome
import com.norravia.delivery.report.tracking.surveyReasonsFilled
import com.norravia.ui.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
internal class CancelReportSuccessViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val tracker: Tracker,
    private val claimRepository: ClaimRepository
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException during construction if the key is absent, so
     * the view model cannot exist without these arguments.
     */
    private val arguments = requireNotNull(savedStateHandle.get<CancelReportSuccessArgs>("cancelReportSuccessArgs"))

    private val viewModelState = MutableStateFlow(
        CancelReportSuccessViewModelState(
            surveyReasons = SURVEY_REASONS,
            characterMaxLimit = CHARACTER_MAX_LIMIT
        )
    )

    /**
     * Each internal state is mapped to a UI state, with Loading shown until the first mapping.
     * WhileSubscribed(5000) keeps the upstream alive for five seconds after the last collector
     * leaves, for example across a configuration change.
     */
    val state: StateFlow<CancelReportState> = viewModelState
        .map(CancelReportSuccessViewModelState::toUiState)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), CancelReportState.Loading)

    fun setComment(comment: String) {
        viewModelState.mutate { copy(comment = comment) }
    }

    fun submitSurvey() {
        tracker.event("delivery_sd_report_wd_feedback") {
            safeDealStandardParameters(arguments.adId, arguments.sellerId)
            preferredOutcome(arguments.preferredOutcome)
            // The count is read from the current state when submit is pressed, so two toggled-on
            // reasons report 2.
            surveyReasonsFilled(viewModelState.value.selectedReasons.size)
        }

        viewModelScope.launch {
            // The repository call runs after isLoading is set, so the UI shows progress while the
            // survey is sent; goToMyOrders is only set once the call returns.
            viewModelState.mutate { copy(isLoading = true) }
            // The value is read after isLoading is set, so the reasons and comment are captured at
            // that moment and later edits do not reach this request.
            with(viewModelState.value) {
                claimRepository.submitClaimWithdrawalSurvey(
                    disputeId = arguments.disputeId,
                    claimWithdrawalSurveyResponse = ClaimWithdrawalSurveyResponse(
                        selectedWithdrawalReasons = selectedReasons,
                        comment = comment
                    )
                )
            }

            // This is reached only if the repository call returns normally, since an exception
            // from it skips this update.
            viewModelState.mutate { copy(isLoading = false, goToMyOrders = true) }
        }
    }

    fun toggleSurveyReason(surveyReason: ClaimWithdrawalReason) {
        tracker.event("delivery_sd_report_wd_reason_click") {
            safeDealStandardParameters(arguments.adId, arguments.sellerId)
            preferredOutcome(arguments.preferredOutcome)
        }
        // Both events fire on every toggle, whether the reason is being added or removed.
        tracker.event("delivery_sd_report_wd_reason_filled") {
            safeDealStandardParameters(arguments.adId, arguments.sellerId)
            preferredOutcome(arguments.preferredOutcome)
        }

        // The list is copied so the previous state's list is not changed in place. The contains
        // check prevents duplicates: with [A] selected, toggling A gives [] and toggling B gives
        // [A, B].
        viewModelState.mutate {
            val mutableSelectedReasons = this.selectedReasons.toMutableList()
            if (mutableSelectedReasons.contains(surveyReason)) {
                mutableSelectedReasons.remove(surveyReason)
            } else {
                mutableSelectedReasons.add(surveyReason)
            }
            copy(selectedReasons = mutableSelectedReasons)
        }
    }

    fun trackPageView() {
        tracker.pageview("delivery_sd_report_wd_success") {
            safeDealStandardParameters(arguments.adId, arguments.sellerId)
            preferredOutcome(arguments.preferredOutcome)
        }
    }

    companion object {
        private const val CHARACTER_MAX_LIMIT = 8000

        /**
         * associateWith keeps enum declaration order, so the reasons keep that order. The
         * exhaustive when means a new ClaimWithdrawalReason constant will not compile until it is
         * given a string.
         */
        private val SURVEY_REASONS = ClaimWithdrawalReason.entries.associateWith { surveyReason ->
            when (surveyReason) {
                ClaimWithdrawalReason.DONT_NEED_REFUND -> R.string.sd_cancel_report_survey_reason_dont_need_refund
                ClaimWithdrawalReason.RETURNING_ITEM -> R.string.sd_cancel_report_survey_reason_returning_item
                ClaimWithdrawalReason.REPORTING_MISTAKE -> R.string.sd_cancel_report_survey_reason_reporting_mistake
                ClaimWithdrawalReason.GOT_REFUND -> R.string.sd_cancel_report_survey_reason_got_refund
                ClaimWithdrawalReason.SELLER_FIXING_ITEM -> R.string.sd_cancel_report_survey_reason_seller_fixing_item
                ClaimWithdrawalReason.GOT_PARTIAL_REFUND -> R.string.sd_cancel_report_survey_reason_got_partial_refund
                ClaimWithdrawalReason.RECEIVED_REPLACEMENT -> R.string.sd_cancel_report_survey_reason_received_replacement
            }
        }
    }
}
