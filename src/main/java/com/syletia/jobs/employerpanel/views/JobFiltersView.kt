/*
 * Lays out a filters sheet as a column with three parts: a header row with close, title and clear,
 * a scrollable middle the caller supplies, and an apply button at the bottom. The view holds no
 * state. The draft filters and the result count stay with the caller, which only receives
 * callbacks. The apply button calls filtersApplyAction and then dismissFiltersAction, in that
 * order.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxPrimaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R

/**
 * Test tag on the whole sheet, so UI tests can tell whether it is shown.
 */
const val FILTERS_VIEW = "FiltersView"
/**
 * Test tag on the apply button.
 */
const val FILTERS_APPLY = "FiltersApply"

/**
 * The filters sheet of a list: a top bar that closes it ([dismissFiltersAction]) or clears the
 * draft ([filterClearAction]), the [filterContent], and a button that applies the draft and closes
 * the sheet, showing how many results the draft gives ([filtersCounter], none while unknown).
 */
@Composable
fun JobFiltersView(
    filtersCounter: Int?,
    filtersApplyAction: () -> Unit,
    filterClearAction: () -> Unit,
    dismissFiltersAction: () -> Unit,
    filterContent: @Composable ColumnScope.() -> Unit,
) {
    // Caller-facing width is full; height comes from the content, bounded by the parent.
    Column(modifier = Modifier.fillMaxWidth().testTag(FILTERS_VIEW)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Close only calls dismissFiltersAction; the draft is neither applied nor cleared
            // here.
            IconButton(onClick = dismissFiltersAction) {
                // The icon's null contentDescription leaves it unlabelled for accessibility, and
                // the IconButton itself has no label either.
                Icon(
                    painter = painterResource(R.drawable.olx_ic_close_thick),
                    contentDescription = null,
                    tint = tokens.icon.iconGlobalPrimary,
                )
            }
            // weight(1f) pushes the title between the close icon and the clear button, filling the
            // gap.
            Text(
                text = stringResource(R.string.ep_filters_title),
                modifier = Modifier.weight(1f),
                style = h4.copy(color = tokens.text.textGlobalPrimary),
            )
            // Clear calls filterClearAction and leaves the sheet open, so the count can update in
            // place.
            TextButton(onClick = filterClearAction) {
                Text(
                    text = stringResource(R.string.ep_filters_clear),
                    style = p2.copy(color = tokens.text.textBrandPrimary),
                )
            }
        }
        // weight(1f, fill = false) lets short content keep its own height. Tall content is capped
        // to the space left by the header and button, so it scrolls instead of pushing the button
        // off screen.
        Column(
            modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()),
            content = filterContent,
        )
        // With a count, for example 12, ep_filters_show_results gets 12 as its format argument;
        // with null, the plain ep_filters_show text is used. Zero is still a count and shows the
        // results text with 0.
        OlxPrimaryButton(
            text = filtersCounter?.let { stringResource(R.string.ep_filters_show_results, it) }
                ?: stringResource(R.string.ep_filters_show),
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag(FILTERS_APPLY),
            onClick = {
                filtersApplyAction()
                dismissFiltersAction()
            },
        )
    }
}
