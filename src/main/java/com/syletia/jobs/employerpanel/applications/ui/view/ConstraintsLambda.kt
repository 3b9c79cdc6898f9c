/*
 * Declares a constraint set for a card layout with five references, each keyed by a string that
 * the card's composables must also use as their layout id. The name sits at the top start and
 * stretches up to the date, which shares the name's bottom edge at the end. The label and the
 * extras both sit under the name, and the status hangs under the extras at the end.
 */
package com.syletia.jobs.employerpanel.applications.ui.view

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

/**
 * Implemented as a function object so it can be passed wherever a ConstraintSetScope builder
 * lambda is expected.
 */
private object ConstraintsLambda : Function1<ConstraintSetScope, Unit> {
    override fun invoke(constraintScope: ConstraintSetScope) {
        val name = constraintScope.createRefFor("card_name_id")
        val date = constraintScope.createRefFor("card_date_id")
        val label = constraintScope.createRefFor("card_label_id")
        val extras = constraintScope.createRefFor("card_extras_id")
        val status = constraintScope.createRefFor("card_status_id")

        constraintScope.constrain(name) {
            start.linkTo(parent.start, margin = 16.dp)
            top.linkTo(parent.top, margin = 14.dp)
            // The name is bounded by the date, so a long name is narrowed rather than overlapping
            // the date.
            end.linkTo(date.start, margin = 4.dp)
            width = Dimension.fillToConstraints
        }
        constraintScope.constrain(date) {
            bottom.linkTo(name.bottom)
            end.linkTo(parent.end)
        }
        constraintScope.constrain(label) {
            // Spans from the parent start to the extras; zero bias keeps it flush to the start
            // side.
            linkTo(start = parent.start, end = extras.start, bias = 0f)
            top.linkTo(name.bottom)
            width = Dimension.fillToConstraints
        }
        constraintScope.constrain(extras) {
            top.linkTo(name.bottom)
            // With both top and bottom linked, the extras are centred vertically between the
            // name's bottom and the label's bottom.
            bottom.linkTo(label.bottom)
            end.linkTo(parent.end)
        }

        constraintScope.constrain(status) {
            top.linkTo(extras.bottom)
            end.linkTo(parent.end)
        }
    }
}
