package com.norravia.delivery.report.ui.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import coil.ImageLoader

import com.norravia.common.core.android.flow.mutate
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ReportDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    userSession: UserSession,
    private val repository: ClaimRepository,
    val imageLoader: ImageLoader,
    @Named("ReportDateFormatter") private val dateTimeFormatter: DateTimeFormatter,
    private val tracker: Tracker,
    private val flagControl: FlagControl,
    private val formatPrice: FormatPrice,
    safeDealLegalDocProvider: SafeDealLegalDocProvider
) : ViewModel() {
    private val disputeId: String = requireNotNull(savedStateHandle.get<String>("disputeId"))

    private val viewModelState = MutableStateFlow(
        ReportDetailsViewModelState(
            safetyPackageTermsAndConditionsUrl = safeDealLegalDocProvider.safetyPackageTermsAndConditionsUrl,
        )
    )

    val uiState: StateFlow<ReportDetailsUiState>

    init {
        uiState = viewModelState
            .map { state ->
                state.toUiState(userSession, dateTimeFormatter, formatPrice)
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                ReportDetailsUiState.Loading
            )

        // Loads the feature flags and the report in parallel
        viewModelScope.launch {
            val asyncFlagControl = async { flagControl.asyncFlagControl() }
            val asyncReport = async {
                repository.getReport(disputeId)
                    .onSuccess { report -> viewModelState.mutate { it.copy(report = report) } }
            }
            awaitAll(asyncFlagControl, asyncReport)
        }
    }

    fun trackPageView() {
        val (adId, sellerId) = getTrackingParameters()
        tracker.pageview(
            name = "delivery_sd_report_details",
            parameters = trackPageViewEvent(adId, sellerId)
        )
    }

    fun trackReadSafetyPackageTermsAndConditions() {
        val (adId, sellerId) = getTrackingParameters()
        tracker.event(
            name = "sd_terms_and_conditions_click",
            parameters = trackReadTermsEvent(adId, sellerId)
        )
    }

    fun acceptReturn() {
        viewModelScope.launch {
            val (adId, sellerId) = getTrackingParameters()
            tracker.event(
                "delivery_sd_return_approve_confirm",
                parameters = acceptReturnEvent(adId, sellerId)
            )
            viewModelState.mutate(acceptReturnMutation())
            runCatching {
                repository.accept(disputeId, Outcome.RETURN).getOrThrow()
                repository.getReport(disputeId).getOrThrow()
            }.onSuccess { report ->
                val adDetails = report.adDetails
                viewModelState.mutate(acceptReturnLoaded(adDetails, report))
            }.onFailure {
                viewModelState.mutate(acceptReturnFailed())
            }
        }
    }

    fun confirmDeclineReturn() {
        viewModelScope.launch {
            val (adId, sellerId) = getTrackingParameters()
            tracker.event(
                "delivery_sd_return_reject_confirm",
                parameters = confirmDeclineReturnEvent(adId, sellerId)
            )
            viewModelState.mutate(confirmDeclineReturnMutation())
            runCatching {
                repository.rejectReturn(disputeId).getOrThrow()
                repository.getReport(disputeId).getOrThrow()
            }.onSuccess { report ->
                viewModelState.mutate(confirmDeclineReturnLoaded(report))
            }.onFailure {
                viewModelState.mutate(confirmDeclineReturnFailed())
            }
        }
    }

    fun confirmGiveUpPayout() {
        val (adId, sellerId) = getTrackingParameters()
        val outcome = viewModelState.value.report?.outcome
        tracker.event(
            "delivery_sd_return_payout_confirm",
            parameters = confirmGiveUpPayoutEvent(adId, sellerId, outcome)
        )
        val reportComponentState = viewModelState.value.report ?: return
        viewModelScope.launch {
            viewModelState.mutate(confirmGiveUpPayoutMutation())
            repository.giveUpPayout(reportComponentState.disputeId)
                .onSuccess {
                    viewModelState.mutate(confirmGiveUpPayoutLoaded(reportComponentState))
                }.onFailure {
                    viewModelState.mutate(confirmGiveUpPayoutFailed())
                }
        }
    }

    fun onClaimWithdrawal() {
        viewModelState.mutate(onClaimWithdrawalMutation())
    }

    fun onContactUser() {
        val (adId, sellerId) = getTrackingParameters()
        tracker.event(
            name = "reply_chat_click",
            parameters = onContactUserEvent(adId, sellerId)
        )
    }

    fun onDismissBottomSheet() {
        viewModelState.mutate(onDismissBottomSheetMutation())
    }

    fun onGaveUpPayout() {
        viewModelState.mutate(onGaveUpPayoutMutation())
    }

    fun onReturnAccepted() {
        viewModelState.mutate(onReturnAcceptedMutation())
    }

    fun onReturnDeclined() {
        viewModelState.mutate(onReturnDeclinedMutation())
    }

    fun presentAcceptReturnConfirmation() {
        val (adId, sellerId) = getTrackingParameters()
        tracker.event(
            "delivery_sd_return_accept",
            parameters = presentAcceptReturnConfirmationEvent(adId, sellerId)
        )
        tracker.pageview(
            name = "delivery_sd_return_approve_page",
            parameters = presentAcceptReturnConfirmationPage(adId, sellerId)
        )
        viewModelState.mutate(presentAcceptReturnConfirmationMutation())
    }

    fun presentCancelReportConfirmation() {
        val (adId, sellerId) = getTrackingParameters()
        val outcome = viewModelState.value.report?.outcome
        tracker.event(
            "delivery_sd_report_wd",
            parameters = presentCancelReportConfirmationEvent(adId, sellerId, outcome)
        )
        tracker.pageview(
            name = "delivery_sd_report_wd_page",
            parameters = presentCancelReportConfirmationPage(adId, sellerId, outcome)
        )
        viewModelState.mutate(presentCancelReportConfirmationMutation())
    }

    fun presentDeclineReturnConfirmation() {
        val (adId, sellerId) = getTrackingParameters()
        tracker.event(
            "delivery_sd_return_reject",
            parameters = presentDeclineReturnConfirmationEvent(adId, sellerId)
        )
        tracker.pageview(
            name = "delivery_sd_return_reject_page",
            parameters = presentDeclineReturnConfirmationPage(adId, sellerId)
        )
        viewModelState.mutate(presentDeclineReturnConfirmationMutation())
    }

    fun presentGiveUpConfirmation() {
        val (adId, sellerId) = getTrackingParameters()
        val outcome = viewModelState.value.report?.outcome
        tracker.event(
            "delivery_sd_return_payout",
            parameters = presentGiveUpConfirmationEvent(adId, sellerId, outcome)
        )
        tracker.pageview(
            name = "delivery_sd_return_payout_page",
            parameters = presentGiveUpConfirmationPage(adId, sellerId, outcome)
        )
        viewModelState.mutate(presentGiveUpConfirmationMutation())
    }

    fun withdrawClaim() {
        val (adId, sellerId) = getTrackingParameters()
        val outcome = viewModelState.value.report?.outcome
        tracker.event(
            "delivery_sd_report_wd_confirm",
            parameters = withdrawClaimEvent(adId, sellerId, outcome)
        )

        val reportComponentState = viewModelState.value.report ?: return
        val adDetails = reportComponentState.adDetails
        viewModelScope.launch {
            viewModelState.mutate(withdrawClaimMutation())
            repository.withdrawalClaim(reportComponentState.disputeId)
                .onSuccess {
                    viewModelState.mutate(withdrawClaimLoaded(reportComponentState, adDetails))
                }.onFailure {
                    viewModelState.mutate(withdrawClaimFailed())
                }
        }
    }

    private fun getTrackingParameters(): Pair<String?, String?> {
        val report = viewModelState.value.report
        return report?.adDetails?.id to report?.adDetails?.sellerId
    }
}
