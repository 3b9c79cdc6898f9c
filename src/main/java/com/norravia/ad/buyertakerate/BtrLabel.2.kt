package com.norravia.ad.buyertakerate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norravia.design.components.getMaxWidthInPx
import com.norravia.design.components.shimmerBrush

// Shimmer placeholder as tall as a 20sp text line, spanning the available width.
internal val lambda_1: @Composable BoxWithConstraintsScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(with(LocalDensity.current) { 20.sp.toDp() })
            .clip(RoundedCornerShape(4.dp))
            .background(
                brush = shimmerBrush(getMaxWidthInPx())
            )
    )
}

/**
 * Grid cell text "Compact:" labelling a grid row; lambda_4 below has the same content, so a change
 * to one label is not applied to the other.
 */
internal val lambda_2: @Composable LazyGridItemScope.() -> Unit = {
    Text(
        text = "Compact:"
    )
}

/**
 * Grid cell text "Not compact:"; identical to lambda_5, so both need editing to keep the labels in
 * step.
 */
internal val lambda_3: @Composable LazyGridItemScope.() -> Unit = {
    Text(
        text = "Not compact:"
    )
}

/**
 * Same text as lambda_2, kept as a separate value for a different grid position.
 */
internal val lambda_4: @Composable LazyGridItemScope.() -> Unit = {
    Text(
        text = "Compact:"
    )
}

/**
 * Same text as lambda_3, kept as a separate value for a different grid position.
 */
internal val lambda_5: @Composable LazyGridItemScope.() -> Unit = {
    Text(
        text = "Not compact:"
    )
}
