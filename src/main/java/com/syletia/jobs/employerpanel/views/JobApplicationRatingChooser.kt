/*
 * Draws a row of three equal-width rating buttons for a job application: OK, UNSURE and NOT_OK.
 * The chooser holds no state of its own. The caller passes in the current selection, and each
 * button works out the next list when tapped and hands it to onRateChange. The highlight only
 * changes once the caller passes that new list back in. With multiSelection the buttons toggle
 * independently; otherwise they act as a single choice that can also be cleared.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate

/**
 * Prefix of each button's test tag, so the selected OK button is tagged "Rating_OK_true".
 */
const val RATING = "Rating"

@Composable
fun JobApplicationRatingChooser(
    multiSelection: Boolean = true,
    selection: List<JobApplicationRate>,
    onRateChange: (List<JobApplicationRate>) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Every button gets weight 1f, so the row width minus the two 8dp gaps is split evenly
        // among the buttons.
        RatingButton(
            modifier = Modifier.weight(1f),
            rate = JobApplicationRate.OK,
            selection = selection,
            multiSelection = multiSelection,
            onRateChange = onRateChange
        )

        RatingButton(
            modifier = Modifier.weight(1f),
            rate = JobApplicationRate.UNSURE,
            selection = selection,
            multiSelection = multiSelection,
            onRateChange = onRateChange
        )

        RatingButton(
            modifier = Modifier.weight(1f),
            rate = JobApplicationRate.NOT_OK,
            selection = selection,
            multiSelection = multiSelection,
            onRateChange = onRateChange
        )
    }
}

@PreviewLightDark
@Composable
private fun JobApplicationRatingChooserPreview() = OlxTheme {
    // multiSelection is left at its default of true, so this preview shows toggle mode with OK
    // highlighted.
    JobApplicationRatingChooser(
        selection = listOf(JobApplicationRate.OK),
        onRateChange = { _ -> }
    )
}

@Composable
private fun RatingButton(
    modifier: Modifier,
    rate: JobApplicationRate,
    selection: List<JobApplicationRate>,
    multiSelection: Boolean = true,
    onRateChange: (List<JobApplicationRate>) -> Unit,
) {
    // Both colors are declared without a value so they are assigned only after the early return
    // below.
    val backgroundColor: Color
    val bordersColor: Color
    // Rates without an icon are not shown
    val resourceId: Int = rate.imageRes ?: return
    val selected: Boolean = selection.contains(rate)
    backgroundColor = if (selected)
        tokens.global.backgroundBrandSecondaryLight
    else
        tokens.global.backgroundGlobalSecondary
    // When unselected, the border uses the same color as the background, so it blends in while the
    // button keeps the same size in both states.
    bordersColor = if (selected)
        tokens.border.bordersBrandSecondary
    else
        tokens.global.backgroundGlobalSecondary

    Card(
        onClick = {
            val state = when (multiSelection) {
                true -> {
                    // Toggle mode: from [OK], tapping UNSURE gives [OK, UNSURE], and tapping OK
                    // from there gives [UNSURE]; plus appends, so the list follows tap order.
                    if (selected) selection.minus(rate)
                    else selection.plus(rate)
                }

                false -> {
                    // Single mode: tapping the selected rate clears the choice, while tapping
                    // another replaces it, so [OK] becomes [NOT_OK] when NOT_OK is tapped.
                    if (selected)
                        emptyList()
                    else
                        listOf(rate)
                }
            }
            onRateChange(state)
        },
        modifier = modifier
            .border(
                1.dp,
                bordersColor,
                RoundedCornerShape(4.dp)
            )
            .height(40.dp)
            .testTag(RATING + "_" + rate.name + "_" + selected),
        backgroundColor = backgroundColor,
    ) {
        // The image is filled with the card's color so the icon sits on the same shade, and it has
        // no content description.
        Image(
            imageVector = ImageVector.vectorResource(resourceId),
            contentDescription = null,
            modifier = Modifier
                .background(backgroundColor)
                .height(16.dp),
            contentScale = ContentScale.Inside
        )
    }
}
