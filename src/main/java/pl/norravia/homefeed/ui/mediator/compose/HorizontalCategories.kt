/*
 * Draws a home-feed category strip: a header with a "see all" action, a divider, then a
 * horizontally scrolling row of category tiles, or a placeholder when the category list is empty.
 * Tiles appear in a fixed order: the first entry whose id is "0", then an optional feed-the-dog
 * tile, then an optional promo tile, then every other category. Clicks go out through optional
 * callbacks, and categories are turned into SimpleCategory first. Scroll starts are reported
 * through onScrolled with a flag that is true only for the first scroll.
 */
package pl.norravia.homefeed.ui.mediator.compose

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.common.category.toSimpleCategory
import com.norravia.common.category.model.Category
import com.norravia.common.category.model.PromoCategory
import com.norravia.common.category.model.SimpleCategory
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.h4
import com.norravia.design.core.compose.typography.p3

import pl.norravia.cee.R

import kotlinx.coroutines.flow.filter

/**
 * Every callback is nullable, and a null callback makes its click do nothing. The color lambdas
 * get a tile's position in the list without the "0" entries, not its position in categories.
 */
@Composable
fun HorizontalCategories(
    modifier: Modifier = Modifier,
    categories: List<Category>,
    promoCategory: PromoCategory? = null,
    foregroundColors: ((Int) -> Color)? = null,
    backgroundColors: ((Int) -> Color)? = null,
    onSeeAllClicked: (() -> Unit)? = null,
    onCategorySelected: ((SimpleCategory) -> Unit)? = null,
    onPromoCategorySelected: ((PromoCategory) -> Unit)? = null,
    onScrolled: ((Boolean) -> Unit)? = null,
    isFeedTheDogEnabled: Boolean = false,
    onFeedTheDogCategorySelected: (() -> Unit)? = null,
) {
    Column(
        modifier =
        modifier
            .background(tokens.global.backgroundGlobalPrimary)
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header and divider are drawn even when categories is empty.
        CategoryHeader(onSeeAllClicked)

        // divider
        CategoryDivider(
            Modifier
                .padding(vertical = 16.dp),
        )

        if (categories.isNotEmpty()) {
            val titles = categories.map { it.name }
            // Worked out once from every category name, including the "0" entry but not the promo
            // name, and passed to both promo and regular tiles.
            val maxLines = rememberMaxLineCount(titles)

            // Shared by the row and the scroll effect below, and it also keys that effect.
            val lazyListState = rememberLazyListState()

            LazyRow(
                state = lazyListState,
            ) {

                // Only the first match becomes the default tile. The filter further down drops
                // every entry with id "0", so duplicates never show as regular tiles.
                categories.find { it.id == "0" }?.let { allCategory ->
                    item {
                        DefaultCategoryItem(
                            onClick = {
                                onCategorySelected?.invoke(
                                    allCategory.toSimpleCategory(),
                                )
                            },
                        )
                    }
                }
                if (isFeedTheDogEnabled) {
                    item {
                        FeedTheDogCategoryItem(
                            onClick =
                            remember(onFeedTheDogCategorySelected) {
                                {
                                    onFeedTheDogCategorySelected?.invoke()
                                }
                            },
                        )
                    }
                }
                promoCategory?.let { promoCat ->
                    item {
                        PromoCategoryItem(
                            title = promoCat.name,
                            maxLines = maxLines,
                            iconUrl = promoCat.iconUrl,
                            onClick = {
                                onPromoCategorySelected?.invoke(promoCat)
                            },
                        )
                    }
                }

                // Positions are counted after filtering. For categories [0, A, B], A gets color
                // index 0 and B gets 1.
                categories.filter { it.id != "0" }.also { items ->
                    items(items.size) { category ->
                        CategoryItem(
                            title = items[category].name,
                            maxLines = maxLines,
                            iconUrl = items[category].icon?.url,
                            tint = foregroundColors?.invoke(category),
                            backgroundColor = backgroundColors?.invoke(category),
                            onClick = {
                                onCategorySelected?.invoke(
                                    items[category].toSimpleCategory(),
                                )
                            },
                        )
                    }
                }
            }
            // snapshotFlow emits each change of isScrollInProgress, and the filter keeps only
            // changes to true, so the callback fires once per scroll start. The first start passes
            // true and later ones pass false. initialScroll is remembered, so it stays false
            // across recompositions. The effect restarts only if lazyListState changes.
            onScrolled?.let {
                var initialScroll by remember { mutableStateOf(true) }
                LaunchedEffect(lazyListState) {
                    snapshotFlow { lazyListState.isScrollInProgress }
                        .filter { it }
                        .collect {
                            onScrolled(initialScroll)
                            initialScroll = false
                        }
                }
            }
        } else {
            // Shown instead of the row, so the promo and feed-the-dog tiles are also hidden when
            // categories is empty.
            CategoryPlaceholder()
        }
    }
}

@Composable
private fun CategoryHeader(onSeeAllClicked: (() -> Unit)?) {
    Row(
        modifier =
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(id = com.norravia.ui.R.string.explore_category), style = h4)
        // The weighted spacer takes up the leftover width and pushes "see all" to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.see_all),
            modifier =
            Modifier
                .offset(x = 8.dp)
                .clickable(
                    onClick = remember(onSeeAllClicked) {
                        { onSeeAllClicked?.invoke() }
                    },
                )
                .padding(8.dp),
            style =
            p3.copy(
                color = tokens.text.textGlobalSecondary,
            ),
        )
    }
}

@Preview
@Composable
private fun CategoriesViewPreview() {
    OlxTheme(useDarkTheme = false) {
    }
}
