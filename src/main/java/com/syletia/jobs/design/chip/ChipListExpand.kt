/*
 * Shows a wrapping row of removable text chips, limited to the first three unless expanded, plus a
 * show-more/less toggle chip once there are more than three items. It keeps no state of its own:
 * the caller owns isExpanded and must flip it when onShowMoreLessClickAction fires. Likewise a
 * chip only disappears once the caller drops that item from items after onRemoveItemClickAction.
 * The previews cover three and five items, each collapsed and expanded.
 */
package com.syletia.jobs.design.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.chip.OlxChipIcon
import com.norravia.design.components.chip.OlxChoiceOutlineChip
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

/**
 * Used in three places: how many chips show while collapsed, the size a list must exceed before
 * the toggle chip appears, and the base for the hidden count.
 */
private const val CHIPS_VISIBLE_SIZE = 3

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipsListExpand(
    items: List<String>,
    isExpanded: Boolean = false,
    onRemoveItemClickAction: (String) -> Unit,
    onShowMoreLessClickAction: (Boolean) -> Unit,
) {
    FlowRow(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // With five items collapsed, indices 0 to 2 render and 3 to 4 are skipped; when expanded,
        // every item renders. Duplicate strings each get their own chip, but they report the same
        // text when clicked.
        items.forEachIndexed { index, item ->
            if (index < CHIPS_VISIBLE_SIZE || isExpanded) {
                // Item chips are always shown as selected. A click does not toggle them; it passes
                // the item text to the removal callback.
                OlxChoiceOutlineChip(
                    text = item,
                    selected = true,
                    onClick = {
                        onRemoveItemClickAction(item)
                    },
                    modifier = Modifier.padding(2.dp),
                    prefix = {
                        OlxChipIcon(R.drawable.olx_ic_close)
                    },
                )
            }
        }

        // A list of exactly three items gets no toggle, so isExpanded changes nothing for three or
        // fewer items.
        if (items.size > CHIPS_VISIBLE_SIZE) {
            val showMoreChipLabel = if (isExpanded) {
                stringResource(R.string.dlv_show_less)
            } else {
                // The hidden count is passed to the template as a string argument; five items give
                // "2".
                stringResource(
                    id = R.string.cp_plus_more_template,
                    (items.size - CHIPS_VISIBLE_SIZE).toString(),
                )
            }

            // The toggle is unselected to set it apart from the item chips. Its click sends the
            // negated current state, so the next state comes from the caller.
            OlxChoiceOutlineChip(
                text = showMoreChipLabel,
                selected = false,
                onClick = {
                    onShowMoreLessClickAction.invoke(!isExpanded)
                },
                modifier = Modifier.padding(2.dp),
                prefix = {
                    OlxChipIcon(
                        if (isExpanded) R.drawable.olx_ic_arrow_up else R.drawable.olx_ic_arrow_down,
                    )
                },
            )
        }
    }
}

// PREVIEWS

@PreviewLightDark
@Composable
fun ChipsListExpandCollapsedPreview() {
    OlxTheme {
        val items = listOf(
            "Sunday",
            "Monday",
            "Tuesday",
        )

        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // With only three items no toggle chip appears, so this preview renders the same as
            // the expanded one below.
            ChipsListExpand(
                items = items,
                isExpanded = false,
                onRemoveItemClickAction = {},
                onShowMoreLessClickAction = {},
            )
        }
    }
}

@PreviewLightDark
@Composable
fun ChipsListExpandExpandedPreview() {
    OlxTheme {
        val items = listOf(
            "Sunday",
            "Monday",
            "Tuesday",
        )

        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            ChipsListExpand(
                items = items,
                isExpanded = true,
                onRemoveItemClickAction = {},
                onShowMoreLessClickAction = {},
            )
        }
    }
}

@PreviewLightDark
@Composable
fun ChipsListExpandCollapsedMoreThanLimitPreview() {
    OlxTheme {
        val items = listOf(
            "Sunday",
            "Monday",
            "Tuesday",
            "Wednesday",
            "Thursday",
        )

        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // Five items collapsed: three chips and a toggle whose template receives the count 2.
            ChipsListExpand(
                items = items,
                isExpanded = false,
                onRemoveItemClickAction = {},
                onShowMoreLessClickAction = {},
            )
        }
    }
}

@PreviewLightDark
@Composable
fun ChipsListExpandExpandedMoreThanLimitPreview() {
    OlxTheme {
        val items = listOf(
            "Sunday",
            "Monday",
            "Tuesday",
            "Wednesday",
            "Thursday",
        )

        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // All five chips render, followed by the show-less toggle with the up arrow. The
            // callbacks are empty, so clicks do nothing here.
            ChipsListExpand(
                items = items,
                isExpanded = true,
                onRemoveItemClickAction = {},
                onShowMoreLessClickAction = {},
            )
        }
    }
}
