/*
 * Renders the header above a shop's ad list: a search bar, a category filter button, and a bar
 * with the ad count, sorting and view-type controls. The caller owns the state and passes current
 * values in, receiving user actions through the lambdas. Every parameter has a default, so the
 * preview can call it with none. Only the search text being typed is held locally.
 */
package com.norravia.listing.shops.ui.tabs.adlist.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norravia.common.coverage.ExcludeGeneratedCoverage
import com.norravia.common.parameter.ValueModel
import com.norravia.design.components.OlxSearchBar
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.FilterComponentButton
import com.norravia.listing.ListItemType
import com.norravia.listing.compose.ViewTypeSortingBar
import com.norravia.ui.R
import com.norravia.ui.common.PreviewLightDark

@Composable
internal fun ShopAdListTabHeader(
    searchQuery: String? = null,
    onSearchQueryChanged: (String?) -> Unit = {},
    totalAdCount: Int = 0,
    sortingValues: List<ValueModel> = emptyList(),
    selectedSortingValue: String? = null,
    onSortByClick: () -> Unit = {},
    onSortItemSelect: (String) -> Unit = {},
    selectedViewType: ListItemType = ListItemType.Grid,
    onViewTypeClick: () -> Unit = {},
    onViewTypeSelect: (ListItemType) -> Unit = {},
    onCategoryClick: () -> Unit = {},
    onCategoryCleared: () -> Unit = {},
    categoryText: String? = null,
) {
    Column {
        // Keyed on searchQuery, so a new value from the caller resets the text, while typing only
        // changes local state; a null query shows as an empty field.
        val query = rememberSaveable(searchQuery) { mutableStateOf(searchQuery ?: "") }
        // Typing is not reported; the caller hears only on search, with the current text, or on
        // clear, with null rather than an empty string.
        OlxSearchBar(
            value = query.value,
            onValueChange = { text -> query.value = text },
            placeholderValue = stringResource(id = R.string.search_bar_hint),
            onSearchButtonClick = {
                onSearchQueryChanged(query.value)
            },
            onClearButtonClick = {
                query.value = ""
                onSearchQueryChanged(null)
            }
        )

        Box(modifier = Modifier.padding(top = 8.dp)) {
            // With a null or empty categoryText the button shows the generic category label and
            // gets no clear handler.
            FilterComponentButton(
                modifier = Modifier.testTag(tag = "shop_ad_list_select_category"),
                clearButtonModifier = Modifier.testTag(tag = "shop_ad_list_clear_category"),
                text = if (categoryText.isNullOrEmpty()) stringResource(id = R.string.search_category) else categoryText,
                onButtonClick = onCategoryClick,
                onClearClick = if (categoryText.isNullOrEmpty()) null else onCategoryCleared
            )
        }

        // totalAdCount is passed twice: once to pick the plural form, once as the format argument,
        // so 1 and 5 get different wording.
        ViewTypeSortingBar(
            title = pluralStringResource(
                R.plurals.x_ads_for_you,
                totalAdCount,
                totalAdCount
            ),
            sortValues = sortingValues,
            selectedSortId = selectedSortingValue,
            onSortByClick = onSortByClick,
            onSortItemSelect = onSortItemSelect,
            selectedViewType = selectedViewType,
            onViewTypeClick = onViewTypeClick,
            onViewTypeSelect = onViewTypeSelect
        )
    }
}

@ExcludeGeneratedCoverage
@PreviewLightDark
@Composable
private fun ShopAdListTabHeaderPreview() {
    // Uses all defaults: empty search, zero ads, grid view, no category.
    OlxTheme {
        ShopAdListTabHeader()
    }
}
