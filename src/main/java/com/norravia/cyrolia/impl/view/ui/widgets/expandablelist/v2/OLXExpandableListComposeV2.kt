/*
 * Renders a compatibility panel as a column of three rows built from a list of collapsable
 * sections, each row followed by a divider, and reports a viewed event when the panel is shown.
 * The part number row takes section 0, the search row takes section 2 together with the
 * compatibility list, and the info row takes section 3. The search and info rows share one
 * collapsed state, and only the search row gets its update callback. On composition a coroutine
 * runs trackCustomEvent, which sends the event again each time the list switches between empty and
 * non-empty. It keeps doing so until the composable leaves composition or a different list
 * instance is passed. Two previews feed four sample vehicles through the section mapper.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.v2

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateListOf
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

/**
 * Reads sections at indexes 0, 2 and 3 directly, so the list must hold at least four entries or
 * composition throws an index error.
 */
@Composable
internal fun OLXExpandableListComposeV2(
    modifier: Modifier = Modifier,
    emptyMessage: String,
    sections: List<CollapsableSection>,
    compatibilityContentList: SnapshotStateList<Compatibility> = mutableStateListOf(),
    trackingParameters: Map<String, Any>,
    collapsable: OLXComposeUiState,
    collapsableUpdate: (() -> Unit)
) {
    // Builds one true flag per section and rebuilds it only when a different sections list is
    // passed; four sections give [true, true, true, true].
    val expandableStates = remember(sections) { sections.map { true }.toMutableStateList() }

    // Keyed on the list instance: passing another list cancels and restarts tracking. Adding or
    // removing entries in the same list does not restart it, because those changes are observed
    // inside trackCustomEvent.
    LaunchedEffect(key1 = compatibilityContentList) {
        trackCustomEvent("ad_compatibility_list_viewed", compatibilityContentList, trackingParameters)
    }

    Box(modifier, contentAlignment = Alignment.TopStart) {
        Column(horizontalAlignment = Alignment.End) {
            // The collapsed flag is fixed at true here rather than taken from the shared
            // collapsable state.
            OLXPartNumberExpandableRowV2(section = sections[0], isCollapsed = true, trackingParameters = trackingParameters)
            Divider()
            // The search and info rows receive the same collapsable object, so both read one
            // collapsed value. Only this row gets the callback, the empty message and the
            // compatibility list.
            OLXSearchExpandableRowV2(section = sections[2], emptyMessage = emptyMessage, list = compatibilityContentList, collapsedState = collapsable, collapsableUpdate = collapsableUpdate, trackingParameters = trackingParameters)
            Divider()
            OLXExpandableInfoRowV2(section = sections[3], collapsedState = collapsable, trackingParameters = trackingParameters)
            Divider()
        }
    }
}

@Preview(name = "Day Mode", uiMode = UI_MODE_NIGHT_NO, showBackground = false)
@Composable
fun PreviewOLXContractedListCompose() {
    val list = listOf(
        Compatibility(model = "Corolla", make = "Toyota", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", enginePowerOutput = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej nap\u0119dowy"),
        Compatibility(model = "BMW", make = "i3", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", enginePowerOutput = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej nap\u0119dowy"),
        Compatibility(model = "Fiesta", make = "Ford", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", enginePowerOutput = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej nap\u0119dowy"),
        Compatibility(model = "Ford", make = "Fiat", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", enginePowerOutput = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej nap\u0119dowy")
    )
    // The four sample entries only reach the section mapper. compatibilityContentList keeps its
    // empty default, so the tracked flag in this preview would be without_compatibility.
    OLXExpandableListComposeV2(
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        emptyMessage = "Didn't found your Car? \nContact the seller for more details.",
        sections = CollapsableSectionMapperV2.toCollapsableSection(LocalContext.current, CompatibilityData(compatibility = list)),
        trackingParameters = mutableMapOf(),
        collapsable = OLXComposeUiState(true),
        collapsableUpdate = {}
    )
}

@Preview(name = "Dark Mode", uiMode = UI_MODE_NIGHT_YES, showBackground = false)
@Composable
fun PreviewOLXExpandableListCompose() {
    val list = listOf(
        Compatibility(model = "Corolla", make = "Toyota", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", enginePowerOutput = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej nap\u0119dowy"),
        Compatibility(model = "BMW", make = "i3", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", enginePowerOutput = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej nap\u0119dowy"),
        Compatibility(model = "Fiesta", make = "Ford", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", enginePowerOutput = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej nap\u0119dowy"),
        Compatibility(model = "Ford", make = "Fiat", subModel = "D-4D", serie = "serie", fromYear = "2002", toYear = "2006", enginePowerOutput = "", valves = "16", engineBase = "2.0L l4", fuelType = "olej nap\u0119dowy")
    )
    // Differs from the day preview only in building OLXComposeUiState with its default
    // constructor.
    OLXExpandableListComposeV2(
        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        emptyMessage = "Didn't found your Car? \nContact the seller for more details.",
        sections = CollapsableSectionMapperV2.toCollapsableSection(LocalContext.current, CompatibilityData(compatibility = list)),
        trackingParameters = mutableMapOf(),
        collapsable = OLXComposeUiState(),
        collapsableUpdate = {}
    )
}

// Tracks the event, flagging whether the compatibility list has entries
suspend fun trackCustomEvent(
    eventName: String,
    list: SnapshotStateList<Compatibility>,
    trackingParameters: Map<String, Any>
) {
    // Works on a copy, so the flag is written into a local map and the caller's map is never
    // changed. The same copy is reused on every emission, so each event overwrites the previous
    // flag value.
    val mutableTrackingParameters = trackingParameters.toMutableMap()
    // The block reads whether the list has entries, so a new emission follows each change of that
    // state. The emptiness check reads the list's contents at the moment each emission is collected.
    snapshotFlow { list.isNotEmpty() }.collect {
        // Example: the list grows from 0 to 2 entries, giving emission true and flag
        // with_compatibility. Adding a third entry keeps isNotEmpty true, so snapshotFlow emits
        // nothing new and no extra event is sent.
        if (list.isNotEmpty()) {
            mutableTrackingParameters["compatibility_flag"] = "with_compatibility"
        } else {
            mutableTrackingParameters["compatibility_flag"] = "without_compatibility"
        }
        // One event is sent per emission. collect never completes on its own, so this suspends
        // until the launching coroutine is cancelled.
        Ninja.trackEvent(eventName, mutableTrackingParameters)
    }
}
