/*
 * Constraint block that places an element directly below a given layout reference, horizontally
 * aligned against that reference.
 */
package com.norravia.design.components.tooltip

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AnchorEdgeTopTooltipContainer131(
    private val contentContainer: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        // Linking both horizontal edges centers the element between them at the default bias.
        scope.linkTo(contentContainer.start, contentContainer.end)
        scope.top.linkTo(contentContainer.bottom)
    }
}
