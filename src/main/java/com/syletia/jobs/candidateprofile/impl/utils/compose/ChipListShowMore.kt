/*
 * Renders a wrapping row of selected chips for a list of strings, showing only the first
 * VISIBLE_SIZE entries unless expanded, plus a trailing toggle chip when some would be hidden. The
 * caller owns all state: tapping an item chip reports its text through onRemoveItemClickAction,
 * and the toggle reports the requested expansion flag through onShowMoreLessClickAction. Nothing
 * changes on screen until the caller passes new items or isExpanded back in.
 */
package com.syletia.jobs.candidateprofile.impl.utils.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.chip.OlxActionOutlineChip
import com.norravia.design.components.chip.OlxChoiceOutlineChip
import com.norravia.design.core.compose.tokens
import com.norravia.ui.R

/**
 * Number of chips shown while collapsed; with 5 items, 3 chips appear and the toggle offers the
 * remaining 2.
 */
const val VISIBLE_SIZE = 3

@Composable
fun ChipListExpand(
    items: List<String>,
    isExpanded: Boolean = false,
    onRemoveItemClickAction: (String) -> Unit,
    onShowMoreLessClickAction: (Boolean) -> Unit,
) {
    // take returns the whole list when it has three or fewer items, so short lists always show
    // everything.
    val visibleList = if (isExpanded) items else items.take(VISIBLE_SIZE)
    FlowRow(
        modifier = Modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        visibleList.forEach {
            // Each item chip is drawn as selected with a close icon. Its click passes only the
            // item's text, so duplicate strings cannot be told apart by the callback.
            OlxChoiceOutlineChip(
                text = it,
                selected = true,
                onClick = {
                    onRemoveItemClickAction(it)
                },
                modifier = Modifier.padding(2.dp),
                suffix = {
                    Icon(
                        modifier = Modifier.size(12.dp),
                        painter = painterResource(id = com.norravia.design.components.R.drawable.olx_ic_tooltip_close),
                        contentDescription = null,
                        tint = tokens.icon.iconGlobalPrimary,
                    )
                },
            )
        }
        // The toggle exists only when collapsing would hide something; at exactly 3 items it is
        // not drawn.
        if (items.size > VISIBLE_SIZE) {
            val label =
                if (isExpanded) {
                    stringResource(R.string.dlv_show_less)
                } else {
                    // The template receives the hidden count as text; for 7 items it gets "4".
                    stringResource(R.string.cp_plus_more_template, (items.size - VISIBLE_SIZE).toString())
                }
            // The click sends the negated current flag, asking to collapse when expanded and to
            // expand when collapsed.
            OlxActionOutlineChip(
                label = label,
                false,
                onClick = {
                    onShowMoreLessClickAction(!isExpanded)
                },
                modifier = Modifier.padding(2.dp),
                endContent = {
                    Icon(
                        modifier = Modifier
                            .size(12.dp)
                            .align(Alignment.CenterVertically)
                            .weight(1f, false),

                        painter = painterResource(
                            id = if (isExpanded) {
                                // The arrow points up while expanded, matching the show-less
                                // label, and down while collapsed.
                                R.drawable.olx_ic_arrow_up
                            } else {
                                R.drawable.olx_ic_arrow_down
                            },
                        ),
                        contentDescription = null,
                        tint = tokens.icon.iconGlobalPrimary,
                    )
                },
            )
        }
    }
}
