package com.norravia.homefeed.category.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.action.HeartFilled
import com.norravia.design.components.icons.action.Search
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p3
import com.norravia.ui.R

private val ITEM_WIDTH = 88.dp
private val ICON_BACKGROUND_SIZE = 64.dp
private val ICON_SIZE = 40.dp

/** Names are broken at spaces; a category name takes at most this many lines. */
private const val MAX_NAME_LINES = 2

/**
 * The number of lines that the longest category name takes (one word per line, at most two), so
 * that every tile of the row gets the same height.
 */
@Composable
internal fun rememberMaxLineCount(names: List<String>): Int = remember(names) {
    names.maxOfOrNull { name -> name.trim().split(" ").count { it.isNotEmpty() } }
        ?.coerceIn(1, MAX_NAME_LINES)
        ?: 1
}

/** A category of the row: its icon on a coloured disc, its name below. */
@Composable
internal fun CategoryItem(
    text: String,
    maxLines: Int,
    icon: String?,
    foregroundColor: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    CategoryTile(text = text, maxLines = maxLines, backgroundColor = backgroundColor, onClick = onClick) {
        AsyncImage(
            model = icon,
            contentDescription = null,
            modifier = Modifier.size(ICON_SIZE),
            colorFilter = ColorFilter.tint(foregroundColor),
        )
    }
}

/** The promoted category, shown with its own icon in its own colours. */
@Composable
internal fun PromoCategoryItem(
    text: String,
    maxLines: Int,
    icon: String?,
    onClick: () -> Unit,
) {
    CategoryTile(
        text = text,
        maxLines = maxLines,
        backgroundColor = tokens.global.backgroundGlobalSecondary,
        onClick = onClick,
    ) {
        AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(ICON_SIZE))
    }
}

/** The first tile: every category, i.e. the search without a category. */
@Composable
internal fun DefaultCategoryItem(onClick: () -> Unit) {
    CategoryTile(
        text = stringResource(R.string.all_categories),
        maxLines = MAX_NAME_LINES,
        backgroundColor = tokens.global.backgroundGlobalSecondary,
        onClick = onClick,
    ) {
        CategoryIcon(OlxIcons.Action.Search)
    }
}

/** The "feed the dog" charity tile, shown while its feature flag is on. */
@Composable
internal fun FeedTheDogCategoryItem(onClick: () -> Unit) {
    CategoryTile(
        text = stringResource(R.string.feed_the_dog),
        maxLines = MAX_NAME_LINES,
        backgroundColor = tokens.global.backgroundGlobalSecondary,
        onClick = onClick,
    ) {
        CategoryIcon(OlxIcons.Action.HeartFilled)
    }
}

/** Stands for the row while the categories load: a few empty tiles. */
@Composable
internal fun CategoryPlaceholder(modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        repeat(PLACEHOLDER_TILES) {
            Box(
                modifier = Modifier
                    .size(ICON_BACKGROUND_SIZE)
                    .clip(CircleShape)
                    .background(tokens.global.backgroundGlobalSecondary)
            )
        }
    }
}

private const val PLACEHOLDER_TILES = 4

@Composable
private fun CategoryIcon(imageVector: ImageVector) {
    Icon(imageVector = imageVector, contentDescription = null, modifier = Modifier.size(ICON_SIZE))
}

@Composable
private fun CategoryTile(
    text: String,
    maxLines: Int,
    backgroundColor: Color,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .width(ITEM_WIDTH)
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(
            modifier = Modifier
                .size(ICON_BACKGROUND_SIZE)
                .clip(CircleShape)
                .background(backgroundColor),
            contentAlignment = Alignment.Center,
        ) {
            icon()
        }
        Text(
            text = text,
            style = p3,
            textAlign = TextAlign.Center,
            maxLines = maxLines,
            minLines = maxLines,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
