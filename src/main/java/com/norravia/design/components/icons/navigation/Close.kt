/*
 * Defines a close cross as a lazily built Compose ImageVector: one filled path, shifted by a group
 * inside a 24 by 24 viewport, traces the whole X as a single closed outline rather than two
 * overlapping bars.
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
val OlxIcons.Navigation.Close: ImageVector by lazy {
    ImageVector.Builder(
        name = "Navigation.Close",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        // Centers the 20 by 20 shape at 2–22 on both axes.
        group(
            translationX = 2.0f,
            translationY = 2.0f
        ) {
            // No stroke; only the black fill draws.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(18.586f, 0.0f)
                // The four inner notches sit about 1.414 from the center (10, 10), for example
                // (10, 8.5855) and (8.586, 10).
                lineTo(10.0f, 8.5855f)
                lineTo(1.414f, 0.0f)
                horizontalLineTo(0.0f)
                // Each corner is squared off by a 1.414 cut along both edges.
                verticalLineTo(1.414f)
                lineTo(8.586f, 10.0f)
                lineTo(0.0f, 18.586f)
                verticalLineTo(20.0f)
                horizontalLineTo(1.414f)
                lineTo(10.0f, 11.414f)
                lineTo(18.586f, 20.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(18.586f)
                lineTo(11.4145f, 10.0f)
                lineTo(20.0f, 1.414f)
                verticalLineTo(0.0f)
                horizontalLineTo(18.586f)
                close()
            }
        }
    }.build()
}
