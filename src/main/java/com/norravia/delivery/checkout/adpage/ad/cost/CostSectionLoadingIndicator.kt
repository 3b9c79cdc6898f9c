/*
 * Draws a shimmering placeholder for a cost section while it loads. The column records its own
 * laid-out width in state, and each of its four bars gets a brush from shimmerBrush sized to that
 * width. The brush sweeps a gradient band across the bars on an endless loop.
 */
package com.norravia.delivery.checkout.adpage.ad.cost

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.shapes
import com.norravia.design.core.compose.tokens

const val COST_SECTION_LOADING_INDICATOR_TEST_TAG = "cost_section_loading_indicator_test_tag"

@Composable
fun CostsSectionLoadingIndicator(modifier: Modifier = Modifier) {
    // Width in pixels from the column's bounds. It is 0 until the first layout, so the first
    // frame's brush has a zero-width band and no sweep. The real width then triggers a
    // recomposition.
    var backgroundContainerWidth by remember { mutableStateOf(0f) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                backgroundContainerWidth = coordinates.boundsInParent().width
            }
            .testTag(COST_SECTION_LOADING_INDICATOR_TEST_TAG),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each shimmerBrush call creates its own infinite transition. All four bars use the same
        // width, so their bands cover the same horizontal span.
        Placeholder(widthFraction = 1f, brush = shimmerBrush(backgroundContainerWidth))
        Placeholder(widthFraction = 0.8f, brush = shimmerBrush(backgroundContainerWidth))
        Placeholder(widthFraction = 1f, brush = shimmerBrush(backgroundContainerWidth))
        Placeholder(widthFraction = 0.8f, brush = shimmerBrush(backgroundContainerWidth))
    }
}

@Composable
private fun Placeholder(widthFraction: Float, brush: Brush) {
    // A blank 16 dp bar whose width is a fraction of the column, filled with the shimmer brush in
    // the small theme shape.
    Spacer(
        modifier = Modifier
            .height(16.dp)
            .fillMaxWidth(widthFraction)
            .background(
                brush,
                shapes.small
            ),
    )
}

@Preview
@Composable
fun CostsSectionLoadingIndicatorPreview() {
    OlxTheme { CostsSectionLoadingIndicator() }
}

@Composable
private fun shimmerBrush(surfaceWidth: Float): Brush {
    val startColor = tokens.global.backgroundGlobalSecondary
    val midColor = tokens.misc.backgroundBrandDisabled
    val endColor = tokens.global.backgroundGlobalSecondary

    // size of the gradient layer relative to surface
    val gradientLayerSize = 0.4f
    // Duration in milliseconds of one sweep before it restarts.
    val shimmerAnimationDuration = 1600

    // For example, a 1000 px surface gives a 400 px band.
    val shimmerWidth = surfaceWidth * gradientLayerSize

    val transition = rememberInfiniteTransition()

    // Starting one band-width left of the surface and ending one band-width past it lets the band
    // enter and leave fully. At 1000 px that is -400 to 1400.
    val from = 0f - shimmerWidth
    val to = surfaceWidth + shimmerWidth

    val animatedValue by transition.animateFloat(
        initialValue = from,
        targetValue = to,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = shimmerAnimationDuration,
                easing = CubicBezierEasing(0.445f, 0.005f, 0.18f, 0.995f)
            ),
            repeatMode = RepeatMode.Restart,
        )
    )

    // Both offsets share the same y, so the gradient runs purely horizontally across one band
    // width. Start and end colours are the same token, so the bar shows that colour outside the
    // band and the brand colour only at its middle.
    return Brush.linearGradient(
        listOf(
            startColor,
            midColor,
            endColor,
        ),
        start = Offset(animatedValue, animatedValue),
        end = Offset(animatedValue + shimmerWidth, animatedValue)
    )
}
