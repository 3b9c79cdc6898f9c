/*
 * Shows a tooltip anchored at its top edge. Its text comes from the message's resource id, and its
 * confirm button uses the got_it string and calls onConfirmClick.
 */
package com.syletia.posting.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.norravia.design.components.tooltip.AnchorEdge
import com.norravia.design.components.tooltip.OlxTooltip
import com.norravia.ui.R
import com.syletia.posting.ui.models.MinimalSalaryMessage

@Composable
fun MinSalaryTooltip(
    visibilityState: MutableState<Boolean>,
    message: MinimalSalaryMessage,
    onConfirmClick: () -> Unit
) {
    // Clicking outside does not dismiss it, since cancelOnClickOutside is false. The caller shows
    // and hides it through visibilityState.
    OlxTooltip(
        anchorEdge = AnchorEdge.Top,
        visibilityState = visibilityState,
        cancelOnClickOutside = false,
        messageText = stringResource(message.resId),
        confirmText = stringResource(R.string.got_it),
        confirmAction = onConfirmClick,
    )
}
