/*
 * Draws an info icon button that can show a tooltip anchored above it and also reports each click
 * to the caller. One remembered Boolean state is shared between the click handler, which sets it,
 * and the tooltip, which reads it and can change it. The tooltip is composed only when text is
 * given. Minimum touch-target enforcement is turned off around the button, so it is not padded out
 * to the enforced minimum size.
 */
package com.norravia.delivery.sectionflow.price

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.design.components.tooltip.rememberTooltipStyle
import com.norravia.design.core.compose.tokens

const val SECTION_INFO_ICON_TEST_TAG = "section_info_icon_test_tag"

@Composable
fun SectionInfoIcon(
    tooltipText: String?,
    modifier: Modifier = Modifier,
    onInfoIconClick: () -> Unit = {},
    ) {
    // Remembered across recompositions and starts hidden; the same instance goes to the tooltip.
    val tooltipVisibilityState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // With enforcement set to false, IconButton does not grow to the minimum interactive size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // On click, visibility becomes true only when tooltipText is non-null and false otherwise,
        // and then onInfoIconClick runs. With null text the tooltip stays hidden, but the callback
        // still fires.
        IconButton(
            onClick = {
                tooltipVisibilityState.value = tooltipText?.let { true } ?: false
                onInfoIconClick()
            },
            modifier.testTag(SECTION_INFO_ICON_TEST_TAG)
        ) {
            if (tooltipText != null) {
                SectionTooltip(tooltipText, tooltipVisibilityState)
            }
            Icon(
                Icons.Outlined.Info,
                contentDescription = null,
                tint = tokens.icon.iconGlobalPrimary
            )
        }
    }
}

@Composable
private fun SectionTooltip(
    text: String,
    visibilityState: MutableState<Boolean>,
) {
    // Anchored to the top edge and drawn in the inverse background colour, so it shows above the
    // icon.
    OlxTooltip(
        anchorEdge = AnchorEdge.Top,
        messageText = text,
        visibilityState = visibilityState,
        tooltipStyle = rememberTooltipStyle(
            color = tokens.global.backgroundGlobalInverse
        ),
    )
}
