/*
 * Draws the grab handle at the top of a bottom sheet. It is a full-width strip with rounded top
 * corners on the primary background, with a small pill bar centred in it.
 */
package com.norravia.delivery.returns.ui.howReturnsWork.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.tokens

@Composable
internal fun BottomSheetHandle() {
    // Clipping comes before the background, so the fill is cut to the 6dp top corners. Padding
    // comes after the background, so the fill also covers the 16dp above the bar and the 24dp
    // below it.
    Column(modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp))
        .background(tokens.global.backgroundGlobalPrimary)
        .padding(
            top = 16.dp,
            bottom = 24.dp
        ), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // A 4dp radius on a 4dp-tall bar is clamped to half its height, which makes both ends
        // fully round.
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(4.dp)
                .background(
                    color = tokens.misc.backgroundBrandDisabled, shape = RoundedCornerShape(
                        4.dp
                    )
                )
        )
    }
}
