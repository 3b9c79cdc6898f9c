package com.norravia.sellerreputation.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.norravia.design.components.OlxSecondaryButton
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.H4
import com.norravia.design.core.compose.typography.P3
import com.norravia.design.core.compose.typography.P4
import com.norravia.ui.R

/** The ratings lists' top bar: one-line title, back through the activity's back dispatcher, collapsing on scroll. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OlxTopAppBar(
    title: String,
    @DrawableRes navigationIcon: Int = R.drawable.olx_ic_back,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    LargeTopAppBar(
        title = { Text(text = title, overflow = TextOverflow.Ellipsis, maxLines = 1) },
        navigationIcon = {
            IconButton(onClick = { dispatcher?.onBackPressed() }) {
                Icon(painter = painterResource(navigationIcon), contentDescription = null)
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

/** A list's header line above its rows. */
@Composable
fun RatingListHeader(text: String) {
    Text(
        text = text,
        style = P3,
        color = tokens.text.textGlobalSecondary,
        modifier = Modifier
            .fillMaxWidth()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
}

/** The divider between two rows of a ratings list. */
@Composable
fun ListRatingDivider() {
    Divider(color = tokens.border.bordersGlobalTertiary, modifier = Modifier.padding(horizontal = 16.dp))
}

/** A divider across a ratings sheet or section. */
@Composable
fun RatingDivider() {
    Divider(color = tokens.border.bordersGlobalTertiary)
}

/** One ad of a ratings list: its photo, seller, title, a description line where it has one, a deleted rating's mark and the row's action. */
@Composable
fun RatingItem(
    modifier: Modifier = Modifier,
    sellerName: String,
    title: String,
    imageUrl: String,
    description: String?,
    ctaText: String,
    isDeletedChecked: Boolean = false,
    onCtaClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RatingItemImage(modifier = Modifier.size(64.dp), imageUrl = imageUrl)
        Column(modifier = Modifier.weight(1f)) {
            Text(text = sellerName, style = P4, color = tokens.text.textGlobalSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(text = title, style = P3, color = tokens.text.textGlobalPrimary, maxLines = 2, overflow = TextOverflow.Ellipsis)
            description?.let { Text(text = it, style = P4, color = tokens.text.textGlobalSecondary) }
            if (isDeletedChecked) DeletedLabel(showPrefixIcon = false)
        }
        OlxSecondaryButton(text = ctaText, onClick = onCtaClick)
    }
}

/** An ad's photo in a ratings screen; the no-image placeholder when it has none. */
@Composable
fun RatingItemImage(modifier: Modifier = Modifier, imageUrl: String) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(imageUrl.ifEmpty { null }).fallback(R.drawable.olx_ic_x_noimg).build(),
        contentDescription = null,
        modifier = modifier,
    )
}

/** A rating's tags, wrapped onto as many rows as they need. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RatingTagsRow(content: @Composable FlowRowScope.() -> Unit) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = content,
    )
}

/** A list's empty state: its title and a description below, and the way on where it has one ([ctaText]). */
@Composable
fun EmptyState(title: String, description: String, ctaText: String? = null, onCtaClick: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = title, style = H4, color = tokens.text.textGlobalPrimary, textAlign = TextAlign.Center)
        Text(text = description, style = P3, color = tokens.text.textGlobalSecondary, textAlign = TextAlign.Center)
        ctaText?.let { OlxSecondaryButton(text = it, onClick = onCtaClick) }
    }
}

/** The grab handle at the top of a ratings bottom sheet. */
@Composable
fun BottomSheetHandle(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(width = 40.dp, height = 4.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(tokens.border.bordersGlobalTertiary)
    )
}

/** Marks a deleted rating: its word, after an info icon where [showPrefixIcon] (the label then explains itself when tapped). */
@Composable
fun DeletedLabel(modifier: Modifier = Modifier, showPrefixIcon: Boolean) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (showPrefixIcon) {
            Icon(
                painter = painterResource(R.drawable.olx_ic_info_shape),
                contentDescription = null,
                modifier = Modifier.size(16.dp).padding(end = 4.dp),
                tint = tokens.text.textGlobalSecondary
            )
        }
        Text(text = androidx.compose.ui.res.stringResource(R.string.rm_rating_deleted_label), style = P4, color = tokens.text.textGlobalSecondary)
    }
}

/**
 * Items in rows of at most [maxRows]; when some don't fit, the last row ends with [onMoreButton], handed the count of
 * those left out.
 */
@Composable
fun LimitedRowFlow(
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp,
    maxRows: Int,
    onMoreButton: @Composable (Int) -> Unit,
    content: @Composable () -> Unit,
) {
    SubcomposeLayout(modifier) { constraints ->
        val spacing = horizontalSpacing.roundToPx()
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val items = subcompose("items", content).map { it.measure(loose) }
        val rows = mutableListOf<MutableList<Placeable>>()
        var rowWidth = 0
        items.forEach { item ->
            if (rows.isEmpty() || rowWidth + item.width > constraints.maxWidth) {
                rows.add(mutableListOf())
                rowWidth = 0
            }
            rows.last().add(item)
            rowWidth += item.width + spacing
        }
        val shown = rows.take(maxRows)
        if (rows.size > maxRows) {
            // The button takes the place of as many items of the last row as it needs.
            val last = shown.last()
            var more: Placeable
            while (true) {
                val hidden = items.size - shown.sumOf { it.size }
                more = subcompose("more$hidden") { onMoreButton(hidden) }.single().measure(loose)
                if (last.isEmpty() || last.sumOf { it.width + spacing } + more.width <= constraints.maxWidth) break
                last.removeAt(last.lastIndex)
            }
            last.add(more)
        }
        val heights = shown.map { row -> row.maxOfOrNull { it.height } ?: 0 }
        val height = heights.sum() + spacing * (shown.size - 1).coerceAtLeast(0)
        layout(constraints.maxWidth, height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            var y = 0
            shown.forEachIndexed { index, row ->
                var x = 0
                row.forEach { item ->
                    item.place(x, y)
                    x += item.width + spacing
                }
                y += heights[index] + spacing
            }
        }
    }
}

/** A score as five stars, rounded to the nearest half star (4.25 shows four and a half, 4.74 too, 4.75 five). */
@Composable
fun ScoreStars(modifier: Modifier = Modifier, score: Float) {
    val halves = (score * 2).roundToInt()
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        for (star in 1..5) {
            val drawable = when {
                halves >= star * 2 -> R.drawable.olx_ic_star_filled
                halves == star * 2 - 1 -> R.drawable.olx_ic_star_half_filled
                else -> R.drawable.olx_ic_star
            }
            Image(painter = painterResource(drawable), contentDescription = null, modifier = Modifier.size(20.dp))
        }
    }
}

/** The user's level in the old rating system: [text] with the level's [levelTitle] in it. */
@Composable
fun ScoreOldRatingLevel(@StringRes text: Int, @StringRes levelTitle: Int) {
    Text(text = stringResource(text, stringResource(levelTitle)), style = P3, color = tokens.text.textGlobalSecondary)
}
