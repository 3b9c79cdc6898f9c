package com.syletia.posting.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norravia.design.components.OlxSwitch
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2

/** The price's negotiable switch, with its [label]. */
@Composable
fun ArrangedSwitch(
    label: String,
    modifier: Modifier = Modifier,
    checked: Boolean,
    readOnly: Boolean = false,
    onCheckedChanged: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = p2.copy(color = tokens.text.textGlobalPrimary))
        OlxSwitch(checked = checked, onCheckedChange = onCheckedChanged, enabled = !readOnly)
    }
}
