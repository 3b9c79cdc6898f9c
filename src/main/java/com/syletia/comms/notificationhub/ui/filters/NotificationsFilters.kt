/*
 * Renders a horizontally scrolling row of chips, one for each filter in the given state, and
 * reports taps through a callback. The chip whose filter equals the state's selected filter is
 * drawn as selected. The composable keeps no selection of its own. The caller owns the state and
 * must pass a new one for the highlight to move, as the preview does by copying the state with the
 * tapped filter.
 */
package com.syletia.comms.notificationhub.ui.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.syletia.comms.notificationhub.core.domain.model.NotificationsFilter
import com.syletia.comms.notificationhub.designSystemPreview
import com.syletia.comms.notificationhub.ui.common.NotificationHubTheme
import com.syletia.comms.notificationhub.ui.common.LocalComponents

@Composable
internal fun NotificationsFilters(
    state: NotificationsFiltersState,
    onFilterClick: (NotificationsFilter) -> Unit,
    modifier: Modifier = Modifier
) {
    // LazyRow composes only the chips currently on screen. The test tag lets UI tests find the
    // row. Padding is 16dp on every side, with an 8dp gap between chips.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .testTag("NotificationsFilters"),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selection is compared with ==, so a null selectedFilter leaves every chip unselected. An
        // empty filters list gives an empty row.
        items(state.filters) { filter ->
            LocalComponents.current.ChoiceDarkChip(
                text = filter.label,
                selected = filter == state.selectedFilter,
                onClick = {
                    onFilterClick(filter)
                },
                iconUrl = filter.iconUrl,
                modifier = Modifier,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun NotificationsFiltersPreview() {
    val allFilter = NotificationsFilter(type = "all", label = "All", isDefault = true)
    // Keeping the state in remember lets each tap replace it and recompose with the new selection.
    var state by remember {
        mutableStateOf(
            NotificationsFiltersState(
                visible = true,
                selectedFilter = allFilter,
                filters = listOf(
                    allFilter,
                    NotificationsFilter(type = "unread", label = "Unread", isDefault = false),
                    NotificationsFilter(
                        type = "delivery",
                        label = "Delivery",
                        isDefault = false,
                        iconUrl = "https://cdn.example/v1/files/sample-icon/document"
                    ),
                ),
            ),
        )
    }
    // The chip comes from LocalComponents.current, so the row is rendered inside
    // NotificationHubTheme with the preview design system.
    NotificationHubTheme(designSystem = designSystemPreview) {
        NotificationsFilters(
            state = state,
            onFilterClick = {
                state = state.copy(selectedFilter = it)
            },
        )
    }
}
