package com.norravia.delivery.sectionflow

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.delivery.sectionflow.banner.ScreenBanner
import com.norravia.delivery.sectionflow.header.AdInfoHeader
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.ui.view.OlxError
import kotlinx.coroutines.flow.Flow

/**
 * The common layout of a flow's input and summary screens: the ad header, the banner, the visible sections (each
 * section's data draws itself and hands its inputs on), the submit button; a full-screen error replaces them all.
 */
@Composable
fun SectionScreen(
    stateHolderViewModel: SectionScreenViewModel,
    @StringRes actionButtonAccessibilityLabel: Int,
    inputs: SectionScreenInputs,
    snackbarPaddingUpdated: (Dp) -> Unit,
    state: LazyListState,
) {
    val screenState by stateHolderViewModel.screenStateFlow.collectAsState()
    val sections by stateHolderViewModel.visibleSections.collectAsState()
    val loading by stateHolderViewModel.screenLoadingState.collectAsState()
    screenState.error?.let { error ->
        OlxError(error = error)
        return
    }
    // The snackbar keeps clear of the submit button.
    LaunchedEffect(Unit) { snackbarPaddingUpdated(72.dp) }
    Column(modifier = Modifier.fillMaxSize()) {
        if (loading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        LazyColumn(state = state, modifier = Modifier.weight(1f)) {
            item {
                AdInfoHeader(title = screenState.title, price = screenState.price, image = screenState.image)
                screenState.banner?.let { ScreenBanner(it) }
            }
            itemsIndexed(sections) { _, section ->
                section.Composable(onInput = inputs.sectionInput, modifier = Modifier.padding(16.dp))
            }
        }
        OlxPrimaryButton(
            text = stringResource(actionButtonAccessibilityLabel),
            enabled = !loading,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            onClick = inputs.submit,
        )
    }
}

/** Scrolls the section list to each index that the view model sends (the first section with an error). */
@Composable
fun HandleScrollToSection(state: LazyListState, scrollToSectionIndex: Flow<Int>) {
    LaunchedEffect(state) {
        // The header is the list's first item, so section i is item i + 1.
        scrollToSectionIndex.collect { index -> state.animateScrollToItem(index + 1) }
    }
}
