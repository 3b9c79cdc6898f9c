/*
 * Defines a downward chevron as a lazily built Compose ImageVector: the builder sets a 24 by 24
 * viewport, a group shifts the drawing, and one filled path traces the chevron outline.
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
 * Built on first read, then the same instance is returned.
 */
val OlxIcons.Navigation.ChevronDown: ImageVector by lazy {
    ImageVector.Builder(
        name = "Navigation.ChevronDown",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        // Moves the 20-unit-wide shape to x 1.5–21.5 and y 6.5–17.5.
        group(
            translationX = 1.5f,
            translationY = 6.0f
        ) {
            // Stroke is null, so only the black fill draws and the stroke settings have no visible
            // effect.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(0.00134277f, 0.5f)
                horizontalLineTo(1.41534f)
                lineTo(10.0013f, 9.086f)
                lineTo(18.5873f, 0.5f)
                horizontalLineTo(20.0013f)
                // Each vertical rim drop of 1.414 on a 45-degree arm makes the band 1 unit thick,
                // since 1.414 divided by the square root of 2 is 1.
                verticalLineTo(1.914f)
                lineTo(10.4158f, 11.5f)
                horizontalLineTo(9.58834f)
                lineTo(0.00134277f, 1.914f)
                verticalLineTo(0.5f)
                close()
            }
        }
    }.build()
}
