/*
 * Wraps ad content in a flat, clickable Material card. Taps go to onAdClick, and isOutline decides
 * whether a border is drawn. The caller's ColumnScope content is laid out top-to-start inside a
 * padded, full-width column.
 */
package com.norravia.listing.ui.jobs.ad.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.tokens

@Composable
fun JobAdCard(modifier: Modifier = Modifier, isOutline: Boolean, onAdClick: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = modifier, elevation = 0.dp, onClick = { onAdClick() }, border = if (isOutline) BorderStroke(
            1.dp, tokens.global.backgroundBrandTertiary
        ) else null
    ) {
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}
