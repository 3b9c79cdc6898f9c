/*
 * Draws a collapsible section made of a clickable header and an animated body area below it. The
 * header shows a payment icon, the section title and an arrow. Whether the section is collapsed is
 * kept in local remembered state, which is set once from the isCollapsed argument. Tapping the
 * header flips that state, which swaps the arrow and runs the show or hide animation. Two previews
 * render the row starting collapsed and starting expanded, each in a light inline group and a
 * night-mode expanded group.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData

/**
 * Base state that each row copies with its own flag; the code here only reads this instance and
 * never changes it.
 */
val previewExpandableRowUiState = ExpandableRowUiState(isCollapsed = false)

@Composable
fun FirstExpandableRowV3(
    modifier: Modifier = Modifier,
    section: CollapsableSection,
    isCollapsed: Boolean = true,
    trackingParameters: Map<String, Any>
) {
    // remember has no key, so the isCollapsed argument only sets the first value; if a caller
    // later passes a different value, the row keeps its own toggled state.
    val expandableInfoRowUiStateState = remember {
        mutableStateOf(
            previewExpandableRowUiState.copy(isCollapsed = isCollapsed)
        )
    }

    // Recomputed on each recomposition caused by the state write in onClick: a collapsed row shows
    // the down arrow and an expanded row shows the up arrow.
    val toggleIcon: Int = when (expandableInfoRowUiStateState.value.isCollapsed) {
        true -> R.drawable.ic_arrow_down
        else -> R.drawable.ic_arrow_up
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Remembered so the same source lasts across recompositions; with indication = null,
        // tapping the header shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // clickable comes before padding, so the 8.dp padding is also part of the tap area across
        // the full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        expandableInfoRowUiStateState.value =
                            expandableInfoRowUiStateState.value.copy(
                                isCollapsed = !expandableInfoRowUiStateState.value.isCollapsed
                            )
                    }
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_payment),
                contentDescription = null,
            )
            // weight(1f) gives the title all the width left after the icon, spacer and 24.dp
            // arrow, which keeps the arrow at the end.
            Text(
                text = section.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(toggleIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
            )
        }


        // Showing fades in over 200 ms while expanding, and hiding fades out over 150 ms while
        // shrinking; the size changes use their default specs.
        AnimatedVisibility(
            visible = !expandableInfoRowUiStateState.value.isCollapsed,
            enter = fadeIn(animationSpec = tween(durationMillis = 200)) + expandVertically(),
            exit = fadeOut(animationSpec = tween(durationMillis = 150)) + shrinkVertically()
        ) {

        }
    }

}

@Composable
@Preview(
    group = "inline"
)
@Preview(
    group = "expanded",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
/**
 * The row's starting state comes from the isCollapsed argument, which here keeps its default of
 * true.
 */
fun PreviewCollapsedOLXPartNumberExpandableRowV3() {
    FirstExpandableRowV3(
        section = CollapsableSection(
            title = "Payment options",
            compatibilityData = CompatibilityData(
                mpn = "1231312313123",
                nameOfPart = "Bębny i wirniki",
                marka = "Toyota Group"
            ),
            isCollapsed = true,
        ),
        trackingParameters = LinkedHashMap()
    )
}

@Composable
@Preview(
    group = "inline"
)
@Preview(
    group = "expanded",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
/**
 * Passes isCollapsed = false, so the row opens expanded with the up arrow, whatever the section's
 * own flag says.
 */
fun PreviewExpandedOLXPartNumberExpandableRowV3() {
    FirstExpandableRowV3(
        section = CollapsableSection(
            title = "Payment options",
            compatibilityData = CompatibilityData(
                mpn = "1231312313123",
                nameOfPart = "Bębny i wirniki",
                marka = "Toyota Group"
            ),
            isCollapsed = true,
        ),
        isCollapsed = false,
        trackingParameters = LinkedHashMap()
    )
}
