/*
 * Defines an upward chevron as a lazily built Compose ImageVector, with one filled path in a
 * translated group inside a 24 by 24 viewport.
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
 * Built once on first read.
 */
val OlxIcons.Navigation.ChevronUp: ImageVector by lazy {
    ImageVector.Builder(
        name = "Navigation.ChevronUp",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        // Same shift as ChevronDown, keeping the shape at y 6.5–17.5.
        group(
            translationX = 1.5f,
            translationY = 6.0f
        ) {
            // Only the black fill draws.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType
            ) {
                // Each y is 12 minus ChevronDown's, flipping it vertically: 11.5 = 12 − 0.5 and
                // 2.914 = 12 − 9.086.
                moveTo(0.00137329f, 11.5f)
                horizontalLineTo(1.41537f)
                lineTo(10.0014f, 2.914f)
                lineTo(18.5874f, 11.5f)
                horizontalLineTo(20.0014f)
                verticalLineTo(10.086f)
                // The apex is flat, cut from x 9.58837 to 10.4159 at y 0.5.
                lineTo(10.4159f, 0.5f)
                horizontalLineTo(9.58837f)
                lineTo(0.00137329f, 10.086f)
                verticalLineTo(11.5f)
                close()
            }
        }
    }.build()
}
