/*
 * Draws a tappable header (icon, section title, chevron) above an animated area that opens and
 * closes. Tapping the header sends an analytics event with the given parameters, then calls
 * collapsableUpdate. The row never changes collapsedState itself. It only reads isCollapsed on
 * each recomposition to pick the chevron and to decide whether the area below is visible, so the
 * caller must flip that state in the callback. Two previews render the row collapsed in night mode
 * and expanded in the default mode.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData
import com.norravia.cyrolia.view.ui.OLXComposeUiState

import java.util.LinkedHashMap

/**
 * Only section.title, collapsedState, collapsableUpdate and trackingParameters are read below. The
 * caller owns the collapsed flag, and this composable reflects whatever value it holds on each
 * recomposition.
 */
@Composable
fun SecondExpandableRowV3(
    modifier: Modifier = Modifier,
    section: CollapsableSection,
    emptyMessage: String,
    list: SnapshotStateList<Compatibility> = mutableStateListOf(),
    collapsedState: OLXComposeUiState,
    collapsableUpdate: () -> Unit,
    trackingParameters: Map<String, Any>,
) {
    var refocus by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    var textFieldValueState by remember { mutableStateOf("") }
    val searchPlaceholder = stringResource(R.string.parts_compatibility_select_car_search)
    var searchText by remember { mutableStateOf(searchPlaceholder) }

    val keyboardController = LocalSoftwareKeyboardController.current

    // ARROW
    val chevron =
        if (collapsedState.isCollapsed) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
    // The clip applies a 4dp rounded shape to the whole column, so the header and the animated
    // area share the same rounded outline.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // START HEADER ROW V2
        val secondHeaderSource = remember { MutableInteractionSource() }
        // The whole header width is the tap target. Passing indication = null removes the ripple,
        // and the remembered interaction source keeps the same instance across recompositions.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = secondHeaderSource, indication = null) {
                    // The event is sent before the state callback on every tap, with the same name
                    // whether the row is opening or closing, so the two directions can't be told
                    // apart from the event name alone.
                    Ninja.trackEvent(
                        "ad_compatibility_click",
                        trackingParameters
                    )
                    // If the callback doesn't toggle collapsedState, a tap only produces the
                    // tracking event, and both the chevron and the visible area stay as they were.
                    collapsableUpdate()
                }
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_delivery),
                contentDescription = null
            )
            // weight(1f) gives the title all width left over after the fixed-size icons. A long
            // title is therefore squeezed instead of pushing the chevron out of the row.
            Text(
                text = section.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp)
            )
            // Keeps an 8dp gap between the title and the chevron, because the title's padding only
            // applies on its start side.
            Spacer(modifier = Modifier.width(8.dp))
            // The chevron resource is chosen above: the down arrow when isCollapsed is true, the
            // up arrow otherwise.
            Icon(
                modifier = Modifier
                    .size(24.dp),
                painter = painterResource(id = chevron),
                contentDescription = null
            )
        }
        // END HEADER ROW V2

        // START COLLAPSED CONTENT
        AnimatedVisibility(
            visible = collapsedState.isCollapsed.not(),
            enter = fadeIn(
                animationSpec = tween(200)
            )
                    + expandVertically(),
            exit = fadeOut(
                animationSpec = tween(150)
            )
                    + shrinkVertically()
        ) {
        }
        // END COLLAPSED CONTENT
    }
}

/**
 * Collapsed case rendered with night mode on. OLXComposeUiState(true) makes isCollapsed true, so
 * this shows the down chevron and a hidden area.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PreviewSecondCollapsedSafetyPackageBanner() {
    // The list argument is omitted here, so the default creates a fresh state list. The section is
    // built with readOnly = true and a no-op callback, so taps in the preview don't change
    // anything.
    SecondExpandableRowV3(
        section = CollapsableSection(
            title = "Delivery information",
            data = CompatibilityData(
                id = "1231312313123",
                attribute = "Bębny i wirniki",
                value = "Toyota Group"
            ),
            readOnly = true
        ),
        collapsedState = OLXComposeUiState(true),
        collapsableUpdate = { },
        emptyMessage = "Didn't found your Car? \nContact the seller for more details.",
        trackingParameters = LinkedHashMap()
    )
}

/**
 * Expanded case in the default light mode, where OLXComposeUiState(false) shows the up chevron and
 * starts the area as visible.
 */
@Preview
@Composable
fun PreviewSecondExpandedSafetyPackageBanner() {
    // The list is remembered so the same instance survives recompositions of the preview. It is
    // passed positionally into CollapsableSection right after data, followed by false.
    val list = remember { mutableStateListOf<Compatibility>() }
    SecondExpandableRowV3(
        section = CollapsableSection(
            title = "Delivery information",
            data = CompatibilityData(
                id = "1231312313123",
                attribute = "Bębny i wirniki",
                value = "Toyota Group"
            ),
            list,
            false
        ), emptyMessage = "Didn't found your Car? \nContact the seller for more details.",
        collapsedState = OLXComposeUiState(false),
        collapsableUpdate = { },
        trackingParameters = LinkedHashMap()
    )
}
