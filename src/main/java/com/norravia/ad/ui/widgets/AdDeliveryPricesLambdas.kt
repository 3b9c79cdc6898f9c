package com.norravia.ad.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.norravia.design.components.maxWidthInPx
import com.norravia.design.components.shimmerBrush

// Shimmer placeholder whose brush spans the enclosing box's maximum width
internal val adDeliveryPricesLambda1: @Composable BoxWithConstraintsScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(4.dp))
            .background(shimmerBrush(maxWidthInPx))
    )
}
