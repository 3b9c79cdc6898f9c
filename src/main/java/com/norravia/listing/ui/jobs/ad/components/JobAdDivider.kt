/*
 * Draws a full-width Material divider with 12dp of space above it, to separate blocks of job ad
 * content.
 */
package com.norravia.listing.ui.jobs.ad.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun JobAdDivider() = Divider(
    modifier = Modifier
        .fillMaxWidth()
        .padding(top = 12.dp)
)
