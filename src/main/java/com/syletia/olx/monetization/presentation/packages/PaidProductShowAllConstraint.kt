/*
 * Places an element left-aligned with the categories element and 5.dp below a horizontal barrier,
 * moving with wherever that barrier resolves.
 */
package com.syletia.olx.monetization.presentation.packages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class PaidProductShowAllConstraint(
    private val categories: ConstrainedLayoutReference,
    private val barrierShowAll: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.start.linkTo(categories.start)
        // With only start and top linked, width stays at its default wrap-content and nothing
        // limits the right edge.
        constraintScope.top.linkTo(barrierShowAll, margin = 5.dp)
    }
}
