/*
 * Loads the seller confirmation input screen and reacts to updates from its master sections. The
 * flow id and ad id come from the saved navigation arguments. The flow id selects the screen state
 * that the use case fetches, and that state is mapped into initial data for the base
 * InputScreenViewModel. After loading, each MasterSectionViewModel's update stream is collected in
 * parallel, and each update hides sections in sectionsState and re-applies new section states.
 */
package com.norravia.delivery.sellerconfirmation.inputpage

import androidx.lifecycle.SavedStateHandle

import com.norravia.common.monitoring.PerformanceMonitoringCache
import com.norravia.common.monitoring.PerformanceMonitoringCategory
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.MasterSectionViewModel
import com.norravia.delivery.sectionflow.PerformanceFlags
import com.norravia.delivery.sectionflow.PriceFormatter
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionScreenInitialData
import com.norravia.delivery.sectionflow.TrackingParameter
import com.norravia.delivery.sectionflow.domain.CostBreakdown
import com.norravia.delivery.sectionflow.input.InputScreenViewModel
import com.norravia.delivery.sectionflow.input.sections.delivery.DeliverySectionProviderUpdate
import com.norravia.delivery.sectionflow.price.PriceData
import com.norravia.delivery.sectionflow.price.PriceLineItemResponseMapper
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.delivery.sellerconfirmation.SellerConfirmation
import com.norravia.delivery.sellerconfirmation.domain.GetSectionScreenStateUsecase
import com.norravia.delivery.sellerconfirmation.domain.PayoutDetails
import com.norravia.delivery.sellerconfirmation.domain.toScreenInitialData
import com.norravia.delivery.sellerconfirmation.inputpage.section.payout.PayoutSectionUpdate
import com.norravia.delivery.sellerconfirmation.inputpage.section.payoutDetails.PayoutDetailsInputData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The base class gets three performance keys (initial load, backend calls and screen time), each
 * mapped to its monitoring category, along with the shared tracking helper and monitoring cache.
 */
@HiltViewModel
internal class SellerConfirmationInputScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getSectionScreenStateUsecase: GetSectionScreenStateUsecase,
    private val priceFormatter: PriceFormatter,
    @SellerConfirmation trackingHelper: TrackingHelper,
    monitoring: PerformanceMonitoringCache,
    bugTracker: BugTrackerInterface,
    priceLineItemResponseMapper: PriceLineItemResponseMapper,
    @SellerConfirmation override val sectionInfoProvider: SectionInfoProvider,
) : InputScreenViewModel(
    savedStateHandle = savedStateHandle,
    trackingHelper = trackingHelper,
    performanceFlags = PerformanceFlags(
        "seller_confirmation_input_initial_load" to PerformanceMonitoringCategory.InitLoad,
        "seller_confirmation_input_initial_load_be" to PerformanceMonitoringCategory.BackendCalls,
        "seller_confirmation_input_screen_time" to PerformanceMonitoringCategory.ScreenTime,
    ),
    cache = monitoring,
    bugTracker = bugTracker,
    priceLineItemResponseMapper = priceLineItemResponseMapper,
) {

    /**
     * This is read once at construction. checkNotNull throws IllegalStateException if the "flowId"
     * argument is missing, so the ViewModel cannot be created without it.
     */
    private val initialFlowId: String = checkNotNull(savedStateHandle.get<String>("flowId"))
    /**
     * The value is read as Number so any numeric type stored under "adId" is accepted. For
     * example, 42L becomes 42 through toInt().
     */
    val itemId: Int = checkNotNull(savedStateHandle.get<Number>("adId")).toInt()

    init {
        // The ad id is added as a tracking parameter once per ViewModel instance, as its decimal
        // string.
        trackingHelper.addTrackingParameter(TrackingParameter.AD_ID, "$itemId")
    }

    override suspend fun receiveInitialData(): SectionScreenInitialData {
        // A flow id already set (flowId) takes precedence; the navigation argument is used only while
        // that value is empty.
        val flowId = flowId.ifEmpty { initialFlowId }
        // getOrThrow rethrows the use case's failure to the caller of receiveInitialData instead
        // of returning it.
        val sectionScreenState = getSectionScreenStateUsecase.invoke(flowId).getOrThrow()
        return sectionScreenState.toScreenInitialData(priceFormatter = priceFormatter)
    }

    override suspend fun afterSuccessfulLoad(initialData: SectionScreenInitialData) {
        // When the loaded state allows it, the screen advances straight to the next one after a
        // successful load.
        if (initialData.canSkipToNext) {
            moveToNextScreen()
        }
    }

    override suspend fun handleMasterSectionUpdates() {
        // coroutineScope suspends until every launched collector ends. An exception in one
        // collector cancels the scope and its sibling collectors.
        coroutineScope {
            // Only master section view models are collected, and other entries in vms are ignored.
            // Each one gets its own coroutine so that one update stream does not block the others.
            vms.filterIsInstance<MasterSectionViewModel<*, *, *>>().forEach {
                launch {
                    it.update.onEach { update ->
                        when (update) {
                            is DeliverySectionProviderUpdate -> {
                                // A delivery update replaces the whole visible set. Everything is
                                // hidden first, and then each section in the update is applied
                                // again. With three sections, all are hidden and those three are
                                // re-applied.
                                hideAllSections()
                                update.sections.forEach { sectionUpdate ->
                                    handleSectionsInitialState(sectionUpdate)
                                }
                            }

                            is PayoutSectionUpdate -> {
                                // Hide payout details and price sections before showing the updated ones
                                sectionsState.update {
                                    it.map { section ->
                                        if (section.data is PayoutDetailsInputData) {
                                            section.copy(visible = false)
                                        } else {
                                            section
                                        }
                                    }
                                }
                                // This is a second, separate update of sectionsState that hides
                                // PriceData sections. The payout details hidden above stay hidden.
                                sectionsState.update {
                                    it.map { section ->
                                        if (section.data is PriceData) {
                                            section.copy(visible = false)
                                        } else {
                                            section
                                        }
                                    }
                                }

                                // Only PayoutDetails and CostBreakdown entries are re-applied, and
                                // any other entries in the payout update are skipped.
                                update.sections.filter { section ->
                                    section is PayoutDetails || section is CostBreakdown
                                }.forEach { payoutSection ->
                                    handleSectionsInitialState(payoutSection)
                                }
                            }

                            else -> {
                                // Any other update type throws IllegalStateException. That ends
                                // this collector and, through coroutineScope, cancels the others.
                                error("$update not handled")
                            }
                        }
                    }.collect()
                }
            }
        }
    }

}
