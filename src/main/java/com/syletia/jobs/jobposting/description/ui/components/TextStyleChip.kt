/*
 * Draws a square, borderless chip with no elevation that runs onClick when tapped and centres a
 * caller-supplied label. The checked flag only picks the background: the brand tertiary token when
 * true, transparent otherwise. The content colour is that same token in both states.
 */
package com.syletia.jobs.jobposting.description.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.tokens

@Composable
internal fun TextStyleChip(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    label: @Composable () -> Unit,
) {

    // For example, checked = false gives Color.Transparent, so the chip shows whatever lies behind
    // it.
    val chipColor = if (checked) {
        tokens.global.backgroundBrandTertiary
    } else {
        Color.Transparent
    }
    val contentColor = tokens.global.backgroundBrandTertiary

    // The click handler and the 40 dp size are appended after the caller's modifier. The chip's
    // shape comes from the theme's medium shape.
    Surface(
        shape = MaterialTheme.shapes.medium,
        border = null,
        color = chipColor,
        contentColor = contentColor,
        elevation = 0.dp,
        modifier = modifier
            .clickable { onClick() }
            .size(40.dp)
    ) {
        // fillMaxSize stretches the Box over the whole surface, so Center alignment puts the label
        // in the middle of the chip.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize()
        ) {
            label()
        }
    }
}
