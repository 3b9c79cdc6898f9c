/*
 * Draws a small text chip: a label over a light brand-coloured shape with rounded corners.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.label2

/**
 * A short label on a coloured background, e.g. "New" on an application not opened yet.
 */
@Composable
fun TextTag(modifier: Modifier = Modifier, text: String) {
    // The background is set before the padding, so the rounded 4 dp shape also covers the padding:
    // 8 dp on each side and 2 dp above and below. The caller's modifier sits outside both.
    Text(
        text = text,
        modifier = modifier
            .background(tokens.global.backgroundBrandSecondaryLight, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        style = label2.copy(color = tokens.text.textGlobalPrimary),
    )
}
