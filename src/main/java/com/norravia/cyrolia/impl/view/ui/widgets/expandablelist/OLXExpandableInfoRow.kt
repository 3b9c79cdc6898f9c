/*
 * Renders a full-width tappable header with a section title and an arrow, above an area that
 * animates open and closed. The collapsed flag is seeded once from the caller's OLXComposeUiState
 * by copying the file-level OLXExpandableInfoRowUiState. From then on it lives in remembered local
 * state, which each tap flips. Each tap also sends a tracking event with the caller's parameter
 * map before the flip. Two previews show the row starting collapsed and starting expanded.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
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
import com.norravia.cyrolia.impl.view.ui.typography.bold
import com.norravia.cyrolia.impl.view.ui.typography.p2
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData
import com.norravia.cyrolia.view.ui.OLXComposeUiState

/**
 * Shared file-level template; this file only copies it and never writes its flag.
 */
val expandableInfoRowUiState = OLXExpandableInfoRowUiState(false)

@Composable
fun OLXExpandableInfoRow(modifier: Modifier = Modifier,
                          section: CollapsableSection,
                         collapsedState: OLXComposeUiState,
                         trackingParameters: MutableMap<String, Any>) {
    // remember has no keys, so collapsedState is read only on first composition and later changes
    // to it do not reset the row. Assigning a new copy, rather than setting isCollapsed in place,
    // is what makes mutableStateOf see an unequal value and recompose.
    var localUiState by remember { mutableStateOf(expandableInfoRowUiState.copy(collapsedState.isCollapsed)) }

    // Collapsed shows the down arrow and expanded shows the up arrow.
    val iconResId = if(localUiState.isCollapsed)
        R.drawable.ic_arrow_down else R.drawable.ic_arrow_up

    val smallSpace = 8.dp

    // The 4dp rounded clip applies to everything drawn inside the column, including the tappable
    // header.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Remembered so the same interaction source survives recompositions.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // A null indication means taps show no ripple, and because padding comes after clickable,
        // the padded margin is tappable too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource, null) {
                    // Fires on every tap, both expanding and collapsing, always with the same
                    // event name and before the flag flips.
                    Ninja.trackEvent(
                        "ad_compatibility_info_click",
                        trackingParameters
                    )
                    // For example, collapsed true becomes false, which swaps the arrow to up and
                    // animates the area below into view.
                    localUiState = localUiState.copy(isCollapsed = !localUiState.isCollapsed)
                }
                .padding(smallSpace),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width left after the spacer and the 24dp icon,
            // pushing the icon to the row's end.
            Text(
                text = section.title,
                modifier = Modifier.weight(1f),
                style = bold(p2)
            )
            Spacer(modifier = Modifier.width(smallSpace))
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        // Shown only while not collapsed: it enters with a 200 ms fade plus vertical expansion and
        // exits with a 150 ms fade plus vertical shrink.
        AnimatedVisibility(
            visible = !localUiState.isCollapsed,
            enter = fadeIn(animationSpec = tween(200)) + expandVertically(),
            exit = fadeOut(animationSpec = tween(150)) + shrinkVertically()

        ) {
        }
    }

}

@Preview
@Composable
fun PreviewInfoCollapsedSafetyPackageBanner(){
    // Starts collapsed because collapsedState seeds the local flag with true.
    OLXExpandableInfoRow(
        section = CollapsableSection(
            stringResource(R.string.parts_compatibility_information),
            CompatibilityData("1231312313123", "Bębny i wirniki", "Toyota Group"),
            null,
            true
        ),
        collapsedState = OLXComposeUiState(true),
        trackingParameters = mutableMapOf()
    )
}

@Preview
@Composable
fun PreviewInfoPackageBanner() {
    // Starts expanded because collapsedState seeds the local flag with false.
    OLXExpandableInfoRow(
        section = CollapsableSection(
            "IMPORTANT INFORMATION",
            CompatibilityData("1231312313123", "Bębny i wirniki", "Toyota Group"),
            null,
            true
        ),
        collapsedState = OLXComposeUiState(false),
        trackingParameters = mutableMapOf()
    )
}
