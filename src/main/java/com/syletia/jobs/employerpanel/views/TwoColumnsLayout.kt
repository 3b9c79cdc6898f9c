/*
 * Lays two composables side by side at full width; each sits in a Box whose layout id
 * constraints() maps to rules placing the end slot at the end edge, bottom-aligned with the start
 * slot, which fills the rest.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.core.widgets.Optimizer
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark

/**
 * Each id must match between its Box in the content and its reference in constraints(), or the
 * rules are not applied to that slot.
 */
private const val START_ID = "start_id"
private const val END_ID = "end_id"

@Composable
fun TwoColumnsLayout(
    modifier: Modifier = Modifier,
    viewStart: @Composable () -> Unit,
    viewEnd: @Composable () -> Unit,
) {
    val constraints = constraints()
    val modifiers = modifier.fillMaxWidth()

    val content: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.layoutId(START_ID)) {
            viewStart()
        }
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.layoutId(END_ID)) {
            viewEnd()
        }
    }
    ConstraintLayout(
        constraints,
        content = content,
        modifier = modifiers,
        optimizationLevel = Optimizer.OPTIMIZATION_STANDARD,
    )
}

private fun constraints(): ConstraintSet {
    return ConstraintSet {
        val viewStart = createRefFor(START_ID)
        val viewEnd = createRefFor(END_ID)
        constrain(viewStart) {
            // Bias 0 pins the start slot to the parent's start, and fillToConstraints sets its
            // width to whatever space is left once the end slot is measured at its own content
            // width.
            linkTo(parent.start, viewEnd.start, bias = 0f)
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
        }
        constrain(viewEnd) {
            // The end slot has no top constraint, so when the start slot is taller the end slot
            // moves down and the two share a bottom line.
            bottom.linkTo(viewStart.bottom)
            end.linkTo(parent.end)
        }
    }
}

@PreviewLightDark
@Composable
private fun TwoColumnsLayoutPreview() {
    OlxTheme {
        TwoColumnsLayout(
            viewStart = { BasicText(text = "Start") },
            viewEnd = { BasicText(text = "End") },
        )
    }
}
