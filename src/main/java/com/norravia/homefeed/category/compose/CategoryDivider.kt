/*
 * Draws a 1dp-high horizontal rule in the theme's opaque grey.
 */
package com.norravia.homefeed.category.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.LocalOlxColors

@Composable
fun CategoryDivider(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(1.dp)
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp)
            .background(
                color = LocalOlxColors.current.olxGrey3Opaque
            )
    )
}
