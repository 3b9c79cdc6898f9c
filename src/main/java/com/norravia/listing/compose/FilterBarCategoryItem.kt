/*
 * Renders the category chip of the filter bar. It takes its label from the field's display value
 * or a fallback string resource, and offers a clear action only when a category is actually
 * selected.
 */
package com.norravia.listing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.listing.FilterComponentButton
import com.norravia.ui.R

/**
 * FilterBar item emitting the category chip showing the selected category
 * (or the default "Category" label when nothing is selected).
 */
internal class FilterBarCategoryItem(
    private val categoryField: ImmutableParameterField?,
    private val onCategoryClick: () -> Unit,
    private val onCategoryClear: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val label = categoryField?.displayValue?.takeIf { it.isNotEmpty() }
            ?: stringResource(R.string.search_category)

        // A null, empty or "0" value counts as unselected, which gives no clear action and a
        // disabled chip. For example, value "0" with display value "Cars" still shows "Cars", but
        // disabled.
        val categoryId = categoryField?.value
        FilterComponentButton(
            label = label,
            onClick = onCategoryClick,
            onClear = if (categoryId.isNullOrEmpty() || categoryId == "0") {
                null
            } else {
                onCategoryClear
            },
            isEnabled = !categoryId.isNullOrEmpty() && categoryId != "0"
        )
    }
}
