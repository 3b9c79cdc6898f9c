/*
 * Wraps a Material DropdownMenuItem around one line of text; selection changes only the font
 * weight.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2

/**
 * One entry of a popup menu; the selected one is bold.
 */
@Composable
fun PopupMenuItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // onClick passes through unchanged, so closing the menu after a pick is the caller's job.
    DropdownMenuItem(onClick = onClick) {
        // Text colour is the same whether or not the item is selected; only bold marks the choice.
        Text(
            text = text,
            style = p2.copy(
                color = tokens.text.textGlobalPrimary,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            ),
        )
    }
}
