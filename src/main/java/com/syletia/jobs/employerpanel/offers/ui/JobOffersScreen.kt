/*
 * Shows the employer's job offers as a search bar above a paged list, with the filters in a modal
 * bottom sheet. The filter icon calls onFiltersShow and then opens the sheet. The sheet's dismiss
 * action and the back key both hide it, and the back key calls onFiltersClose first. Every time
 * the sheet settles on Hidden, onFiltersRestore runs. The one remembered sheet state and coroutine
 * scope tie these paths together.
 */
package com.syletia.jobs.employerpanel.offers.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.paging.PagingData
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.OlxThemeColors
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerpanel.offers.ui.view.JobOffersFiltersView
import com.syletia.jobs.employerpanel.offers.ui.view.JobOffersView
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOfferFiltersActions
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOffersFilters
import com.syletia.jobs.employerpanel.views.SearchFiltersBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Stateless layout: the caller owns the search phrase and the filter flag, and this column only
 * forwards the callbacks to the search bar and the list.
 */
@Composable
fun JobOffersContent(
    jobOffersFlow: Flow<PagingData<JobOffer>>,
    isFilterApplied: Boolean,
    searchPhrase: String,
    onSearchPhrase: (String) -> Unit,
    showFiltersAction: () -> Unit,
    onItemClick: (JobOffer) -> Unit
) {
    val focusManager = LocalFocusManager.current
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Clearing focus before opening the filters takes focus off the search field, so it is not
        // still active behind the sheet.
        SearchFiltersBar(
            hint = stringResource(id = R.string.ep_offers_search_hint),
            searchPhrase = searchPhrase,
            isFilterApplied = isFilterApplied,
            onSearchPhrase = onSearchPhrase,
            onFilterIconClick = {
                focusManager.clearFocus()
                showFiltersAction.invoke()
            }
        )
        JobOffersView(jobOffersFlow = jobOffersFlow, onItemClick = onItemClick)
    }
}


/**
 * Puts the content inside a ModalBottomSheetLayout whose sheet holds the filters view; every show
 * and hide runs through sheetState.
 */
@Suppress("UnusedMaterialScaffoldPaddingParameter")
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun JobOffersScreen(
    jobOffersFlow: Flow<PagingData<JobOffer>>,
    searchPhrase: String,
    filters: JobOffersFilters,
    filtersCounter: Int?,
    isFilterApplied: Boolean,
    onSearchPhrase: (String) -> Unit,
    filtersActions: JobOfferFiltersActions,
    onItemClick: (JobOffer) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // skipHalfExpanded together with a confirmValueChange that rejects HalfExpanded keeps the
    // sheet moving only between Hidden and Expanded.
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
            confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded })
    Scaffold(
        topBar = {
            TopAppBar(backgroundColor = OlxThemeColors.color.backgroundPrimary, title = {}, navigationIcon = null)
        }
    )
    { padding ->
        ModalBottomSheetLayout(sheetState = sheetState,
            sheetContent = {
                JobOffersFiltersView(filters = filters,
                    filtersCounter = filtersCounter,
                    actions = filtersActions,
                    dismissAction = {
                        coroutineScope.launch {
                            // hide() suspends, so it is launched in the remembered scope; this
                            // path calls no close action itself and relies on the Hidden observer
                            // below.
                            sheetState.hide()
                        }
                    })
            }) {
            JobOffersContent(jobOffersFlow = jobOffersFlow,
                isFilterApplied = isFilterApplied,
                searchPhrase = searchPhrase,
                onSearchPhrase = onSearchPhrase,
                showFiltersAction = {
                    filtersActions.onFiltersShow()
                    coroutineScope.launch {
                        // onFiltersShow runs at once, before the show animation starts, so the
                        // sheet content is prepared as it slides in.
                        sheetState.show()
                    }
                },
                onItemClick = onItemClick)
        }
    }
    // Enabled only while the sheet is visible, so otherwise the back press falls through to the
    // enclosing handlers.
    BackHandler(sheetState.isVisible) {
        // onFiltersClose runs before hide(), so on the back path it always comes before the
        // onFiltersRestore fired when the sheet reaches Hidden.
        filtersActions.onFiltersClose()
        coroutineScope.launch {
            sheetState.hide()
        }
    }
    // Restores the filters whenever the sheet ends up hidden
    LaunchedEffect(sheetState) {
        // snapshotFlow emits the current value on collection and then only on changes, so the
        // initial Hidden state also triggers one restore on first composition.
        snapshotFlow { sheetState.currentValue }.collect {
            if (it == ModalBottomSheetValue.Hidden) {
                filtersActions.onFiltersRestore()
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun JobOffersScreenPreview() {
    OlxTheme {
    }
}
