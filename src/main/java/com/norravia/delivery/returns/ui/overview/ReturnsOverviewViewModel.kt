/*
 * Backs the returns overview screen. It exposes a paged list of claims from ReportRepository, with
 * each claim wrapped in its list-item state and a seller flag. It also exposes StateFlows that the
 * UI observes for the feature-flag gate, the safety-package sheet, the how-returns-work dialog and
 * a one-shot message. User actions come in through the on… and track… methods, which send tracking
 * events and then update one of these flows. The UI hides dialogs and messages again through the
 * matching dismiss or close call. The flag check starts once from init, and the paged list is
 * cached in viewModelScope.
 */
package com.norravia.delivery.returns.ui.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import com.norravia.common.util.Tracker
import com.norravia.delivery.flagcontrol.FlagControl
import com.norravia.delivery.flagcontrol.PSFeature
import com.norravia.delivery.report.pub.ReportWidget
import com.norravia.delivery.returns.domain.ReportRepository
import com.norravia.delivery.returns.domain.model.ClaimOverview
import com.norravia.delivery.returns.domain.usecase.IsSellerUseCase
import com.norravia.delivery.returns.extensions.standardParameters
import com.norravia.delivery.returns.tracking.TrackingEvent
import com.norravia.delivery.returns.tracking.TrackingPage
import com.norravia.delivery.returns.ui.howReturnsWork.HowReturnsWorkState
import com.norravia.delivery.returns.ui.mapper.ClaimOverviewMapper
import com.norravia.delivery.returns.ui.overview.state.ReturnOverviewItemState
import com.norravia.delivery.returns.ui.overview.state.SafeDealFlagControlState
import com.norravia.delivery.returns.ui.overview.state.SafetyPackageState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class ReturnsOverviewViewModel @Inject constructor(
    val isSellerBySellerId: IsSellerUseCase,
    val reportWidget: ReportWidget,
    private val claimOverviewMapper: ClaimOverviewMapper,
    private val reportRepository: ReportRepository,
    private val tracker: Tracker,
    private val flagControl: FlagControl,
) : ViewModel() {

    /**
     * Pager calls createPagingSource for a new source each time the list is invalidated. Pages are
     * requested PAGE_SIZE items at a time, so with the library default the first load asks for 30
     * items (three pages of 10).
     */
    private val pager = Pager(
        config = PagingConfig(PAGE_SIZE),
        pagingSourceFactory = ::createPagingSource,
    )

    /**
     * Starts as Loading and is changed to UpdateRequired, Success or Error only by
     * refreshFlagControl.
     */
    private val _safeDealFlagControlState: MutableStateFlow<SafeDealFlagControlState> =
        MutableStateFlow(SafeDealFlagControlState.Loading)
    val safeDealFlagControlState: StateFlow<SafeDealFlagControlState> =
        _safeDealFlagControlState.asStateFlow()

    /**
     * Gone means no safety-package sheet is shown. onClickInfo sets Visible for a Report, and
     * onCloseSafetyPackage sets it back to Gone.
     */
    private val _safetyPackageState =
        MutableStateFlow<SafetyPackageState>(SafetyPackageState.Gone)
    val safetyPackageState = _safetyPackageState.asStateFlow()

    /**
     * Null means the dialog is hidden. A non-null value picks the Seller or Buyer variant and
     * carries the ad and seller ids.
     */
    private val _howReturnsWorkState = MutableStateFlow<HowReturnsWorkState?>(null)
    val howReturnsWorkState = _howReturnsWorkState.asStateFlow()

    /**
     * Holds at most one pending message, so a new one replaces any message not yet shown. The UI
     * must call onMessageDisplayed, or the StateFlow replays the same text to the next collector.
     */
    private val _message = MutableStateFlow<String?>(null)
    val message = _message.asStateFlow()

    fun onNewMessage(message: String) {
        _message.value = message
    }

    fun onMessageDisplayed() {
        _message.value = null
    }

    fun onDismissHowReturnsWork() {
        _howReturnsWorkState.value = null
    }

    fun trackErrorPageView() {
        tracker.pageview(TrackingEvent.RETURN_ERROR.event) {
            standardParameters(touchPointPage = TrackingPage.OVERVIEW.value)
        }
    }

    fun trackClickReadReport(report: ClaimOverview.Report) {
        tracker.event("delivery_sd_report_read") {
            standardParameters(adId = report.adDetails.id, sellerId = report.sellerId)
        }
    }

    fun trackPageView() {
        tracker.pageview("delivery_sd_overview") {
            standardParameters()
        }
    }


    fun trackClickConfirmDetails(claimOverview: ClaimOverview) {
        tracker.event(TrackingEvent.CLICK_CONFIRM_DETAILS_1STEP.event) {
            standardParameters(adId = claimOverview.adDetails.id, sellerId = claimOverview.sellerId)
        }
    }

    /**
     * Tracks the info click with an event that depends on the claim type
     * and updates the UI to show the matching dialog.
     */
    fun onClickInfo(claimOverview: ClaimOverview) {
        // A Report and a Return send different event names but build their parameters the same
        // way. The event is sent before any dialog state changes.
        when (claimOverview) {
            is ClaimOverview.Report -> {
                tracker.event("delivery_sd_how_it_works_click") {
                    safeDealStandardParameters(claimOverview.adDetails.id, claimOverview.sellerId)
                }
            }

            is ClaimOverview.Return -> {
                tracker.event("delivery_return_how_it_works") {
                    safeDealStandardParameters(claimOverview.adDetails.id, claimOverview.sellerId)
                }
            }
        }

        // The seller check runs once and both branches use its result. For a Report it is stored
        // in the sheet state. For a Return it picks the dialog variant, so true gives
        // HowReturnsWorkState.Seller and false gives Buyer.
        val sellerStatus = isSellerBySellerId(claimOverview.sellerId)
        when (claimOverview) {
            is ClaimOverview.Report -> {
                _safetyPackageState.value = SafetyPackageState.Visible(
                    isSeller = sellerStatus,
                    adId = claimOverview.adDetails.id,
                    sellerId = claimOverview.sellerId,
                )
            }

            is ClaimOverview.Return -> {
                _howReturnsWorkState.value = if (sellerStatus) {
                    HowReturnsWorkState.Seller(claimOverview.adDetails.id, claimOverview.sellerId)
                } else {
                    HowReturnsWorkState.Buyer(claimOverview.adDetails.id, claimOverview.sellerId)
                }
            }
        }
    }

    fun onCloseSafetyPackage() {
        // Read before the reset below so the cancel event still carries the ad and seller ids. If
        // the sheet is not Visible, both ids are passed as null.
        val visibleState = _safetyPackageState.value as? SafetyPackageState.Visible
        tracker.event("delivery_sd_how_it_works_cancel") {
            safeDealStandardParameters(visibleState?.adId, visibleState?.sellerId)
        }

        _safetyPackageState.value = SafetyPackageState.Gone
    }

    /**
     * Each loaded ClaimOverview is mapped to its list-item state and seller flag as its page
     * arrives. cachedIn keeps the mapped pages in viewModelScope, so a UI that collects again gets
     * them without a new load and mapping.
     */
    val claimOverviewItems: Flow<PagingData<ReturnOverviewItemState>> = pager.flow.map { pagingData ->
        pagingData.map {
            val stateProvider = claimOverviewMapper.toListItemState(it)

            ReturnOverviewItemState(
                claimOverview = it,
                listItemState = stateProvider,
                isSeller = isSellerBySellerId(it.sellerId),
            )
        }
    }.cachedIn(viewModelScope)

    /**
     * refreshFlagControl has no other caller in this class, so the flag is checked once per
     * ViewModel instance.
     */
    init {
        viewModelScope.launch {
            refreshFlagControl()
        }
    }

    private fun createPagingSource(): PagingSource<Int, ClaimOverview> = reportRepository.pagingSource()

    private suspend fun refreshFlagControl() {
        // Set to Loading so observers see the check in progress until the suspend call returns.
        _safeDealFlagControlState.value = SafeDealFlagControlState.Loading
        // Any failure from the flag lookup becomes Error rather than leaving the launched
        // coroutine. On success, upgradeRequired true gives UpdateRequired and false gives
        // Success.
        runCatching {
            flagControl.getFeatureFlagControl(PSFeature.SafeDealClaims)
        }.onSuccess {
            _safeDealFlagControlState.value = if (it.upgradeRequired) {
                SafeDealFlagControlState.UpdateRequired
            } else {
                SafeDealFlagControlState.Success
            }
        }.onFailure {
            _safeDealFlagControlState.value = SafeDealFlagControlState.Error
        }
    }

    companion object {
        /**
         * Number of items per page, passed to PagingConfig.
         */
        private const val PAGE_SIZE = 10
    }
}
