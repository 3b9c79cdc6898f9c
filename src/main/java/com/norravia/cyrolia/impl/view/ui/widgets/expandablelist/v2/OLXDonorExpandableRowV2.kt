/*
 * Renders a tappable card row that shows a section title and an arrow icon, and when opened
 * reveals a table with three rows: Make, Model and Engine, taken from the section's compatibility
 * content. The open or closed state lives in remembered local UI state, seeded from the
 * isCollapsed argument. Each tap on the header row flips that state. That single change swaps the
 * arrow, animates the detail block in or out, and, when the new state is expanded, triggers
 * onSafetyPackageContentShown through a LaunchedEffect. Two previews render the row starting
 * collapsed and starting expanded.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2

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
import androidx.compose.runtime.LaunchedEffect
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
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData

@Composable
fun OLXDonorExpandableRowV2(
    modifier: Modifier = Modifier,
    section: CollapsableSection,
    isCollapsed: Boolean = true,
    trackingParameters: Map<String, Any>,
    onSafetyPackageContentShown: () -> Unit,
) {
    // The state starts as a copy of previewOLXExpandableRowUiState with isCollapsed taken from the
    // argument. Because remember has no key, it survives recompositions, and a later change to the
    // isCollapsed argument does not reset it.
    var uiState by remember {
        mutableStateOf(
            previewOLXExpandableRowUiState.copy(
                isCollapsed = isCollapsed,
            )
        )
    }

    // The effect is keyed on isCollapsed, so it restarts on every toggle, but the callback runs
    // only when the new value is expanded. A row that starts expanded fires it on first
    // composition. A sequence of collapsed, expanded, collapsed, expanded fires it twice.
    LaunchedEffect(uiState.isCollapsed) {
        if (uiState.isCollapsed.not()) {
            onSafetyPackageContentShown()
        }
    }

    // The down arrow marks a row that can be opened, and the up arrow marks one that can be
    // closed.
    val collapseIcon = if (uiState.isCollapsed) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
    // Remembering the interaction source keeps one instance across recompositions. Passing it to
    // clickable with a null indication means the tap draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            Modifier
                .fillMaxWidth()
                .clickable(interactionSource, null) {
                    // copy changes only isCollapsed and keeps every other field of the state, and
                    // the new value drives both the icon and AnimatedVisibility below.
                    uiState = uiState.copy(
                        isCollapsed = uiState.isCollapsed.not()
                    )
                }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all width left after the 8dp spacer and the 24dp icon,
            // which pushes the icon to the row's end.
            Text(
                text = section.title,
                modifier = Modifier.weight(1f),
            )

            Spacer(modifier = Modifier.width(8.dp))

            Icon(
                painter = painterResource(collapseIcon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }

        // On entry the block fades in over 200 ms while growing vertically, and on exit it fades
        // out faster, over 150 ms, while shrinking. Once hidden, the content leaves composition.
        AnimatedVisibility(
            visible = uiState.isCollapsed.not(),
            enter = fadeIn(animationSpec = tween(200)) + expandVertically(),
            exit = fadeOut(animationSpec = tween(150)) + shrinkVertically()
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 2.dp)
                    .padding(bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                // Each table row splits its width equally between the label column and the value
                // column, because both have weight(1f). This keeps the values aligned across the
                // three rows.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = "Make",
                            modifier = Modifier.padding(vertical = 10.dp)
                        )
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        // The Make label is paired with partBrand from the compatibility content.
                        Text(
                            text = section.content.partBrand,
                            modifier = Modifier.padding(vertical = 10.dp)
                        )
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = "Model",
                            modifier = Modifier.padding(vertical = 10.dp)
                        )
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = section.content.model,
                            modifier = Modifier.padding(vertical = 10.dp)
                        )
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = "Engine",
                            modifier = Modifier.padding(vertical = 10.dp)
                        )
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = section.content.engine,
                            modifier = Modifier.padding(vertical = 10.dp)
                        )
                    }

                }


            }
        }
    }
}

/**
 * The preview uses the default isCollapsed of true, so only the title row and the down arrow are
 * drawn, and the callback never runs.
 */
@Composable
@Preview
fun PreviewCollapsedSafetyPackageBanner() {
    OLXDonorExpandableRowV2(
        section = CollapsableSection(
            title = stringResource(com.norravia.cyrolia.impl.R.string.parts_compatibility_donor),
            content = CompatibilityData(
                partNumber = "1231312313123",
                partBrand = "Bębny i wirniki",
                engine = "Toyota Group",
            ),
            isForSafetyPackage = true
        ),
        trackingParameters = mutableMapOf(),
        onSafetyPackageContentShown = {}
    )
}

/**
 * The preview starts expanded, so the table is visible at once and the LaunchedEffect calls the
 * empty callback on first composition.
 */
@Composable
@Preview
fun PreviewExpandedSafetyPackageBanner() {
    OLXDonorExpandableRowV2(
        section = CollapsableSection(
            title = stringResource(com.norravia.cyrolia.impl.R.string.parts_compatibility_donor),
            content = CompatibilityData(
                partNumber = "1231312313123",
                partBrand = "Bębny i wirniki",
                engine = "Toyota Group",
            ),
            isForSafetyPackage = true
        ),
        isCollapsed = false,
        trackingParameters = mutableMapOf(),
        onSafetyPackageContentShown = {}
    )
}

/**
 * This base state seeds every row, but the row's copy replaces isCollapsed with its own argument,
 * so this false value does not decide the starting state there.
 */
val previewOLXExpandableRowUiState = OLXExpandableRowUiState(
    isCollapsed = false,
)
