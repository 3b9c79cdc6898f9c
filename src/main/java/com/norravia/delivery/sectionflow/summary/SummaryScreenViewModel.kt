/*
 * Base ViewModel for the summary step of the section flow, with its tracking fixed to the go-back
 * click, the summary page view and the summary submit click. Initial state comes from the
 * available sections. Validation results then either do nothing, ask the UI to scroll to the first
 * failing section, or advance to the next screen. Scroll requests travel through a private channel
 * that the screen reads as scrollToSectionIndex.
 */
package com.norravia.delivery.sectionflow.summary

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.monitoring.PerformanceMonitoringCache
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.PerformanceFlags
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionScreenTrackingEvents
import com.norravia.delivery.sectionflow.SectionScreenViewModel
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.price.PriceLineItemResponseMapper
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sectionflow.tracking.PageView
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class SummaryScreenViewModel(
    savedStateHandle: SavedStateHandle,
    trackingHelper: TrackingHelper,
    performanceFlags: PerformanceFlags,
    monitoring: PerformanceMonitoringCache,
    bugTracker: BugTrackerInterface,
    private val sectionInfoProvider: SectionInfoProvider,
    private val priceLineItemResponseMapper: PriceLineItemResponseMapper
) : SectionScreenViewModel(
    savedStateHandle = savedStateHandle,
    tracking = SectionScreenTrackingEvents(
        previousPage = Click.GO_BACK,
        pageView = PageView.SUMMARY,
        submit = Click.SUMMARY_SUBMIT
    ),
    performanceFlags = performanceFlags,
    trackingHelper = trackingHelper,
    monitoring = monitoring,
    bugTracker = bugTracker
) {
    /**
     * Buffered, so a scroll index sent before the UI starts collecting is kept. receiveAsFlow
     * hands each index to one collector, which consumes it once.
     */
    private val _scrollToSectionIndex = Channel<Int>(Channel.BUFFERED)
    val scrollToSectionIndex: Flow<Int> = _scrollToSectionIndex.receiveAsFlow()

    /**
     * Scroll to first error section in the list
     */
    private suspend fun scrollToError(results: List<ValidationResult?>) {
        // Computed over the whole results list, nulls included, not over the filtered errors.
        val sectionIndex = results.indexOfFirstError()
        _scrollToSectionIndex.send(sectionIndex)
    }

    /**
     * When toSectionInitSummary returns null, the state is left untouched. Otherwise its vms are
     * stored first, and only then is visibility updated.
     */
    override fun handleSectionsInitialState(
        section: SectionAvailable
    ): Unit = section.toSectionInitSummary(sectionInfoProvider)?.run {
        updateState(vms)
        // The qualified this is needed because a bare this inside run refers to the summary init
        // result.
        section.updateVisibilitySummary(this@SummaryScreenViewModel)
    } ?: Unit

    /**
     * The order of the cases matters. Any GenericError wins: one generic plus two validation
     * errors does nothing here. Two ValidationErrors, or one with hasMultipleErrors, scroll and
     * show the message. One plain ValidationError only scrolls. Nulls pass both filters, so an
     * all-null list moves on.
     */
    override suspend fun handleValidationResult(results: List<ValidationResult?>)  {
        val genericErrors = results.filterIsInstance<ValidationResult.GenericError>()
        val validationErrors = results.filterIsInstance<ValidationResult.ValidationError>()

        when {
            // generic errors are not handled here
            genericErrors.isNotEmpty() -> return

            // scroll to first section with error
            validationErrors.any { it.hasMultipleErrors } || validationErrors.size > 1 -> {
                // The scroll index is sent before the error message event.
                scrollToError(results)

                // report that there are multiple validation errors
                events.send(SectionEvents.ErrorMessage(com.norravia.ui.R.string.dlv_checkout_error_multiple_validation_errors))
            }

            // single section error - scroll to it
            validationErrors.isNotEmpty() -> {
                scrollToError(results)
            }

            // no errors - move to next screen
            else -> {
                moveToNextScreen()
            }
        }

    }
}
