/*
 * Renders a tappable header row with a section title and an arrow icon; tapping it shows or hides
 * a panel that pairs a localized label with the section content's part number. Whether the panel
 * is open is kept in remembered local UI state, set from the isCollapsed argument on first
 * composition and toggled by taps. Two previews render the row closed and open, each in a default
 * and a night-mode variant.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.view.ui.typography.bold
import com.norravia.cyrolia.impl.view.ui.typography.p2
import com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2.OLXPartNumberExpandableRowUiState
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData

/**
 * Starting value that the row copies on first composition, replacing its isCollapsed flag with the
 * caller's value.
 */
val previewOLXPartNumberExpandableRowUiState = OLXPartNumberExpandableRowUiState(false)

/**
 * section supplies the header title and the part number shown in the panel. isCollapsed alone
 * decides the starting state: passing false opens the panel on first display.
 */
@Composable
fun OLXPartNumberExpandableRow(
    modifier: Modifier = Modifier,
    section: CollapsableSection,
    isCollapsed: Boolean = true,
    @Suppress("UNUSED_PARAMETER") trackingParameters: Map<String, Any>
) {

    // remember has no keys, so this initial value is computed only on first composition. A
    // different isCollapsed passed on later recompositions does not reset it; only header taps
    // change the state afterwards.
    var uiState by remember {
        mutableStateOf(
            previewOLXPartNumberExpandableRowUiState.copy(
                isCollapsed = isCollapsed
            )
        )
    }

    // Derived from uiState on every recomposition: the arrow points down while collapsed and up
    // while expanded.
    val icon = if (uiState.isCollapsed) {
        R.drawable.ic_arrow_down
    } else {
        R.drawable.ic_arrow_up
    }

    // Remembered so the same instance survives recompositions. Together with indication = null
    // below, taps give no ripple or other visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
    ) {
        // The whole header width is the click target. Each tap copies the state with isCollapsed
        // flipped, which recomposes the icon and the animated panel.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        uiState = uiState.copy(isCollapsed = !uiState.isCollapsed)
                    }
                )
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1f gives the title all width left after the 8dp spacer and the 24dp icon,
            // which keeps the icon at the right edge.
            Text(
                modifier = Modifier
                    .weight(1f), style = bold(p2),
                text = section.title
            )
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        // The panel stays in composition only while expanded or while its exit runs. Opening fades
        // in over 200 ms while expanding; closing fades out over 150 ms while shrinking. The size
        // changes use their default specs.
        AnimatedVisibility(
            visible = !uiState.isCollapsed,
            enter = fadeIn(
                animationSpec = tween(durationMillis = 200)
            ) + expandVertically(),
            exit = fadeOut(
                animationSpec = tween(durationMillis = 150)
            ) + shrinkVertically()
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 2.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Weights 2f and 1f split the row, giving two thirds of its width to the label
                    // and one third to the part number.
                    Column(
                        modifier = Modifier
                            .weight(2f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(id = R.string.parts_compatibility_oem),
                            modifier = Modifier.padding(
                                vertical = 10.dp
                            )
                        )
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = section.content.partNumber,
                            modifier = Modifier.padding(
                                vertical = 10.dp
                            )
                        )
                    }
                }

            }
        }
    }
}


/**
 * isCollapsed keeps its default of true, so only the header is drawn even though the section sets
 * expanded = true.
 */
@Composable
@Preview(group = "inline")
@Preview(group = "expanded", uiMode = Configuration.UI_MODE_NIGHT_YES)
fun PreviewCollapsedOLXPartNumberExpandableRow() {
    OLXPartNumberExpandableRow(
        section = CollapsableSection(
            title = stringResource(id = R.string.parts_compatibility_part_number),
            content = CompatibilityData(
                partNumber = "1231312313123",
                partType = "Bębny i wirniki",
                partBrand = "Toyota Group"
            ),
            expanded = true
        ),
        trackingParameters = mutableMapOf(),
    )
}

@Composable
@Preview(group = "inline")
@Preview(group = "expanded", uiMode = Configuration.UI_MODE_NIGHT_YES)
fun PreviewExpandedOLXPartNumberExpandableRow() {
    // Passes isCollapsed = false, so the panel with the label and the part number is visible on
    // the first render.
    OLXPartNumberExpandableRow(
        section = CollapsableSection(
            title = "PART NUMBERS",
            content = CompatibilityData(
                partNumber = "1231312313123",
                partType = "Bębny i wirniki",
                partBrand = "Toyota Group"
            ),
            expanded = true
        ),
        isCollapsed = false,
        trackingParameters = mutableMapOf(),
    )
}
