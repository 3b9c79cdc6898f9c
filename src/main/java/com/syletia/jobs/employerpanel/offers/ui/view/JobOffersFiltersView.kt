/*
 * Builds the filter sheet for the job offer list. JobOffersFiltersView passes the apply, clear and
 * dismiss callbacks to JobFiltersView and fills it with a sort menu and a status menu, split by a
 * divider. Each menu turns the listed values into ChoiceOptions keyed by name and marks the value
 * held in filters as selected. On a pick, it parses that name back into a value and passes it to
 * the matching action.
 */
package com.syletia.jobs.employerpanel.offers.ui.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOfferSort
import com.syletia.jobs.employerpanel.shared.offers.domain.model.list
import com.syletia.jobs.employerpanel.shared.offers.domain.model.parse
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOfferFilterStatus
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOfferFiltersActions
import com.syletia.jobs.employerpanel.shared.offers.ui.model.JobOffersFilters
import com.syletia.jobs.employerpanel.shared.offers.ui.model.list
import com.syletia.jobs.employerpanel.shared.offers.ui.model.parse
import com.syletia.jobs.employerpanel.views.ExposedPopupMenu
import com.syletia.jobs.employerpanel.views.JobFiltersView
import com.syletia.jobs.employerpanel.views.SectionDivider
import com.syletia.jobs.employerpanel.views.model.ChoiceOption

@PreviewLightDark
@Composable
private fun JobOffersFiltersPreview() {
    OlxTheme {

    }
}

/**
 * Holds no state of its own. The selections it shows come from filters, and every change goes out
 * through actions, so the caller must pass updated filters back before a pick appears as selected.
 */
@Composable
internal fun JobOffersFiltersView(
    filters: JobOffersFilters,
    filtersCounter: Int?,
    actions: JobOfferFiltersActions,
    dismissAction: () -> Unit,
) {
    JobFiltersView(
        filtersCounter = filtersCounter,
        filtersApplyAction = actions.onFiltersApply,
        filterClearAction = actions.onFiltersClear,
        dismissFiltersAction = dismissAction,
        filterContent = {
            SortDropdownMenuView(filters, actions)
            SectionDivider()
            StatusDropdownMenuView(filters, actions)
        }
    )
}

@Composable
private fun SortDropdownMenuView(
    filters: JobOffersFilters,
    actions: JobOfferFiltersActions,
) {
    // Keys each option by its name and labels it with its resolved string; that same name is what
    // onItemClick hands to JobOfferSort.parse.
    val sortOptions = JobOfferSort.list().map { ChoiceOption(it.name, stringResource(it.textRes)) }

    // Tapping the row only reports onFiltersSortingShow, and choosing an item reports onFilterSort
    // with the parsed value; the shown selection follows filters.sort, not the tap.
    ExposedPopupMenu(
        modifier = Modifier.padding(16.dp),
        title = stringResource(R.string.ep_filters_sort_by),
        items = sortOptions,
        selectedOption = ChoiceOption(filters.sort.name, stringResource(filters.sort.textRes)),
        onRowClick = {
            actions.onFiltersSortingShow()
        },
        onItemClick = {
            val selectedSort = JobOfferSort.parse(it.name)
            actions.onFilterSort(selectedSort)
        }
    )
}

@Composable
private fun StatusDropdownMenuView(
        filters: JobOffersFilters,
        actions: JobOfferFiltersActions,
) {
    // Built the same way as the sort options, so a picked status name goes back through
    // JobOfferFilterStatus.parse.
    val statusOptions = JobOfferFilterStatus.list().map { ChoiceOption(it.name, stringResource(it.textRes)) }

    // Row taps report onFiltersStatusesShow, and item picks report onFilterStatus.
    ExposedPopupMenu(
        modifier = Modifier.padding(16.dp),
        title = stringResource(R.string.ep_offer_filter_status),
        items = statusOptions,
        selectedOption = ChoiceOption(filters.status.name, stringResource(filters.status.textRes)),
        onRowClick = {
            actions.onFiltersStatusesShow()
        },
        onItemClick = {
            val selectedStatus = JobOfferFilterStatus.parse(it.name)
        actions.onFilterStatus(selectedStatus)
    })
}
