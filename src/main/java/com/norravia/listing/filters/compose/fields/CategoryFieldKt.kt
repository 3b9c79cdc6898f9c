/*
 * Draws the category filter row: a selection chooser, then category suggestions that appear and
 * disappear with animation while a suggestion list is given, then a divider. Opening the picker
 * and changing the category are left to the caller's callbacks. Picking a suggestion goes straight
 * to onCategoryUpdate, while the suggestion field's own picker action opens the full picker and
 * also reports a tracking event.
 */
package com.norravia.listing.filters.compose.fields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxSelectionChooser
import com.norravia.listing.AdsTotal
import com.norravia.listing.filters.compose.fieldKey
import com.norravia.listing.filters.data.FieldEvent
import com.norravia.ui.R

/**
 * A null categorySuggestions hides the suggestion area. Any list, even an empty one, shows it.
 */
@Composable
fun CategoryField(
    field: ImmutableParameterField,
    categorySuggestions: List<AdsTotal.CategorySuggestion>? = null,
    onCategoryClick: () -> Unit,
    onCategoryUpdate: (String, String?) -> Unit,
    onTrackEvent: (FieldEvent) -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With suggestions present, the chooser's 6.dp bottom padding and the suggestions' 6.dp
        // top padding add up to the same 12.dp gap used without them. The semantics modifier tags
        // the node with field.key so it can be found by key. Both a null and an empty display
        // value are passed as null.
        OlxSelectionChooser(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(
                    top = 12.dp,
                    bottom = if (categorySuggestions != null) 6.dp else 12.dp,
                ),
            Modifier.semantics { fieldKey = field.key },
            label = stringResource(id = R.string.search_category),
            displayValue = field.displayValue.takeIf { it?.isNotEmpty() == true },
            hintValue = stringResource(id = R.string.choose),
            onClick = onCategoryClick,
            onClearClick = { onCategoryUpdate("0", null) },
        )
        // The content can still be composed while the exit animation runs after the list has
        // become null. That is why the empty-list fallback below is needed.
        AnimatedVisibility(visible = categorySuggestions != null) {
            // Clearing the chooser sends ("0", null) to the same callback that receives suggestion
            // clicks.
            CategorySuggestionField(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                    )
                    .padding(
                        top = 6.dp,
                        bottom = 12.dp,
                    ),
                categorySuggestions = categorySuggestions ?: listOf(),
                onCategoryIsSelected = {
                    onCategoryClick()
                    onTrackEvent(FieldEvent.OnCategorySuggestionPicker)
                },
                onCategorySuggestionClick = onCategoryUpdate,
            )
        }
        // The 2.dp divider always closes the section, whether or not suggestions are shown.
        OlxDivider(thickness = 2.dp)
    }
}
