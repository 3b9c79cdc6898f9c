/*
 * Renders the filter sheet for job applications: a sort dropdown, status chips, a rating chooser
 * and three checkbox rows, separated by dividers inside JobFiltersView, which receives the apply,
 * clear and dismiss callbacks. Every control reads its current value from the
 * JobApplicationsFilters passed in and reports user input only through the matching
 * JobApplicationFiltersActions callback. Nothing here remembers state, so a control shows a new
 * value only after the caller recomposes with an updated filters object. Two public test tags let
 * UI tests locate the note and unread checkboxes.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.design.components.OlxCheckbox
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationFilterSort
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationFilterStatus
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationFiltersActions
import com.syletia.jobs.employerpanel.shared.applications.ui.model.JobApplicationsFilters
import com.syletia.jobs.employerpanel.shared.applications.ui.model.list
import com.syletia.jobs.employerpanel.shared.applications.ui.model.parse
import com.syletia.jobs.employerpanel.views.ChipChooser
import com.syletia.jobs.employerpanel.views.ExposedPopupMenu
import com.syletia.jobs.employerpanel.views.JobApplicationRatingChooser
import com.syletia.jobs.employerpanel.views.JobFiltersView
import com.syletia.jobs.employerpanel.views.SectionDivider
import com.syletia.jobs.employerpanel.views.SectionLabel
import com.syletia.jobs.employerpanel.views.model.ChoiceOption

/**
 * Entry point for the sheet; the order of calls inside the content lambda fixes the top-to-bottom
 * order of sections, and filtersCounter is passed through to JobFiltersView unchanged, null
 * included.
 */
@Composable
fun JobApplicationsFiltersView(
    filters: JobApplicationsFilters,
    filtersCounter: Int?,
    actions: JobApplicationFiltersActions,
    dismissAction: () -> Unit
) {
    JobFiltersView(
        filtersCounter = filtersCounter,
        filtersApplyAction = actions.onFiltersApply,
        filterClearAction = actions.onFiltersClear,
        dismissFiltersAction = dismissAction
    ) {
        SortDropdownMenuView(
            filters = filters,
            actions = actions
        )
        SectionDivider()
        StatusChipChooserView(
            filters = filters,
            actions = actions
        )
        SectionDivider()
        RatingChooserView(
            filters = filters,
            actions = actions
        )
        SectionDivider()
        OptionalFiltersView(
            filters = filters,
            actions = actions
        )
    }
}

/**
 * Three label-and-checkbox rows for note, attachment and unread; each checkbox shows the matching
 * boolean from filters and forwards the new checked value to its own action.
 */
@Composable
private fun OptionalFiltersView(
    filters: JobApplicationsFilters,
    actions: JobApplicationFiltersActions,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the label take all width left over in the row, which pushes the
            // checkbox to the end edge.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.ep_application_filter_with_note),
                style = p2.copy(tokens.text.textGlobalPrimary)
            )
            OlxCheckbox(
                modifier = Modifier.testTag(FILTERS_WITH_NOTE_CHECKBOX),
                checked = filters.hasNote,
                onCheckedChange = { isSelected ->
                   actions.onFilterWithNote(isSelected)
                }
            )
        }
        // Top padding spaces the later rows apart; the first row needs none because the column
        // already pads 16dp on every side.
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.ep_application_filter_with_attachment),
                style = p2.copy(tokens.text.textGlobalPrimary)
            )
            OlxCheckbox(
                checked = filters.hasAttachment,
                onCheckedChange = { isSelected ->
                    actions.onFilterWithAttachment(isSelected)
                }
            )
        }
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.ep_application_filter_unread),
                style = p2.copy(tokens.text.textGlobalPrimary)
            )
            OlxCheckbox(
                modifier = Modifier.testTag(FILTERS_UNREAD_CHECKBOX),
                checked = filters.isUnread,
                onCheckedChange = { isSelected ->
                    actions.onFilterUnread(isSelected)
                }
            )
        }
    }
}

