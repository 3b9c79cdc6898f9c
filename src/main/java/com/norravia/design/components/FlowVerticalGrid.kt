package com.norravia.design.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

/**
 * Places its children top to bottom in columns of at most [maxVerticalItemsCount] items, the
 * columns side by side from the start, each as wide as its widest child. A column that no longer
 * fits the width flows to a new band of columns below.
 */
@Composable
fun FlowVerticalGrid(
    modifier: Modifier = Modifier,
    maxVerticalItemsCount: Int,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val columns = placeables.chunked(maxVerticalItemsCount.coerceAtLeast(1))
        // x, y of each column and the size the grid takes.
        val origins = mutableListOf<Pair<Int, Int>>()
        var x = 0
        var bandTop = 0
        var bandHeight = 0
        var width = 0
        columns.forEach { column ->
            val columnWidth = column.maxOf { it.width }
            val columnHeight = column.sumOf { it.height }
            if (x > 0 && constraints.maxWidth != Constraints.Infinity && x + columnWidth > constraints.maxWidth) {
                bandTop += bandHeight
                bandHeight = 0
                x = 0
            }
            origins += x to bandTop
            x += columnWidth
            width = maxOf(width, x)
            bandHeight = maxOf(bandHeight, columnHeight)
        }
        layout(
            width.coerceIn(constraints.minWidth, constraints.maxWidth),
            (bandTop + bandHeight).coerceIn(constraints.minHeight, constraints.maxHeight),
        ) {
            columns.forEachIndexed { index, column ->
                var y = origins[index].second
                column.forEach {
                    it.placeRelative(origins[index].first, y)
                    y += it.height
                }
            }
        }
    }
}
