/*
 * Drives the input step of the section flow. It turns validation results into a scroll-to-error
 * request, an error message or a move to the next screen, and it reports prefilled personal
 * details to tracking. Scroll targets are sent as section indices through a buffered channel,
 * which the screen collects as a flow. Initial section state reaches the section view models and
 * visibility through an input built with the sectionInfoProvider that subclasses supply.
 */
package com.norravia.delivery.sectionflow.input

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norravia.common.monitoring.PerformanceMonitoringCache
import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.sectionflow.PerformanceFlags
import com.norravia.delivery.sectionflow.SectionAvailable
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.SectionEvents
import com.norravia.delivery.sectionflow.SectionInfoProvider
import com.norravia.delivery.sectionflow.SectionScreenTrackingEvents
import com.norravia.delivery.sectionflow.SectionScreenViewModel
import com.norravia.delivery.sectionflow.TrackingEvent
import com.norravia.delivery.sectionflow.ValidationResult
import com.norravia.delivery.sectionflow.domain.PersonalDetails
import com.norravia.delivery.sectionflow.price.PriceLineItemResponseMapper
import com.norravia.delivery.sectionflow.tracking.Click
import com.norravia.delivery.sectionflow.tracking.PageView
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

abstract class InputScreenViewModel(
    savedStateHandle: SavedStateHandle,
    trackingHelper: TrackingHelper,
    performanceFlags: PerformanceFlags,
    cache: PerformanceMonitoringCache,
    bugTracker: BugTrackerInterface,
    private val priceLineItemResponseMapper: PriceLineItemResponseMapper,
) : SectionScreenViewModel(
        savedStateHandle = savedStateHandle,
        tracking = SectionScreenTrackingEvents(
            previousPage = Click.EXIT_FLOW,
            pageView = PageView.INPUT,
            submit = Click.INPUT_SUBMIT,
        ),
        performanceFlags = performanceFlags,
        trackingHelper = trackingHelper,
        monitoring = cache,
        bugTracker = bugTracker,
    ) {
    /**
     * Buffered, so send suspends only once the buffer is full. receiveAsFlow hands each index to a
     * single collector, so a request is consumed once and not replayed.
     */
    private val _scrollToSectionIndex = Channel<Int>(Channel.BUFFERED)
    val scrollToSectionIndex: Flow<Int> = _scrollToSectionIndex.receiveAsFlow()

    private suspend fun scrollToError(results: List<ValidationResult?>) {
        _scrollToSectionIndex.send(results.indexOfFirstError())
    }

    /**
     * Any GenericError ends handling here. Otherwise only ValidationError entries count, and nulls
     * and other results are dropped. Two or more errors, or one flagged with multiple errors,
     * scroll to the first error and show the multiple-errors message; exactly one only scrolls;
     * none moves on. For example, [null, ValidationError, ValidationError] scrolls and shows the
     * message, while [null, null] goes to the next screen.
     */
    override suspend fun handleValidationResult(results: List<ValidationResult?>) {
        if (results.any { it is ValidationResult.GenericError }) return
        val errorResults = results.filterIsInstance<ValidationResult.ValidationError>()
        val hasMultipleErrors = errorResults.any { it.hasMultipleErrors }
        if (hasMultipleErrors || errorResults.size > 1) {
            scrollToError(results)
            events.send(SectionEvents.ErrorMessage(com.norravia.ui.R.string.dlv_checkout_error_multiple_validation_errors))
            return
        }
        if (errorResults.isNotEmpty()) {
            scrollToError(results)
        } else {
            moveToNextScreen()
        }
    }

    override fun handleSectionsInitialState(section: SectionAvailable) {
        // check if section is personal details and fields are prefilled
        // if it is then notify tracking on prefilled data
        if (section is PersonalDetails) {
            val filledFields = section.fields.filter { it.value.value.isNotEmpty() }
            if (section.fields.isNotEmpty() && filledFields.isNotEmpty()) {
                // Launched because sending to the tracking channel suspends and this function does
                // not.
                viewModelScope.launch {
                    trackingEvents.send(TrackingEvent(Click.PREFILLED))
                }
            }
        }
        // A null input leaves the section's view models and visibility untouched.
        section.toSectionInitInput(sectionInfoProvider)?.let { input ->
            input.updateState(vms)
            section.updateVisibilityInput(this)
        }
    }

    /**
     * The type must match the data of a visible section, since first throws when none does. With
     * sections [A visible, B hidden, C visible], asking for C sends index 1.
     */
    fun scrollToSection(type: KClass<out SectionData>) {
        viewModelScope.launch {
            // index is counted among visible sections only
            _scrollToSectionIndex.send(
                sectionsState.value
                    .filter { it.visible }
                    .withIndex()
                    .first { (_, input) -> type.isInstance(input.data) }.index,
            )
        }
    }

    abstract val sectionInfoProvider: SectionInfoProvider
}
