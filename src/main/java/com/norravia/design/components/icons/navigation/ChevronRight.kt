/*
 * Defines a right-pointing chevron as a lazily built Compose ImageVector; one filled path in a
 * translated group draws the outline inside a 24 by 24 viewport.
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
 * Computed once on first access.
 */
val OlxIcons.Navigation.ChevronRight: ImageVector by lazy {
    ImageVector.Builder(
        name = "Navigation.ChevronRight",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        // Same offset and extent as ChevronLeft, so the two line up when swapped.
        group(
            translationX = 6.5f,
            translationY = 2.0f
        ) {
            // Stroke is null; the stroke settings are not drawn.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType
            ) {
                // Every x here is 11 minus ChevronLeft's, so the path is its mirror: 1.45269 = 11
                // − 9.54731 and 8.82044 = 11 − 2.17956.
                moveTo(1.45269f, 20.0f)
                lineTo(11.0f, 10.707f)
                verticalLineTo(9.293f)
                lineTo(1.45269f, 0.0f)
                horizontalLineTo(0.0f)
                verticalLineTo(1.414f)
                lineTo(8.82044f, 10.0f)
                lineTo(0.0f, 18.586f)
                verticalLineTo(20.0f)
                horizontalLineTo(1.45269f)
                close()
            }
        }
    }.build()
}
