package com.norravia.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.max

/**
 *
 * Arranges its children in a grid of vertical rows. The number of columns and their width is determined by the
 * available width and the minimum width.
 *
 * To calculate the number of columns we take the maximum width as W and minimum width as M
 *
 * Number Of Columns = (W + Space) / (M + Space)
 *
 * Item Width = (W - (Number Of Columns - 1) * Space) / Number Of Columns
 *
 * [minColumnWidth] The minimum width of columns
 * [maxItems] The maximum number of items in a row. If null the number of measurables is used
 * [space] The space between columns
 *
 */
@Composable
fun VerticalGrid(
    minColumnWidth: Dp,
    modifier: Modifier = Modifier,
    maxItems: Int? = null,
    space: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // The policy only reads these keys, so it is rebuilt when any of them changes.
    val measurePolicy = remember(minColumnWidth, space, maxItems) {
        MeasurePolicy { measurables, constraints ->
            val maxWidth = constraints.maxWidth
            // Columns are counted in whole pixels, with space added to both sides because n
            // columns need only n - 1 gaps. At density 1, W = 900, M = 250 and space = 4 give 904
            // / 254 = 3 columns.
            val columns = ((maxWidth + space.roundToPx()) / (minColumnWidth.roundToPx() + space.roundToPx()))
                .coerceAtMost(maxItems ?: measurables.size)
                .coerceAtLeast(1)
            // Integer division can leave up to columns - 1 pixels unused. From the example, (900 -
            // 8) / 3 = 297.
            val maxItemWidth = (maxWidth - (space.roundToPx() * (columns - 1))) / columns

            // minWidth = 0 lets a child be narrower than its cell, and maxWidth keeps it from
            // overflowing the cell.
            val placeables = measurables.map { measurable ->
                measurable.measure(constraints.copy(minWidth = 0, maxWidth = maxItemWidth))
            }

            val rows = ceil(placeables.size.toFloat() / columns).toInt()

            // With partialWindows the last row may hold fewer items, but no window is ever empty,
            // so maxOf cannot throw.
            val rowHeights = placeables.windowed(
                size = columns,
                step = columns,
                partialWindows = true
            ).map { rowPlaceables ->
                rowPlaceables.maxOf {
                    it.height
                }
            }

            // Always less than columns. From the example, 900 - 891 - 8 = 1 pixel.
            val leftoverHorizontalSpace = constraints.maxWidth - (maxItemWidth * columns) - (space.roundToPx() * (columns - 1))

            // With no children, rows is 0, so max(0, ...) keeps the height at 0 instead of
            // subtracting one space.
            layout(
                constraints.maxWidth,
                rowHeights.sum() + (space.roundToPx() * (max(0, rows - 1)))
            ) {
                var remainingPixels = leftoverHorizontalSpace
                var x = 0
                var y = 0
                var rowHeight = 0

                placeables.forEachIndexed { index, placeable ->
                    if (index % columns == 0) {
                        // The first row starts at y = 0. Later rows move down by the previous
                        // row's tallest item plus one space.
                        if (index >= columns) y += rowHeight + space.roundToPx()
                        x = 0
                        rowHeight = 0
                        remainingPixels = leftoverHorizontalSpace
                    }
                    rowHeight = max(rowHeight, placeable.height)
                    // placeRelative mirrors the x position in right-to-left layouts.
                    placeable.placeRelative(x, y)
                    x += maxItemWidth + space.roundToPx()
                    // Spread the leftover pixels one by one over the first items
                    if (remainingPixels > 0) {
                        remainingPixels--
                        x++
                    }
                }
            }
        }
    }

    Layout(
        modifier = modifier,
        content = content,
        measurePolicy = measurePolicy
    )
}


@Preview(widthDp = 393)
@Preview(widthDp = 600)
@Preview(widthDp = 900)
@Composable
fun PreviewVerticalGrid() {
    VerticalGrid(
        minColumnWidth = 250.dp,
        modifier = Modifier.background(Color.Red),
        space = 4.dp
    ) {
        repeat(5) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((42 + 6 * (it + 1)).dp)
                    .background(Color.Green)
            )
        }
    }
}

@Preview(widthDp = 900)
@Composable
fun PreviewVerticalGridEmpty() {
    VerticalGrid(
        minColumnWidth = 250.dp,
        modifier = Modifier.background(Color.Red),
        maxItems = 3,
        space = 4.dp
    ) {

    }
}

@Preview(widthDp = 900)
@Composable
fun PreviewVerticalGridMaxItems() {
    VerticalGrid(
        minColumnWidth = 250.dp,
        modifier = Modifier.background(Color.Red),
        maxItems = 5,
        space = 4.dp
    ) {
        repeat(20) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((42 + 6 * (it + 1)).dp)
                    .background(Color.Green)
            )
        }
    }
}
