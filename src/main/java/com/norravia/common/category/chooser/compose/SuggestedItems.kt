/*
 * Adds a suggested-categories section to a lazy list: a section title, one main-category row per
 * suggestion, then a subtitle that introduces the full category list. It must be called from a
 * lazy list builder. Each row's click reports only the suggestion's id.
 */
package com.norravia.common.category.chooser.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.tablica.R
import com.norravia.common.category.chooser.data.CategorySuggestion

fun LazyListScope.suggestedItems(
    suggestions: List<CategorySuggestion>,
    onCategoryClick: (categoryId: String) -> Unit,
) {
    // An empty list emits nothing, so both the title and the all-categories subtitle are left out.
    if (suggestions.isNotEmpty()) {
        item { SectionTitle(stringResource(R.string.common_cat_chooser_suggested_title)) }
        // Lazy list keys must be unique across the whole list. The prefix keeps these apart from
        // other keys built from a bare id, and the suggestion ids must not repeat.
        items(suggestions, { "suggested ${it.id}" }) { sug ->
            MainCategoryItem(
                modifier = Modifier.padding(vertical = 4.dp),
                name = sug.name,
                color = Color(sug.colors.circleColor),
                background = Color(sug.colors.background),
                iconResName = sug.icon,
                pathString = sug.path.joinToString(" > ") { it.name },
                onClick = { onCategoryClick(sug.id) },
            )
        }
        item { SectionSubTitle(stringResource(R.string.common_cat_chooser_title_all_categories)) }
    }
}
