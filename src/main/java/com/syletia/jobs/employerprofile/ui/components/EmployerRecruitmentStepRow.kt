/*
 * Draws one row of a vertical recruitment-step timeline: a numbered indicator at the start and the
 * step description filling the remaining width. The composable tags each child with a layout id,
 * and constraints() places children by those same ids, so both sides must use the same constants.
 * Optional line segments run from the description's top down to the indicator and from the
 * indicator down to the description's bottom, and each can be hidden separately.
 */
package com.syletia.jobs.employerprofile.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerprofile.domain.models.RecruitmentStep

@Composable
fun EmployerRecruitmentStepRow(
    id: Int,
    step: RecruitmentStep,
    showTopPath: Boolean = true,
    showBottomPath: Boolean = true,
) {
    ConstraintLayout(
        constraints(),
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Leaving a segment out only drops that child, because the indicator and description are
        // positioned from each other and the parent, never from the segments.
        if (showBottomPath) {
            LineIndicator(Modifier.layoutId(BOTTOM_PATH_ID))
        }
        if (showTopPath) {
            LineIndicator(Modifier.layoutId(TOP_PATH_ID))
        }

        // The number is shown as its decimal text, so 3 shows "3".
        RecruitmentStepIndicator(
            id.toString(),
            modifier = Modifier.layoutId(INDICATOR_ID),
        )
        RecruitmentStepDescriptionColumn(
            step = step,
            modifier = Modifier
                .layoutId(STEP_DESCRIPTION_ID)
                .padding(8.dp),
        )
    }
}

@PreviewLightDark
@Composable
private fun EmployerRecruitmentStepRowPreview() {
    OlxTheme {
        EmployerRecruitmentStepRow(
            step = RecruitmentStep(stepName = "Resume & Transcript Submission", stepDescription = ""),
            id = 1,
            showTopPath = false,
            showBottomPath = true,
        )
    }
}

@Composable
private fun LineIndicator(
    modifier: Modifier = Modifier,
    color: Color = tokens.global.backgroundBrandSecondary,
) {
    // The canvas has no width of its own and is linked to the indicator's start and end, so it
    // sits centred on the indicator and x = 0 is that centre.
    Canvas(modifier = modifier) {
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height),
            strokeWidth = 2.dp.toPx(),
        )
    }
}

private fun constraints(): ConstraintSet = ConstraintSet {
    val indicator = createRefFor(INDICATOR_ID)
    val step = createRefFor(STEP_DESCRIPTION_ID)
    val bottomPath = createRefFor(BOTTOM_PATH_ID)
    val topPath = createRefFor(TOP_PATH_ID)

    // Linking both top and bottom to the description centres the indicator vertically on it.
    constrain(indicator) {
        top.linkTo(step.top)
        bottom.linkTo(step.bottom)
        start.linkTo(parent.start)
    }
    // The description alone anchors to the parent's top, so its height sets the row height.
    constrain(step) {
        start.linkTo(indicator.end)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        width = Dimension.fillToConstraints
    }
    // With an 80 dp description and a centred 24 dp indicator, this segment fills the remaining 28
    // dp below it.
    constrain(bottomPath) {
        top.linkTo(indicator.bottom)
        bottom.linkTo(step.bottom)
        start.linkTo(indicator.start)
        end.linkTo(indicator.end)
        height = Dimension.fillToConstraints
    }
    constrain(topPath) {
        top.linkTo(step.top)
        bottom.linkTo(indicator.top)
        start.linkTo(indicator.start)
        end.linkTo(indicator.end)
        height = Dimension.fillToConstraints
    }
}

private const val INDICATOR_ID = "indicator_id"
private const val STEP_DESCRIPTION_ID = "step_description_id"
private const val BOTTOM_PATH_ID = "bottom_path_id"
private const val TOP_PATH_ID = "top_path_id"
