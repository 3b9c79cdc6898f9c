/*
 * Summary screen composable that draws the shared SectionScreen with its own lazy list state. It
 * feeds that same state, together with the ViewModel's scroll index flow, to the scroll handler.
 * It also starts observing summary events for the given section view models.
 */
package com.norravia.delivery.sectionflow.summary

import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.norravia.delivery.sectionflow.EventHandler
import com.norravia.delivery.sectionflow.HandleScrollToSection
import com.norravia.delivery.sectionflow.SectionScreen
import com.norravia.delivery.sectionflow.SectionScreenInputs
import com.norravia.delivery.sectionflow.SectionViewModel

@Composable
fun SummarySectionScreen(
    summaryScreenStateHolderViewModel: SummaryScreenViewModel,
    inputs: SectionScreenInputs,
    @StringRes buttonTitle: Int,
    sectionVMs: List<SectionViewModel<*, *>>,
    summaryEventHandler: EventHandler<SummaryEvents>
) {

    // This single list state goes to both SectionScreen and HandleScrollToSection, so scroll
    // requests move the list that is actually shown.
    val lazyListState = rememberLazyListState()
    val scrollToSectionIndex = summaryScreenStateHolderViewModel.scrollToSectionIndex

    SectionScreen(
        stateHolderViewModel = summaryScreenStateHolderViewModel,
        actionButtonAccessibilityLabel = buttonTitle,
        inputs = inputs,
        snackbarPaddingUpdated = {},
        state = lazyListState,
    )

    HandleScrollToSection(lazyListState, scrollToSectionIndex)

    // Keyed on Unit, so observation starts once on entering composition and is not restarted when
    // sectionVMs changes.
    LaunchedEffect(Unit) {
        summaryEventHandler.observeEvents(sectionVMs)
    }
}
