/*
 * Renders a product-compatibility widget as a column of expandable rows and reports to Ninja
 * whether a compatibility list has entries. The composable takes prebuilt sections and shows three
 * of them by fixed index, separated by dividers. It launches a tracking effect that keeps
 * observing the list and sends an event whenever the list switches between empty and non-empty.
 * Collapse state and its update callback come from the caller and are passed on to the search and
 * info rows. Two previews build sections from sample compatibility data for day and night modes.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData
import com.norravia.cyrolia.view.ui.OLXComposeUiState
import com.norravia.cyrolia.view.ui.widgets.models.WidgetSpec

/**
 * Sections are read by fixed position, so the list must hold at least four entries or indexing
 * throws. The section at index 1 is not rendered here, and widgetSpec is not read in this body.
 */
@Composable
fun OLXExpandableListCompose(
    modifier: Modifier = Modifier,
    widgetSpec: WidgetSpec,
    sections: List<CollapsableSection>,
    compatibilityContentList: SnapshotStateList<Compatibility> = mutableStateListOf(),
    trackingParameters: Map<String, Any>,
    collapsable: OLXComposeUiState,
    collapsableUpdate: () -> Unit,
) {
    val isExpanded = remember(sections) { sections.map { true }.toMutableStateList() }

    // Keyed on the list instance, so the effect restarts only when a different list object is
    // passed in, not when items change. Item changes are picked up inside trackCustomEvent. The
    // effect is cancelled when the composable leaves composition.
    LaunchedEffect(compatibilityContentList) {
        trackCustomEvent("ad_compatibility_list_viewed", compatibilityContentList, trackingParameters)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            horizontalAlignment = Alignment.End,
        ) {
            // The part-number row is always given isCollapsed = true, regardless of the shared
            // collapsable state.
            OLXPartNumberExpandableRow(section = sections[0], isCollapsed = true, trackingParameters = trackingParameters)
            Divider()

            // This row receives the live compatibility list and the update callback, so changes
            // made through it can reach the tracking flow above.
            OLXSearchExpandableRow(
                section = sections[2],
                stateCompatibilityList = compatibilityContentList,
                collapsedState = collapsable,
                collapsableUpdate = collapsableUpdate,
                trackingParameters = trackingParameters
            )
            Divider()

            // Gets its own mutable copy of the parameters, so the caller's map is not modified.
            OLXExpandableInfoRow(section = sections[3], collapsedState = collapsable, trackingParameters = trackingParameters.toMutableMap())
            Divider()
        }
    }
}

// Tracks the event with a flag telling whether the compatibility list has entries.
suspend fun trackCustomEvent(eventName: String, list: SnapshotStateList<Compatibility>, trackingParameters: Map<String, Any>) {
    // The copy is reused for every emission, and each emission overwrites the same key. The
    // caller's map never receives the flag.
    val params = trackingParameters.toMutableMap()
    // snapshotFlow emits the current value first and then only when the boolean changes. For
    // example, a list that goes from 0 to 1 to 2 items sends "without" and then "with", but no
    // third event. collect suspends until the effect is cancelled.
    snapshotFlow { list.isNotEmpty() }.collect { hasEntries ->
        if(hasEntries) {
            params["compatibility_flag"] ="with_compatibility"
        } else {
            params["compatibility_flag"] ="without_compatibility"
        }
        Ninja.trackEvent(eventName, params)
    }
}

/**
 * Day-mode preview with the widget collapsed.
 */
@Preview(
    name = "Day Mode",
    showBackground = false,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
fun PreviewOLXContractedListCompose() {
    // Four sample entries that differ only in model and make. No compatibility list is passed, so
    // tracking sees the empty default and an empty parameter map.
    val compatibility = listOf(
        Compatibility(model = "Corolla", make = "Toyota", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", engineVersion = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej napędowy"),
        Compatibility(model = "BMW", make = "i3", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", engineVersion = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej napędowy"),
        Compatibility(model = "Fiesta", make = "Ford", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", engineVersion = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej napędowy"),
        Compatibility(model = "Ford", make = "Fiat", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", engineVersion = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej napędowy"))
    OLXExpandableListCompose(
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        widgetSpec = WidgetSpec(title = "THIS PRODUCT FITS YOUR CAR"),
        sections = CollapsableSectionMapper.toCollapsableSection(
            LocalContext.current,
            CompatibilityData(compatibility = compatibility)
        ),
        trackingParameters = mutableMapOf(),
        collapsable = OLXComposeUiState(isCollapsed = true),
        collapsableUpdate = {}
    )
}

/**
 * Night-mode preview using OLXComposeUiState's default constructor values.
 */
@Preview(
    name = "Dark Mode",
    showBackground = false,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun PreviewOLXExpandableListCompose() {
    // Same sample data as the day preview, so only the theme and collapse state differ.
    val compatibility = listOf(
        Compatibility(model = "Corolla", make = "Toyota", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", engineVersion = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej napędowy"),
        Compatibility(model = "BMW", make = "i3", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", engineVersion = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej napędowy"),
        Compatibility(model = "Fiesta", make = "Ford", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", engineVersion = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej napędowy"),
        Compatibility(model = "Ford", make = "Fiat", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", engineVersion = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej napędowy"))
    OLXExpandableListCompose(
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        widgetSpec = WidgetSpec(title = "THIS PRODUCT FITS YOUR CAR"),
        sections = CollapsableSectionMapper.toCollapsableSection(
            LocalContext.current,
            CompatibilityData(compatibility = compatibility)
        ),
        trackingParameters = mutableMapOf(),
        collapsable = OLXComposeUiState(),
        collapsableUpdate = {}
    )
}
