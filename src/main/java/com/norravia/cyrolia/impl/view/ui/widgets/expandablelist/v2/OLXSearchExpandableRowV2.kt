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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.view.ui.typography.P2
import com.norravia.cyrolia.impl.view.ui.typography.bold
import com.norravia.cyrolia.impl.view.ui.widgets.expandablelist.OLXCompatibilityItemCard
import com.norravia.cyrolia.infrastructure.entities.compatibility.Compatibility
import com.norravia.cyrolia.view.ui.OLXComposeUiState

/**
 * The compatible-vehicles row of the second version of the list: a header that opens and closes
 * with the shared collapse state, then the vehicles, or [emptyMessage] when there are none.
 */
@Composable
internal fun OLXSearchExpandableRowV2(
    modifier: Modifier = Modifier,
    section: CollapsableSection,
    emptyMessage: String,
    list: SnapshotStateList<Compatibility>,
    collapsedState: OLXComposeUiState,
    collapsableUpdate: () -> Unit,
    trackingParameters: Map<String, Any>,
) {
    val arrowIcon = if (collapsedState.isCollapsed) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    Ninja.trackEvent("ad_compatibility_click", trackingParameters)
                    collapsableUpdate()
                }
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(style = P2.bold(), text = section.title, modifier = Modifier.weight(1f))
            Spacer(Modifier.width(8.dp))
            Icon(painter = painterResource(id = arrowIcon), contentDescription = null, modifier = Modifier.size(24.dp))
        }
        AnimatedVisibility(
            visible = !collapsedState.isCollapsed,
            enter = fadeIn(animationSpec = tween(200)) + expandVertically(),
            exit = fadeOut(animationSpec = tween(150)) + shrinkVertically()
        ) {
            Column(modifier = Modifier.padding(horizontal = 8.dp).padding(top = 2.dp, bottom = 12.dp)) {
                if (list.isEmpty()) {
                    Text(text = emptyMessage)
                } else {
                    list.forEach { OLXCompatibilityItemCard(it) }
                }
            }
        }
    }
}