/**
 * Single-choice rating picker; the nullable filters.rate becomes a list of zero or one element for
 * the chooser. On change, the first selected value is sent back, or null when the selection is
 * empty, so clearing the choice clears the rating filter. Example: rate is null, selection is
 * empty; the chooser reports an empty list, onFilterRating(null) is called.
 */
@Composable
private fun RatingChooserView(
    filters: JobApplicationsFilters,
    actions: JobApplicationFiltersActions,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionLabel(
            label = stringResource(R.string.ep_application_filter_rating)
        )
        JobApplicationRatingChooser(
            multiSelection = false,
            selection = listOfNotNull(filters.rate),
            onRateChange = {
                actions.onFilterRating(it.firstOrNull())
            }
        )
    }
}

/**
 * Items are built from JobApplicationFilterSort.list(), each keyed by its name, and a clicked item
 * is turned back into a sort value with parse on that name. The selected option is rebuilt from
 * filters.sort with the same name and text, so it describes one of the listed items. Opening the
 * menu row calls onFiltersSortingShow before any choice is made.
 */
@Composable
private fun SortDropdownMenuView(
    filters: JobApplicationsFilters,
    actions: JobApplicationFiltersActions
) {
    ExposedPopupMenu(
        modifier = Modifier.padding(16.dp),
        title = stringResource(R.string.ep_filters_sort_by),
        items = JobApplicationFilterSort.list().map { sort ->
            ChoiceOption(
                name = sort.name,
                text = stringResource(sort.textRes)
            )
        },
        selectedOption = ChoiceOption(
            name = filters.sort.name,
            text = stringResource(filters.sort.textRes)
        ),
        onRowClick = {
            actions.onFiltersSortingShow()
        },
        onItemClick = {
            actions.onFilterSort(
                JobApplicationFilterSort.parse(it.name)
            )
        }
    )
}

/**
 * The chip chooser always receives exactly one selected chip, built from filters.status. Of the
 * chips it reports, only the first is parsed back into a status; an empty report calls nothing, so
 * the status filter keeps its last value rather than becoming unset.
 */
@Composable
private fun StatusChipChooserView(
    filters: JobApplicationsFilters,
    actions: JobApplicationFiltersActions
) {
    ChipChooser(
        modifier = Modifier.padding(vertical = 16.dp),
        label = stringResource(R.string.ep_application_filter_status),
        items = JobApplicationFilterStatus.list().map { status ->
            ChoiceOption(
                name = status.name,
                text = stringResource(status.textRes)
            )
        },
        selectedItems = listOf(
            ChoiceOption(
                name = filters.status.name,
                text = stringResource(filters.status.textRes)
            )
        ),
        onItemsSelected = { selectedChips ->
            selectedChips.firstOrNull()?.let { chip ->
                actions.onFilterStatus(
                    JobApplicationFilterStatus.parse(chip.name)
                )
            }
        }
    )
}

/**
 * Preview in light and dark themes with the unread filter on, status ALL and a counter of 1; the
 * actions object is built with its no-argument constructor.
 */
@PreviewLightDark
@Composable
private fun JobApplicationsFiltersPreview() {
    OlxTheme {
        JobApplicationsFiltersView(
            filters = JobApplicationsFilters(
                isUnread = true,
                status = JobApplicationFilterStatus.ALL
            ),
            filtersCounter = 1,
            actions = JobApplicationFiltersActions(),
            dismissAction = {}
        )
    }
}

/**
 * Public so UI tests can find the unread checkbox, which sets this value through Modifier.testTag.
 */
const val FILTERS_UNREAD_CHECKBOX = "FiltersUnreadCheckbox"

/**
 * Tag applied to the note checkbox in OptionalFiltersView, read by tests the same way as the
 * unread tag.
 */
const val FILTERS_WITH_NOTE_CHECKBOX = "FiltersWithNoteCheckbox"
