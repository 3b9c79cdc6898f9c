/*
 * Builds the checkout input screen from an item id held in saved state. receiveInitialData checks
 * the checkout feature flag and creates a purchase order only when no flowId exists yet. It then
 * loads that flow's sections as the screen's initial data. handleMasterSectionUpdates collects
 * every master section's updates at the same time and rebuilds the sections when a delivery update
 * arrives.
 */
package com.norravia.delivery.checkout.inputpage

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.monitoring.PerformanceMonitoringCache
import com.norravia.common.monitoring.PerformanceMonitoringCategory
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.checkout.Checkout
import com.norravia.delivery.checkout.inputpage.api.CheckoutOrderApi
import com.norravia.delivery.checkout.inputpage.api.models.request.CreatePurchaseOrderRequest
import com.norravia.delivery.checkout.inputpage.domain.GetSectionScreenStateUsecase
import com.norravia.delivery.checkout.inputpage.domain.toScreenInitialData
import com.norravia.delivery.flagcontrol.FlagControl
import com.norravia.delivery.flagcontrol.PSFeature
import com.norravia.delivery.sectionflow.MasterSectionViewModel
import com.norravia.delivery.sectionflow.PerformanceFlags
import com.norravia.delivery.sectionflow.PriceFormatter
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionScreenInitialData
import com.norravia.delivery.sectionflow.TrackingParameter
import com.norravia.delivery.sectionflow.UpdateRequiredException
import com.norravia.delivery.sectionflow.input.InputScreenViewModel
import com.norravia.delivery.sectionflow.input.sections.delivery.DeliverySectionProviderUpdate
import com.norravia.delivery.sectionflow.price.PriceLineItemResponseMapper
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
internal class CheckoutInputScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val orderApi: CheckoutOrderApi,
    private val getSectionScreenStateUsecase: GetSectionScreenStateUsecase,
    private val priceFormatter: PriceFormatter,
    @Checkout trackingHelper: TrackingHelper,
    monitoring: PerformanceMonitoringCache,
    bugTracker: BugTrackerInterface,
    @Checkout
    override val sectionInfoProvider: SectionInfoProvider,
    priceLineItemResponseMapper: PriceLineItemResponseMapper,
    private val flagControl: FlagControl
) : InputScreenViewModel(
    savedStateHandle,
    trackingHelper,
    PerformanceFlags(
        "checkout_input_initial_load" to PerformanceMonitoringCategory.InitLoad,
        "checkout_input_initial_load_be" to PerformanceMonitoringCategory.BackendCalls,
        "checkout_input_screen_time" to PerformanceMonitoringCategory.ScreenTime,
    ),
    monitoring,
    bugTracker,
    priceLineItemResponseMapper
) {
    /**
     * checkNotNull throws IllegalStateException when "adId" is missing, so the view model cannot
     * be built without an item id.
     */
    val itemId: Int = checkNotNull(savedStateHandle.get<Int>("adId"))

    init {
        trackingHelper.addTrackingParameter(TrackingParameter.AD_ID, itemId.toString())
    }

    override suspend fun handleMasterSectionUpdates() = coroutineScope {
        // Each master section is collected in its own child coroutine, and coroutineScope suspends
        // until all of them end. An unhandled update type calls error, which throws and cancels
        // the sibling collectors.
        vms.filterIsInstance<MasterSectionViewModel<*, *, *>>().forEach {
            launch {
                it.update.onEach { update ->
                    when (update) {
                        is DeliverySectionProviderUpdate -> {
                            // Every section is hidden first, then only the sections in this update
                            // are passed to handleSectionsInitialState, in list order.
                            hideAllSections()
                            update.sections.forEach { section ->
                                handleSectionsInitialState(section)
                            }
                        }
                        else -> error("$update not handled")
                    }
                }.collect()
            }
        }
    }

    override suspend fun receiveInitialData(): SectionScreenInitialData {
        val flagControlData = flagControl.getFeatureFlagControl(PSFeature.Checkout)
        // A disabled feature throws IllegalStateException, while a required upgrade throws the
        // separate UpdateRequiredException.
        check(flagControlData.isEnabled)
        if (flagControlData.upgradeRequired) {
            throw UpdateRequiredException()
        }

        // This local val shadows the inherited flowId. When flowId is empty, a new order is
        // created and its id is used. Otherwise the order API is skipped. getOrThrow rethrows an
        // API failure.
        val flowId = if (flowId.isEmpty()) {
            orderApi.createOrder(CreatePurchaseOrderRequest(itemId)).getOrThrow().id
        } else {
            flowId
        }
        // Loads the section state for the resolved flow id, then formats its prices with
        // priceFormatter. A failed load is rethrown.
        val sectionState = getSectionScreenStateUsecase(flowId).getOrThrow()
        return sectionState.toScreenInitialData(priceFormatter)
    }
}
