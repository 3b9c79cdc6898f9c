/*
 * Adds the search and heart icons to OlxIcons.Action. Each one is built once on first read through
 * the shared icon helper and then reused. That helper fills with the even-odd rule, so a shape
 * drawn inside another one cuts a hole instead of adding more fill. The lower-case properties
 * return the same instances under their own JVM getter names.
 */
package com.norravia.design.components.icons.action

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.circle
import com.norravia.design.components.icons.icon

/** Magnifying glass. */
val OlxIcons.Action.Search: ImageVector by lazy {
    icon("Action.Search") {
        // With even-odd fill, the radius 5 circle inside the radius 7 circle is cut out, which
        // leaves a ring 2 units thick for the lens.
        circle(10f, 10f, 7f)
        circle(10f, 10f, 5f)
        // The handle is a slanted bar that starts just outside the ring near (15, 15) and runs to
        // the corner near (21, 21).
        moveTo(14.6f, 16f); lineTo(16f, 14.6f); lineTo(22f, 20.6f); lineTo(20.6f, 22f); close()
    }
}

/** Filled heart. */
val OlxIcons.Action.HeartFilled: ImageVector by lazy {
    icon("Action.HeartFilled") { heart(this) }
}

/** Heart outline: the filled heart with a smaller heart cut out. */
val OlxIcons.Action.HeartOutline: ImageVector by lazy {
    icon("Action.HeartOutline") {
        // The inner heart sits wholly inside the outer one, so even-odd fill leaves only the band
        // between them. A point of the inner path placed outside the outer heart would be drawn
        // filled.
        heart(this)
        moveTo(12f, 18.2f)
        curveTo(7f, 14f, 4f, 11.3f, 4f, 8.5f)
        curveTo(4f, 6.5f, 5.5f, 5f, 7.5f, 5f)
        curveTo(9.1f, 5f, 10.7f, 6f, 12f, 7.8f)
        curveTo(13.3f, 6f, 14.9f, 5f, 16.5f, 5f)
        curveTo(18.5f, 5f, 20f, 6.5f, 20f, 8.5f)
        curveTo(20f, 11.3f, 17f, 14f, 12f, 18.2f)
        close()
    }
}

/**
 * Search and search would both compile to a getSearch getter on the same file class, so the
 * lower-case getters need other JVM names to avoid a clash.
 */
@get:JvmName("getSearchIcon")
val OlxIcons.Action.search: ImageVector get() = Search
@get:JvmName("getHeartFilledIcon")
val OlxIcons.Action.heartFilled: ImageVector get() = HeartFilled
@get:JvmName("getHeartOutlineIcon")
val OlxIcons.Action.heartOutline: ImageVector get() = HeartOutline

/**
 * HeartFilled and HeartOutline share this heart, so the outline's outer edge matches the filled
 * heart exactly. It takes the builder explicitly and is called with this from inside the icon
 * lambda.
 */
private fun heart(builder: androidx.compose.ui.graphics.vector.PathBuilder) = with(builder) {
    moveTo(12f, 21f)
    curveTo(5.5f, 15.5f, 2f, 12.3f, 2f, 8.5f)
    curveTo(2f, 5.4f, 4.4f, 3f, 7.5f, 3f)
    curveTo(9.2f, 3f, 10.9f, 3.8f, 12f, 5.1f)
    curveTo(13.1f, 3.8f, 14.8f, 3f, 16.5f, 3f)
    curveTo(19.6f, 3f, 22f, 5.4f, 22f, 8.5f)
    curveTo(22f, 12.3f, 18.5f, 15.5f, 12f, 21f)
    close()
}
