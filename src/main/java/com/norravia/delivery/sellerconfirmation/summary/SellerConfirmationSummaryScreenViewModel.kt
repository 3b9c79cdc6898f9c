/*
 * Provides the seller-confirmation summary screen on top of a shared summary base class. It reads
 * the order id from saved state, loads the screen's sections through a use case, and submits the
 * confirmation when the user moves on. The base class calls the overridden hooks for loading data,
 * handling initial sections, moving to the next screen and handling master updates. Three
 * performance flags passed to the base name the initial-load, backend-call and screen-time
 * measurements.
 */
package com.norravia.delivery.sellerconfirmation.summary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norravia.common.monitoring.PerformanceMonitoringCache
import com.norravia.common.monitoring.PerformanceMonitoringCategory
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.PerformanceFlags
import com.norravia.delivery.sectionflow.PriceFormatter
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionScreenInitialData
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.price.PriceLineItemResponseMapper
import com.norravia.delivery.sectionflow.summary.SummaryScreenViewModel
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.delivery.sellerconfirmation.SellerConfirmation
import com.norravia.delivery.sellerconfirmation.domain.GetSectionScreenStateUsecase
import com.norravia.delivery.sellerconfirmation.domain.SubmitSellerConfirmationUsecase
import com.norravia.delivery.sellerconfirmation.domain.SummaryPrefillDecision
import com.norravia.delivery.sellerconfirmation.domain.toScreenInitialData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class SellerConfirmationSummaryScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getSummaryUsecase: GetSectionScreenStateUsecase,
    private val submitSellerConfirmationUsecase: SubmitSellerConfirmationUsecase,
    private val priceFormatter: PriceFormatter,
    priceLineItemResponseMapper: PriceLineItemResponseMapper,
    @SellerConfirmation val sectionInfoProvider: SectionInfoProvider,
    @SellerConfirmation trackingHelper: TrackingHelper,
    monitoring: PerformanceMonitoringCache,
    bugTracker: BugTrackerInterface
) : SummaryScreenViewModel(
    savedStateHandle,
    trackingHelper,
    PerformanceFlags(
        "checkout_summary_initial_load" to PerformanceMonitoringCategory.InitLoad,
        "checkout_summary_initial_load_be" to PerformanceMonitoringCategory.BackendCalls,
        "checkout_summary_screen_time" to PerformanceMonitoringCategory.ScreenTime
    ),
    monitoring,
    bugTracker,
    sectionInfoProvider,
    priceLineItemResponseMapper,
) {

    /**
     * checkNotNull throws IllegalStateException during construction if saved state has no
     * "orderId".
     */
    private val orderId: String = checkNotNull(savedStateHandle.get<String>("orderId"))

    override suspend fun receiveInitialData(): SectionScreenInitialData {
        // getOrThrow turns a failed Result into an exception thrown to the base-class caller. On
        // success, the data is mapped to screen data with prices formatted by priceFormatter.
        return getSummaryUsecase(orderId)
            .getOrThrow()
            .toScreenInitialData(priceFormatter)
    }

    override fun handleSectionsInitialState(section: SectionAvailable) {
        // Only a SummaryPrefillDecision section sends the "save data shown" tracking event. Every
        // section, including that one, still goes through the base handling below.
        if (section is SummaryPrefillDecision) {
            // send suspends, so it runs in a coroutine. The super call below does not wait for the
            // event to be sent.
            viewModelScope.launch {
                trackingEvents.send(TrackingEvent(Click.CONFIRMATION_SAVE_DATA_SHOWN))
            }
        }
        super.handleSectionsInitialState(section)
    }

    override suspend fun moveToNextScreen() {
        // Submission uses the base class's flowId, not orderId. The next-screen event is sent only
        // on success, and a failure goes to onLoadError instead.
        submitSellerConfirmationUsecase(flowId).onSuccess {
            events.send(SectionEvents.NextScreen(flowId))
        }.onFailure {
            onLoadError(it)
        }
    }

    override suspend fun handleMasterSectionUpdates() {
        // do nothing
    }
}
