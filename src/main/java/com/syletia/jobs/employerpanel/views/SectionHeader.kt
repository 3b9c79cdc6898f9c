/*
 * Draws a full-width section header: the given text, uppercased, sits between two 2dp dividers on
 * the same row. Placement comes from a ConstraintSet whose references are looked up by the string
 * IDs that SectionHeader attaches with layoutId.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.label2
import com.norravia.ui.common.PreviewLightDark

/**
 * modifier applies to the whole row, which is always made full width. textModifier applies only to
 * the label, ahead of its padding and layout ID.
 */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String
) {
    ConstraintLayout(
        constraints(),
        modifier = modifier.fillMaxWidth(),
    ) {
        Divider(
            thickness = 2.dp,
            modifier = Modifier.layoutId(DIVIDER_START_ID)
        )
        // The 16dp padding lies inside the label's constrained bounds, so it leaves a gap between
        // the text and each divider.
        Text(
            modifier = textModifier
                .padding(horizontal = 16.dp)
                .layoutId(SECTION_LABEL_ID),
            style = label2,
            text = text.uppercase()
        )
        Divider(
            thickness = 2.dp,
            modifier = Modifier.layoutId(DIVIDER_END_ID)
        )
    }
}

/**
 * The three references form a horizontal chain across the parent. Each divider takes whatever
 * width remains on its side of the label.
 */
private fun constraints(): ConstraintSet {
    return ConstraintSet {
        val dividerStart = createRefFor(DIVIDER_START_ID)
        val sectionLabel = createRefFor(SECTION_LABEL_ID)
        val dividerEnd = createRefFor(DIVIDER_END_ID)

        constrain(dividerStart) {
            linkTo(parent.start, sectionLabel.start)
            // Each divider is centered vertically between the parent's top and bottom. The label
            // is pinned only to the top.
            linkTo(parent.top, parent.bottom)
            width = Dimension.fillToConstraints
        }
        constrain(sectionLabel) {
            top.linkTo(parent.top)
            start.linkTo(dividerStart.end)
            end.linkTo(dividerEnd.start)
        }
        constrain(dividerEnd) {
            linkTo(sectionLabel.end, parent.end)
            linkTo(parent.top, parent.bottom)
            width = Dimension.fillToConstraints
        }
    }
}

@PreviewLightDark
@Composable
private fun SectionHeaderPreview() {
    OlxTheme {
        SectionHeader(text = "Text")
    }
}
/**
 * Each ID must match between its layoutId call and its createRefFor call.
 */
private const val DIVIDER_START_ID = "divider_start_id"
private const val SECTION_LABEL_ID = "section_label_id"
private const val DIVIDER_END_ID = "divider_end_id"
