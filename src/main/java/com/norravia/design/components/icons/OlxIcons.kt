package com.norravia.design.components.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The design system's vector icons, grouped by kind; each group's icons are extension properties
 * in the group's package.
 */
object OlxIcons {
    object Navigation
    object Action
    object Vinted

    /** Exclamation mark in a circle. */
    val Error: ImageVector by lazy {
        icon("Error") {
            circle(12f, 12f, 10f)
            moveTo(11f, 6f); lineTo(13f, 6f); lineTo(13f, 14f); lineTo(11f, 14f); close()
            moveTo(11f, 16f); lineTo(13f, 16f); lineTo(13f, 18f); lineTo(11f, 18f); close()
        }
    }

    /** Tick in a circle. */
    val Alert: ImageVector by lazy {
        icon("Alert") {
            circle(12f, 12f, 10f)
            moveTo(6.5f, 12f); lineTo(8f, 10.5f); lineTo(10.5f, 13f); lineTo(16f, 7.5f)
            lineTo(17.5f, 9f); lineTo(10.5f, 16f); close()
        }
    }

    /** Map pin. */
    val Location: ImageVector by lazy {
        icon("Location") {
            moveTo(12f, 2f)
            curveTo(7.6f, 2f, 4f, 5.6f, 4f, 10f)
            curveTo(4f, 15.5f, 12f, 22f, 12f, 22f)
            curveTo(12f, 22f, 20f, 15.5f, 20f, 10f)
            curveTo(20f, 5.6f, 16.4f, 2f, 12f, 2f)
            close()
            circle(12f, 10f, 3f)
        }
    }
}

/**
 * A 24 by 24 icon filled black (tinted by its caller), with holes where shapes overlap.
 */
internal fun icon(name: String, pathBuilder: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(
        name = name,
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd, pathBuilder = pathBuilder)
    }.build()

internal fun PathBuilder.circle(cx: Float, cy: Float, r: Float) {
    moveTo(cx - r, cy)
    arcTo(r, r, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = cx + r, y1 = cy)
    arcTo(r, r, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = cx - r, y1 = cy)
    close()
}
