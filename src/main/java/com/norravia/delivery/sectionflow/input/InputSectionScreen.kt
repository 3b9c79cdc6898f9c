/*
 * Renders the shared section screen for the input step and wires it to the view model's scroll
 * requests and to the section view models' events. A single lazy list state goes to both the
 * screen and the scroll handler, so a requested index moves the list the user sees.
 */
package com.norravia.delivery.sectionflow.input

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.Dp
import com.norravia.delivery.sectionflow.EventHandler
import com.norravia.delivery.sectionflow.HandleScrollToSection
import com.norravia.delivery.sectionflow.SectionScreen
import com.norravia.delivery.sectionflow.SectionScreenInputs
import com.norravia.delivery.sectionflow.SectionViewModel

@Composable
fun InputSectionScreen(
    inputScreenStateHolderViewModel: InputScreenViewModel,
    inputs: SectionScreenInputs,
    sectionVMs: List<SectionViewModel<*, *>>,
    snackbarPaddingUpdated: (Dp) -> Unit,
    inputEventHandler: EventHandler<InputEvents>,
) {
    val state = rememberLazyListState()
    val scrollToSectionIndex = inputScreenStateHolderViewModel.scrollToSectionIndex
    SectionScreen(
        stateHolderViewModel = inputScreenStateHolderViewModel,
        actionButtonAccessibilityLabel = com.norravia.ui.R.string.dlv_checkout_input_submit_button,
        inputs = inputs,
        snackbarPaddingUpdated = snackbarPaddingUpdated,
        state = state,
    )
    HandleScrollToSection(state, scrollToSectionIndex)
    // Keyed on Unit, so observing starts once when the screen enters composition and stops when it
    // leaves; a new sectionVMs list does not restart it.
    LaunchedEffect(Unit) {
        inputEventHandler.observeEvents(sectionVMs)
    }
}
