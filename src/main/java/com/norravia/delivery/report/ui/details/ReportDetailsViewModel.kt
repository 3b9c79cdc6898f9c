/*
 * Backs a report details screen for a single dispute, whose id is read from saved state. Screen
 * data lives in a mutable ReportDetailsViewModelState, and SpecialMapFlow turns it, with the user
 * session, into the uiState the screen observes. Initialisation loads feature flags and the report
 * at the same time. Each user action sends its tracking calls first and then applies a state
 * update. The accept, decline, payout and withdrawal actions run repository calls in
 * viewModelScope and apply separate updates for success and failure.
 */
package com.norravia.delivery.report.ui.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import coil.ImageLoader

import com.norravia.common.core.helpers.UserSession
import com.norravia.common.util.Tracker
import com.norravia.delivery.SafeDealLegalDocProvider
import com.norravia.delivery.domain.useCase.FormatPrice
import com.norravia.delivery.flagcontrol.FlagControl
import com.norravia.delivery.report.domain.ClaimRepository
import com.norravia.delivery.report.domain.model.Outcome

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.format.DateTimeFormatter

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
internal class ReportDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    userSession: UserSession,
    internal val repository: ClaimRepository,
    val imageLoader: ImageLoader,
    @Named("ReportDateFormatter") internal val dateTimeFormatter: DateTimeFormatter,
    private val tracker: Tracker,
    internal val flagControl: FlagControl,
    internal val formatPrice: FormatPrice,
    safeDealLegalDocProvider: SafeDealLegalDocProvider
) : ViewModel() {
    /**
     * requireNotNull throws IllegalArgumentException when the "disputeId" argument is absent, so
     * the ViewModel cannot be built without it.
     */
    internal val disputeId: String = requireNotNull(savedStateHandle.get<String>("disputeId"))

    /**
     * Only the terms URL is set at construction; the report stays null until it is loaded, so
     * members that read report must handle its absence.
     */
    internal val viewModelState = MutableStateFlow(
        ReportDetailsViewModelState(
            safetyPackageTermsAndConditionsUrl = safeDealLegalDocProvider.safetyPackageTermsAndConditionsUrl,
        )
    )

    val uiState: StateFlow<ReportDetailsUiState>

    init {
        // WhileSubscribed(5000) keeps the upstream running for five seconds after the last
        // collector leaves, so a short gap such as a configuration change does not restart it.
        // Loading is shown until the first emission.
        uiState = SpecialMapFlow(viewModelState, userSession, this)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                ReportDetailsUiState.Loading
            )

        // Loads the feature flags and the report in parallel
        viewModelScope.launch {
            // Both async children belong to the launched coroutine, so if either fails the other
            // is cancelled along with the launch.
            val asyncFlagControl = async { loadFlagControl() }
            val asyncReport = async { loadReport() }
            awaitAll(asyncFlagControl, asyncReport)
        }
    }

    fun trackPageView() {
        val (adId, sellerId) = getTrackingParameters()
        tracker.pageview(name = "delivery_sd_report_details") {
            TrackPageViewTracking(adId, sellerId)(this)
        }
    }

    fun trackReadSafetyPackageTermsAndConditions() {
        val (adId, sellerId) = getTrackingParameters()
        tracker.event(name = "sd_terms_and_conditions_click") {
            trackReadSafetyPackageTermsAndConditions(adId, sellerId)
        }
    }

    /**
     * Runs accept and then a fresh report fetch inside one runCatching. getOrThrow turns a failed
     * Result into an exception, so the report is refetched only after a successful accept, and a
     * failure of either call goes to onFailure.
     */
    fun acceptReturn() {
        viewModelScope.launch {
            val (adId, sellerId) = getTrackingParameters()
            tracker.event("delivery_sd_return_approve_confirm") {
                acceptReturnConfirmationTracking(adId, sellerId)
            }
            // setLoading is applied before the repository calls start, so the state changes before
            // any network result arrives.
            viewModelState.update(::setLoading)
            runCatching {
                repository.accept(disputeId, Outcome.RETURN).getOrThrow()
                repository.getReport(disputeId).getOrThrow()
            }.onSuccess { report ->
                val adDetails = report.adDetails
                // The ad details passed here come from the refreshed report, not from the state
                // held before the accept.
                viewModelState.update(AcceptReturnSuccessUpdate(this@ReportDetailsViewModel, adDetails, report))
            }.onFailure {
                viewModelState.update(AcceptReturnDismissedUpdate)
            }
        }
    }

    /**
     * Follows the same order as acceptReturn: tracking, setLoading, rejectReturn, then the
     * refetch. Only a successful reject leads to the refetch.
     */
    fun confirmDeclineReturn() {
        viewModelScope.launch {
            val (adId, sellerId) = getTrackingParameters()
            tracker.event("delivery_sd_return_reject_confirm") {
                trackConfirmDeclineReturn(adId, sellerId)
            }
            viewModelState.update(::setLoading)
            runCatching {
                repository.rejectReturn(disputeId).getOrThrow()
                repository.getReport(disputeId).getOrThrow()
            }.onSuccess { report ->
                viewModelState.update(ConfirmDeclineDeclinedUpdate(report))
            }.onFailure {
                viewModelState.update(ConfirmDeclineDismissedUpdate)
            }
        }
    }

    fun confirmGiveUpPayout() {
        val (adId, sellerId) = getTrackingParameters()
        // outcome is null when no report is loaded. The tracking event is still sent in that case.
        val outcome = viewModelState.value.report?.outcome
        tracker.event("delivery_sd_return_payout_confirm") {
            confirmGiveUpPayoutTracking(adId, sellerId, outcome)
        }
        // With no report, the method returns here, after tracking, and neither the state nor the
        // repository is touched.
        val reportComponentState = viewModelState.value.report ?: return
        viewModelScope.launch {
            viewModelState.update(ConfirmGiveUpPayoutFlagOn)
            // Uses the disputeId held by the captured report snapshot, not the id read from saved
            // state, so later state changes do not alter which dispute is affected.
            repository.giveUpPayout(reportComponentState.disputeId)
                .onSuccess {
                    viewModelState.update(ConfirmGiveUpPayoutArgsState(reportComponentState, this@ReportDetailsViewModel))
                }.onFailure {
                    viewModelState.update(ConfirmGiveUpPayoutSecondFlagOn)
                }
        }
    }

    /**
     * onClaimWithdrawal, onDismissBottomSheet, onGaveUpPayout, onReturnAccepted and
     * onReturnDeclined each apply one fixed update, with no tracking or repository call.
     */
    fun onClaimWithdrawal() {
        viewModelState.update(ClaimWithdrawalReset)
    }

    fun onContactUser() {
        val (adId, sellerId) = getTrackingParameters()
        tracker.event(name = "reply_chat_click") {
            contactUserTracking(adId, sellerId)
        }
    }

    fun onDismissBottomSheet() {
        viewModelState.update(DismissBottomSheetState)
    }

    fun onGaveUpPayout() {
        viewModelState.update(GaveUpPayoutReset)
    }

    fun onReturnAccepted() {
        viewModelState.update(ReturnAcceptedReset)
    }

    fun onReturnDeclined() {
        viewModelState.update(ReturnDeclinedReset)
    }

    /**
     * Sends an event and then a page view, and moves the state to show the confirmation. The
     * repository call happens only later, in acceptReturn.
     */
    fun presentAcceptReturnConfirmation() {
        val (adId, sellerId) = getTrackingParameters()
        tracker.event("delivery_sd_return_accept") {
            trackAcceptReturn(adId, sellerId)
        }
        tracker.pageview(name = "delivery_sd_return_approve_page") {
            acceptReturnConfirmationPageTracking(adId, sellerId)
        }
        viewModelState.update(AcceptReturnConfirmationState)
    }

    /**
     * The outcome is read once and shared by the event and the page view, so both carry the same
     * value even if it is null.
     */
    fun presentCancelReportConfirmation() {
        val (adId, sellerId) = getTrackingParameters()
        val outcome = viewModelState.value.report?.outcome
        tracker.event("delivery_sd_report_wd") {
            CancelReportTracking(adId, sellerId, outcome)(this)
        }
        tracker.pageview(name = "delivery_sd_report_wd_page") {
            cancelReportConfirmationTracking(adId, sellerId, outcome)
        }
        viewModelState.update(PresentCancelReportConfirmationState)
    }

    fun presentDeclineReturnConfirmation() {
        val (adId, sellerId) = getTrackingParameters()
        tracker.event("delivery_sd_return_reject") {
            DeclineReturnTracking(adId, sellerId)(this)
        }
        tracker.pageview(name = "delivery_sd_return_reject_page") {
            DeclineReturnPageTracking(adId, sellerId)(this)
        }
        viewModelState.update(DeclineReturnConfirmationState)
    }

    fun presentGiveUpConfirmation() {
        val (adId, sellerId) = getTrackingParameters()
        val outcome = viewModelState.value.report?.outcome
        tracker.event("delivery_sd_return_payout") {
            GiveUpTracking(adId, sellerId, outcome)(this)
        }
        tracker.pageview(name = "delivery_sd_return_payout_page") {
            GiveUpConfirmationTracking(adId, sellerId, outcome)(this)
        }
        viewModelState.update(GiveUpConfirmationState)
    }

    /**
     * Sends tracking even when no report is loaded, then exits at the null check below without
     * changing state.
     */
    fun withdrawClaim() {
        val (adId, sellerId) = getTrackingParameters()
        val outcome = viewModelState.value.report?.outcome
        tracker.event("delivery_sd_report_wd_confirm") {
            trackWithdrawClaim(adId, sellerId, outcome)
        }

        val reportComponentState = viewModelState.value.report ?: return
        // adDetails is taken from the same snapshot before launching, so the success update uses
        // the data as it was when the withdrawal started.
        val adDetails = reportComponentState.adDetails
        viewModelScope.launch {
            viewModelState.update(::setLoading)
            repository.withdrawalClaim(reportComponentState.disputeId)
                .onSuccess {
                    viewModelState.update(cancelReportState(reportComponentState, adDetails, this@ReportDetailsViewModel))
                }.onFailure {
                    // Unlike acceptReturn and confirmDeclineReturn, a failed withdrawal applies
                    // setError rather than a dismissal update.
                    viewModelState.update(::setError)
                }
        }
    }

    /**
     * A missing report or missing ad details give empty strings rather than null, so every
     * tracking call receives two non-null values. For example, before loading finishes the result
     * is ("", "").
     */
    private fun getTrackingParameters(): Pair<String, String> {
        val report = viewModelState.value.report
        return report?.adDetails?.id.orEmpty() to report?.adDetails?.sellerId.orEmpty()
    }
}
