package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p4

/**
 * The title above a section of a form or of the filters; nothing when there is no label.
 */
@Composable
fun SectionLabel(modifier: Modifier = Modifier, label: String?) {
    label ?: return
    Text(
        text = label,
        modifier = modifier.padding(vertical = 8.dp),
        style = p4.copy(color = tokens.text.textGlobalSecondary),
    )
}
