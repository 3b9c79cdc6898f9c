package com.norravia.delivery.optin.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R

/**
 * Shows the header switched on, the counterpart to the forced-update case.
 */
@ComponentPreview
@Composable
fun OptInHeader() {
    OlxTheme {
        Surface(modifier = Modifier.fillMaxWidth()) {
            OptInHeader(isEnabled = true, onToggle = {})
        }
    }
}

/**
 * The opt-in's title with its switch. The switch is locked when the listing can't be edited, or
 * when it is on and can't be opted out of; without [onToggle] it only shows the state.
 */
@Composable
fun OptInHeader(
    isEnabled: Boolean,
    canOptOut: Boolean? = null,
    canEdit: Boolean? = null,
    onToggle: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.dlv_optin_title),
            modifier = Modifier.weight(1f),
            style = bold(p2),
        )
        Switch(
            checked = isEnabled,
            onCheckedChange = { onToggle?.invoke() },
            enabled = onToggle != null && canEdit != false && !(isEnabled && canOptOut == false),
        )
    }
}
