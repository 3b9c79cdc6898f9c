/*
 * Shows a snackbar for each observed-ad update event collected from the flow, calling the refresh
 * callback first. The event's isObserved flag picks both the message and the heart icon.
 */
package com.norravia.homefeed.compose.popups

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import com.norravia.design.components.icons.OlxIcons
import com.norravia.design.components.icons.action.heartFilled
import com.norravia.design.components.icons.action.heartOutline
import com.norravia.design.components.snackbar.OlxSnackbarHostState
import com.norravia.design.utils.LifecycleFlowCollector
import com.norravia.listing.observed.ObservedAdUpdateEvent
import com.norravia.ui.R
import kotlinx.coroutines.flow.Flow

@Composable
internal fun ObservedAdSnackbar(
    snackbarHostState: OlxSnackbarHostState,
    onUpdateEvent: Flow<ObservedAdUpdateEvent>,
    onRefreshObservedAds: () -> Unit,
) {
    // Captured here for the string lookup inside the collector block.
    val context = LocalContext.current
    // Both painters are built during composition, so the collector block below only chooses
    // between them.
    val heartOutline: VectorPainter = rememberVectorPainter(OlxIcons.Action.heartOutline)
    val heartFilled: VectorPainter = rememberVectorPainter(OlxIcons.Action.heartFilled)

    // Example: isObserved true gives the added_to_observed text with the filled heart, while false
    // gives removed_from_observed with the outline heart.
    LifecycleFlowCollector(onUpdateEvent) { observedAdUpdateEvent ->
        onRefreshObservedAds()
        snackbarHostState.showSnackbar(
            message = context.getString(
                if (observedAdUpdateEvent.isObserved) R.string.added_to_observed
                else R.string.removed_from_observed
            ),
            icon = if (observedAdUpdateEvent.isObserved) heartFilled else heartOutline,
        )
    }
}
