/*
 * Draws a collapsible row with a tappable header (section title plus an arrow) over an animated
 * body that pairs an OEM label with the part number from `section.content`. The expanded or
 * collapsed flag lives in a locally remembered UI state. It is seeded once from the `isCollapsed`
 * parameter and then flipped by header taps. Each flip recomposes the arrow icon and the body's
 * visibility together. Two previews show the row starting collapsed and starting expanded, each in
 * a light inline group and a night-mode group.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData

/**
 * Base state with `isCollapsed` false; the composable copies it, replacing the first constructor
 * argument with its own `isCollapsed` parameter.
 */
val previewOLXPartNumberExpandableRowUiState = OLXPartNumberExpandableRowUiState(false)

@Composable
fun OLXPartNumberExpandableRowV2(
    modifier: Modifier = Modifier,
    section: CollapsableSection,
    isCollapsed: Boolean = true,
    trackingParameters: Map<String, Any>
) {
    // `remember` has no key, so `isCollapsed` is read only on first composition. Later changes to
    // that parameter are ignored, and the state resets if the row leaves composition.
    var uiState by remember { mutableStateOf(previewOLXPartNumberExpandableRowUiState.copy(isCollapsed)) }

    // A down arrow marks a collapsed row that can open; an up arrow marks an open row.
    val arrowIcon = if (uiState.isCollapsed) R.drawable.ic_arrow_down
    else R.drawable.ic_arrow_up

    // The clip applies to the whole column, so the animated body is cut to the same 4dp rounded
    // corners as the header.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The interaction source is remembered so it survives recomposition; with `indication =
        // null` below, taps toggle the row without a ripple.
        val interactionSource = remember { MutableInteractionSource() }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = interactionSource, indication = null) {
                    // Each tap flips the flag. The next recomposition swaps the arrow and starts
                    // the enter or exit animation.
                    uiState = uiState.copy(isCollapsed = !uiState.isCollapsed)
                }
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the title all width left after the spacer and the 24dp icon, keeping
            // the arrow at the end; a long title wraps instead.
            Text(
                text = section.title,
                modifier = Modifier.weight(1f),
                style = bold(p2)
            )

            Spacer(modifier = Modifier.width(8.dp))

            Icon(
                painter = painterResource(arrowIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }

        // Opening fades in over 200ms while expanding vertically; closing fades out over 150ms
        // while shrinking. The size animations use their default specs.
        AnimatedVisibility(
            visible = !uiState.isCollapsed,
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 200
                )
            ) + expandVertically(),
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = 150
                )
            ) + shrinkVertically()
        ) {
            // The two padding calls add up to 16dp on left and right, 2dp on top and 16dp on the
            // bottom.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp).padding(top = 2.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weights below split the row 2:1. For example, 300dp of width gives the label
                // 200dp and the part number 100dp.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(2f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The 10dp vertical padding matches the part number cell, so both texts
                        // line up on one baseline band.
                        Text(
                            text = stringResource(R.string.parts_compatibility_oem),
                            modifier = Modifier.padding(vertical = 10.dp)
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Shows the first value passed to `CompatibilityData`, as the previews'
                        // sample data does.
                        Text(
                            text = section.content.partNumber,
                            modifier = Modifier.padding(vertical = 10.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Each preview renders twice: once in the inline group with the default theme and once in the
 * expanded group in night mode.
 */
@Preview(group = "inline")
@Preview(group = "expanded", uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PreviewCollapsedOLXPartNumberExpandableRow() {
    // `isCollapsed` defaults to true, so only the header is drawn.
    OLXPartNumberExpandableRowV2(
        section = CollapsableSection(
            stringResource(R.string.parts_compatibility_part_number),
            CompatibilityData("1231312313123", "Bębny i wirniki", "Toyota Group"),
            isCollapsed = true
        ),
        trackingParameters = mutableMapOf(),
    )
}

@Preview(group = "inline")
@Preview(group = "expanded", uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PreviewExpandedOLXPartNumberExpandableRow() {
    // Passing `isCollapsed = false` starts the row open. The section's own `isCollapsed = true`
    // has no effect, because the composable reads only its parameter.
    OLXPartNumberExpandableRowV2(
        section = CollapsableSection(
            "PART NUMBERS",
            CompatibilityData("1231312313123", "Bębny i wirniki", "Toyota Group"),
            isCollapsed = true
        ),
        isCollapsed = false,
        trackingParameters = mutableMapOf(),
    )
}
