/*
 * Adds a filled speech bubble to OlxIcons.Vinted, built once on first read and reused after that.
 */
package com.norravia.design.components.icons.vinted

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.icon

/** Filled speech bubble. */
val OlxIcons.Vinted.ChatFill: ImageVector by lazy {
    icon("Vinted.ChatFill") {
        moveTo(4f, 3f); lineTo(20f, 3f)
        curveTo(21.1f, 3f, 22f, 3.9f, 22f, 5f); lineTo(22f, 15f)
        // The tail is the triangle (8,17), (3,21), (3,17) at the lower left. Then a straight bevel
        // to (2,15) takes the place of a rounded bottom-left corner.
        curveTo(22f, 16.1f, 21.1f, 17f, 20f, 17f); lineTo(8f, 17f); lineTo(3f, 21f); lineTo(3f, 17f)
        lineTo(2f, 15f); lineTo(2f, 5f)
        curveTo(2f, 3.9f, 2.9f, 3f, 4f, 3f); close()
    }
}
