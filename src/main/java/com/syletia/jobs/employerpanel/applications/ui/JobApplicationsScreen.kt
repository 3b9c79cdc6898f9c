/*
 * Builds the employer's job-applications screen: an offer header, a search and filter bar, and a
 * paged list of applications, with the filters in a modal bottom sheet. JobApplicationsScreen owns
 * the sheet state and a coroutine scope. It passes JobApplicationsContent a lambda that notifies
 * filtersActions and then opens the sheet. The sheet can close from the filters view's callback,
 * from Back, or by a drag, and each time it settles as Hidden, onFiltersRestore is called. All
 * data and callbacks come from the caller, so the screen holds no state of its own beyond the
 * sheet.
 */
package com.syletia.jobs.employerpanel.applications.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.paging.PagingData
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerpanel.applications.ui.view.JobApplicationsFiltersView
import com.syletia.jobs.employerpanel.applications.ui.view.JobApplicationsOfferView
import com.syletia.jobs.employerpanel.applications.ui.view.JobApplicationsView
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationFiltersActions
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationsFilters
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.views.SearchFiltersBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

@Composable
private fun JobApplicationsContent(
    jobApplicationsFlow: Flow<PagingData<JobApplication>>,
    jobOffer: JobOffer,
    isFilterApplied: Boolean,
    searchPhrase: String,
    onOfferClick: (String) -> Unit,
    onSearchPhrase: (String) -> Unit,
    showFiltersAction: () -> Unit,
    onDeleteClick: (String) -> Unit,
    onItemClick: (JobApplication) -> Unit,
) {
    // Read here so the filter-icon tap can clear focus from the search field before the sheet
    // opens.
    val focusManager = LocalFocusManager.current

    Column {
        JobApplicationsOfferView(jobOffer, onOfferClick)
        SearchFiltersBar(
            hint = stringResource(R.string.ep_applications_search_hint),
            searchPhrase = searchPhrase,
            isFilterApplied = isFilterApplied,
            onSearchPhrase = onSearchPhrase,
            onFilterIconClick = {
                focusManager.clearFocus()
                showFiltersAction()
            },
        )
        JobApplicationsView(jobApplicationsFlow, onDeleteClick, onItemClick)
    }
}

/**
 * The Scaffold content lambda ignores its padding parameter, which is why the lint check is
 * suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun JobApplicationsScreen(
    jobApplicationsFlow: Flow<PagingData<JobApplication>>,
    jobOffer: JobOffer,
    searchPhrase: String,
    filters: JobApplicationsFilters,
    filtersCounter: Int?,
    isFilterApplied: Boolean,
    onOfferClick: (offerId: String) -> Unit,
    onSearchPhrase: (String) -> Unit,
    filtersActions: JobApplicationFiltersActions,
    onDeleteClick: (applicationId: String) -> Unit,
    onItemClick: (JobApplication) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Rejecting HalfExpanded and setting skipHalfExpanded means the sheet only ever rests at
    // Hidden or Expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true,
    )

    Scaffold(topBar = {}) {
        ModalBottomSheetLayout(
            sheetContent = {
                JobApplicationsFiltersView(
                    filters = filters,
                    filtersCounter = filtersCounter,
                    actions = filtersActions,
                ) {
                    // hide() is a suspending animation, so it runs in the composition-bound scope
                    // rather than in the click callback itself.
                    coroutineScope.launch {
                        bottomSheetState.hide()
                    }
                }
            },
            sheetState = bottomSheetState,
        ) {
            JobApplicationsContent(
                jobApplicationsFlow,
                jobOffer,
                isFilterApplied,
                searchPhrase,
                onOfferClick,
                onSearchPhrase,
                {
                    // The caller is told the filters are showing before the open animation starts.
                    filtersActions.onFiltersShow()
                    coroutineScope.launch {
                        bottomSheetState.show()
                    }
                },
                onDeleteClick,
                onItemClick,
            )
        }
    }

    // This handler is enabled only while the sheet is visible; otherwise Back falls through to the
    // next handler. onFiltersClose runs first, and onFiltersRestore still follows once the sheet
    // reaches Hidden.
    BackHandler(bottomSheetState.isVisible) {
        filtersActions.onFiltersClose()
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    // Restore the filters whenever the sheet gets hidden
    LaunchedEffect(bottomSheetState) {
        // snapshotFlow emits the current value first and then only changed values. Because the
        // sheet starts Hidden, onFiltersRestore also runs once when the effect first launches, and
        // again after every close. The effect restarts only if the state instance changes.
        snapshotFlow { bottomSheetState.currentValue }.collect { sheetValue ->
            if (sheetValue == ModalBottomSheetValue.Hidden) {
                filtersActions.onFiltersRestore()
            }
        }
    }
}

@Composable
@PreviewLightDark
private fun JobApplicationsScreenPreview() {
    OlxTheme {
        // The preview renders only the content without the sheet, using an empty paging flow,
        // no-op callbacks and a filter marked as applied.
        JobApplicationsContent(
            emptyFlow(),
            JobOffer("Job ID", "Job Title"),
            true,
            "Preview phrase",
            {},
            {},
            {},
            {},
            {},
        )
    }
}
