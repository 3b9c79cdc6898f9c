/*
 * Constraint block that pins an element to its parent's start, top and end edges, leaving its
 * bottom unconstrained.
 */
package com.norravia.design.components.tooltip

import androidx.constraintlayout.compose.ConstrainScope

internal object AnchorEdgeTopTooltipContainer11 : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }
}
