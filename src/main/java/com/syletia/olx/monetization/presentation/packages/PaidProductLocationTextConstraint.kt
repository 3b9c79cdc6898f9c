/*
 * Constrains an element to start just after a location icon, top-aligned with it, and stretch to
 * the parent's end.
 */
package com.syletia.olx.monetization.presentation.packages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class PaidProductLocationTextConstraint(
    private val locationIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope): Unit = with(constraintScope) {
        start.linkTo(locationIcon.end, margin = 6.dp)
        top.linkTo(locationIcon.top)
        end.linkTo(parent.end)
        // With fillToConstraints, the width spans from 6.dp past the icon's end to the parent's
        // end, not the content's own width.
        width = Dimension.fillToConstraints
    }
}
