/*
 * Renders a full-width header row with a bold section title and an arrow icon, and below it an
 * area that animates open and shut. The starting collapsed flag comes from collapsedState and is
 * copied into state kept with remember. Each tap on the row sends a tracking event with the given
 * parameters and then flips that flag. The flag picks both the arrow icon and whether the lower
 * area is visible. Two previews show the row starting collapsed and starting expanded.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2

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

import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.view.ui.typography.P2
import com.norravia.cyrolia.impl.view.ui.typography.bold
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData
import com.norravia.cyrolia.view.ui.OLXComposeUiState

/**
 * Shared template state; each row copies it rather than changing it, so every instance starts from
 * its own value.
 */
val expandableInfoRowUiState = OLXExpandableInfoRowUiState(
    isCollapsed = false)

@Composable
fun OLXExpandableInfoRowV2(
    modifier: Modifier = Modifier,
    section: CollapsableSection,
    collapsedState: OLXComposeUiState,
    trackingParameters: Map<String, Any>,
) {

    // remember has no key, so collapsedState is read only on first composition; a later change to
    // collapsedState does not reset a row the user has already toggled.
    var expandableRowUiState by remember {mutableStateOf(
        expandableInfoRowUiState.copy(isCollapsed = collapsedState.isCollapsed))}

    // A down arrow means the content can be opened, and an up arrow means it can be closed.
    val expandCollapseIcon =
        if (expandableRowUiState.isCollapsed) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up

    // Clipping the whole column to 4dp corners also clips the content while it expands or shrinks.
    val baseModifier =
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))

    // The same 8dp is used for the row padding and for the gap between title and icon.
    val rowPadding = 8.dp

    Column(
        modifier = baseModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val mutableInteractionSource =
            remember {
                MutableInteractionSource()
            }
        // The whole header is the tap target, and indication = null means no ripple is drawn when
        // it is pressed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = mutableInteractionSource,
                    indication = null,
                    onClick = {
                        Ninja.trackEvent("ad_compatibility_info_click", trackingParameters)
                        expandableRowUiState = expandableRowUiState.copy(isCollapsed = !expandableRowUiState.isCollapsed)
                    }
                )
                .padding(rowPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {

            // weight(1f) gives the title all width left after the spacer and the 24dp icon, so the
            // icon stays at the end.
            Text(
                text = section.title,
                modifier = Modifier.weight(1f),
                style = bold(P2),
            )

            Spacer(modifier = Modifier.width(rowPadding))

            Icon(
                painter = painterResource(expandCollapseIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }

        // Opening fades in over 200 ms while growing, and closing fades out over 150 ms while
        // shrinking, so closing is the quicker of the two.
        AnimatedVisibility(
            visible = !expandableRowUiState.isCollapsed,
            enter = fadeIn(animationSpec = tween(200)) + expandVertically(),
            exit = fadeOut(animationSpec = tween(150)) + shrinkVertically()
        ) {

            Column {}
        }
    }
}

/**
 * Starts collapsed because collapsedState is true; the row reads its flag only from
 * collapsedState, so the section's own isCollapsed has no effect here.
 */
@Preview
@Composable
fun PreviewInfoCollapsedSafetyPackageBanner() {
    OLXExpandableInfoRowV2(
        section = CollapsableSection(stringResource(
            R.string.parts_compatibility_information), CompatibilityData(
            partNumber = "1231312313123",
            partType = "B\u0119bny i wirniki",
            partBrand = "Toyota Group",
        ),
        isCollapsed = true),
        collapsedState = OLXComposeUiState(true),
        trackingParameters = mutableMapOf()
    )
}

/**
 * Starts expanded because collapsedState is false, even though the section passes isCollapsed =
 * true.
 */
@Preview
@Composable
fun PreviewInfoPackageBanner() {
    OLXExpandableInfoRowV2(
        section = CollapsableSection("IMPORTANT INFORMATION", CompatibilityData(
            partNumber = "1231312313123",
            partType = "B\u0119bny i wirniki",
            partBrand = "Toyota Group",
        ),
        isCollapsed = true),
        collapsedState = OLXComposeUiState(false),
        trackingParameters = mutableMapOf()
    )
}
