/*
 * Renders a home-feed section made of a header row, a divider and a horizontally scrolling row of
 * category tiles, or a placeholder when the category list is empty. HorizontalCategories builds
 * the row in a fixed order: the category with id "0" as a default tile, then an optional
 * feed-the-dog tile, an optional promo tile, and then the remaining categories, each tinted by
 * cycling through the supplied colour lists. One line count, computed from every category name, is
 * passed to each labelled tile. When an onScrolled callback is given, the row's LazyListState is
 * watched and each scroll start is reported, with only the first one flagged true.
 */
package com.norravia.homefeed.category.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.common.category.model.Category
import com.norravia.common.category.model.PromoCategory
import com.norravia.common.category.model.SimpleCategory
import com.norravia.common.category.toSimpleCategory
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.LocalOlxDarkTheme
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R
import kotlinx.coroutines.flow.filter
import androidx.compose.ui.res.stringResource

/**
 * Header with a title marked as an accessibility heading and a see-all text. The see-all text is
 * shifted 8dp right and then padded 8dp, so its touch area grows while its glyphs stay near the
 * row's 16dp edge. A null callback leaves the text clickable, but a click then does nothing.
 */
@Composable
private fun CategoryHeader(onSeeAllClicked: (() -> Unit)?) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(R.string.explore_category),
            modifier = Modifier
                .semantics { heading() },
            style = h4,
        )
        // The weighted spacer takes all leftover width, which pushes the see-all text to the end
        // of the row.
        Spacer(Modifier.weight(1f))
        Text(
            modifier = Modifier
                .offset(x = 8.dp)
                .clickable { onSeeAllClicked?.invoke() }
                .padding(8.dp),
            text = stringResource(R.string.see_all),
            style = p3.copy(color = tokens.text.textGlobalSecondary)
        )
    }
}

@Composable
fun HorizontalCategories(
    modifier: Modifier = Modifier,
    categories: List<Category>,
    promoCategory: PromoCategory? = null,
    foregroundColors: List<Color> = emptyList(),
    backgroundColors: List<Color> = emptyList(),
    onSeeAllClicked: (() -> Unit)? = null,
    onCategorySelected: ((SimpleCategory) -> Unit)? = null,
    onPromoCategorySelected: ((PromoCategory) -> Unit)? = null,
    onScrolled: ((Boolean) -> Unit)? = null,
    isFeedTheDogEnabled: Boolean = false,
    onFeedTheDogCategorySelected: (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CategoryHeader(onSeeAllClicked)

        CategoryDivider(Modifier.padding(vertical = 16.dp))
        if (categories.isNotEmpty()) {
            // Computed from all names, including the id-"0" category, so the promo tile and the
            // regular tiles share the same label height.
            val maxLineCount = rememberMaxLineCount(categories.map { it.name })
            val listState = rememberLazyListState()
            LazyRow(state = listState) {
                item {
                    // start content space
                }
                // Only the first id-"0" entry gets the default tile, and the filter below drops
                // every id-"0" entry, so any duplicates of it never appear.
                categories.firstOrNull { it.id == "0" }?.let {
                    item {
                        DefaultCategoryItem(
                            onClick = { onCategorySelected?.invoke(it.toSimpleCategory()) }
                        )
                    }
                }
                if (isFeedTheDogEnabled) {
                    item {
                        FeedTheDogCategoryItem(
                            onClick = { onFeedTheDogCategorySelected?.invoke() }
                        )
                    }
                }
                promoCategory?.let {
                    item {
                        PromoCategoryItem(
                            text = it.name,
                            maxLines = maxLineCount,
                            icon = it.iconUrl,
                            onClick = { onPromoCategorySelected?.invoke(it) }
                        )
                    }
                }
                val otherCategories = categories.filter { it.id != "0" }
                // The index counts only non-default categories, so colours cycle by position among
                // these tiles, not among all categories.
                items(otherCategories.size) { index ->
                    val category = otherCategories[index]
                    val isDarkModeOn = LocalOlxDarkTheme.current
                    val icon = category.icon?.url
                    val foregroundColor = foregroundColors.wrapOrDefault(
                        index = index,
                        defaultValue = LocalContentColor.current
                    ).let {
                        // In dark mode the chosen foreground is blended 20% toward black.
                        if (isDarkModeOn) lerp(it, Color.Black, 0.2f) else it
                    }
                    // Dark mode ignores backgroundColors entirely and uses one fixed grey for
                    // every tile.
                    val backgroundColor = if (isDarkModeOn) {
                        LocalOlxColors.current.grey._02_grey
                    } else {
                        backgroundColors.wrapOrDefault(
                            index = index,
                            defaultValue = tokens.global.backgroundGlobalPrimary
                        )
                    }
                    CategoryItem(
                        text = category.name,
                        maxLines = maxLineCount,
                        icon = icon,
                        foregroundColor = foregroundColor,
                        backgroundColor = backgroundColor,
                        onClick = { onCategorySelected?.invoke(category.toSimpleCategory()) }
                    )
                }
                item {
                    // end content space
                }
            }

            // The scroll watcher is set up only when a callback exists, so rows without a listener
            // collect nothing.
            if (onScrolled != null) {
                // Kept across recompositions. The first reported scroll start passes true and
                // every later one passes false, so three gestures report true, false, false.
                var initialScroll by remember { mutableStateOf(true) }
                // Keyed on the remembered list state, so the collector keeps running across
                // recompositions instead of restarting.
                LaunchedEffect(listState) {
                    // snapshotFlow emits only when isScrollInProgress changes, and the filter
                    // keeps only true values. Each gesture is therefore reported once, when it
                    // starts, and never when it ends.
                    snapshotFlow {
                        listState.isScrollInProgress
                    }.filter {
                        it  // only scroll starts are reported
                    }.collect {
                        onScrolled(initialScroll)
                        initialScroll = false
                    }
                }
            }
        } else {
            CategoryPlaceholder(
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }
}

/**
 * Cycles through the list with the index modulo its size; with three colours, index 4 picks 4 % 3
 * = 1. An empty list always yields defaultValue.
 */
private fun <T> List<T>.wrapOrDefault(index: Int, defaultValue: T): T =
    if (isNotEmpty()) get(index % size) else defaultValue

@Preview
@Composable
private fun CategoriesViewPreview() {
    OlxTheme {
    }
}
