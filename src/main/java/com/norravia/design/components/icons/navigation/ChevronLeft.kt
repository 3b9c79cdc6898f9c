/*
 * Defines a left-pointing chevron as a lazily built Compose ImageVector with a 24 by 24 viewport,
 * where one filled path inside a translated group traces the chevron outline.
 */
package com.norravia.design.components.icons.navigation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.norravia.design.components.icons.OlxIcons

/**
 * Built on first read, then reused.
 */
val OlxIcons.Navigation.ChevronLeft: ImageVector by lazy {
    ImageVector.Builder(
        name = "Navigation.ChevronLeft",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        // Places the 11 by 20 shape at x 6.5–17.5 and y 2–22.
        group(
            translationX = 6.5f,
            translationY = 2.0f
        ) {
            // Only the fill draws, since stroke is null.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType
            ) {
                // Starts at the upper outer corner, runs to the tip at x 0 between y 9.293 and
                // 10.707, and returns along the inner edge through (2.17956, 10).
                moveTo(9.54731f, 0.0f)
                lineTo(0.0f, 9.293f)
                verticalLineTo(10.707f)
                lineTo(9.54731f, 20.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(18.586f)
                lineTo(2.17956f, 10.0f)
                lineTo(11.0f, 1.414f)
                verticalLineTo(0.0f)
                horizontalLineTo(9.54731f)
                close()
            }
        }
    }.build()
}
