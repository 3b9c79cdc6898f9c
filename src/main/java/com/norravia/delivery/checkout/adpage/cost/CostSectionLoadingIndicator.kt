/*
 * Draws grey placeholder bars with a moving shimmer, shown while a cost section loads. Each
 * indicator measures its own width after layout and keeps it in state. It passes that width to
 * shimmerBrush for every bar, which animates a highlight band across that width and returns a new
 * gradient as the animation runs. Placeholder only sizes and paints one bar with the brush it
 * receives.
 */
package com.norravia.delivery.checkout.adpage.cost

import android.content.res.Configuration
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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

/**
 * Set on the large indicator's Column so tests can find it; the small variant has no tag.
 */
const val COST_SECTION_LOADING_INDICATOR_TEST_TAG = "cost_section_loading_indicator_test_tag"

@Composable
fun CostsSectionLoadingIndicator(modifier: Modifier = Modifier) {
    // Starts at 0, so the first frame draws a zero-width band. Once onGloballyPositioned reports
    // the real width, the state change recomposes the bars with a band sized to the section.
    var width by remember { mutableStateOf(0f) }
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                width = it.boundsInParent().width
            }
            .testTag(COST_SECTION_LOADING_INDICATOR_TEST_TAG),
        horizontalAlignment = Alignment.Start
    ) {
        // Each call sets up its own infinite transition, so every bar runs its own shimmer
        // animation.
        Placeholder(widthFraction = 1f, brush = shimmerBrush(width))
        Placeholder(widthFraction = 0.8f, brush = shimmerBrush(width))
        Placeholder(widthFraction = 1f, brush = shimmerBrush(width))
        Placeholder(widthFraction = 0.8f, brush = shimmerBrush(width))
    }
}

/**
 * Two previews render the indicator in light and night UI modes.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CostsSectionLoadingIndicatorPreview() {
    OlxTheme {
        CostsSectionLoadingIndicator()
    }
}

@Composable
fun CostsSectionLoadingIndicatorSmall(modifier: Modifier = Modifier) {
    var width by remember { mutableStateOf(0f) }
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                width = it.boundsInParent().width
            },
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's height(20.dp) sits ahead of Placeholder's height(16.dp) in the chain, and
        // the first size modifier wins, so this bar is 20dp tall.
        Placeholder(
            widthFraction = 0.9f,
            brush = shimmerBrush(width),
            modifier = Modifier.height(20.dp)
        )
    }
}

@Composable
private fun Placeholder(widthFraction: Float, brush: Brush, modifier: Modifier = Modifier) {
    Spacer(
        modifier
            .height(16.dp)
            .fillMaxWidth(widthFraction)
            .background(
                brush = brush,
                shape = shapes.small
            )
    )
}

@Composable
private fun shimmerBrush(sectionWidth: Float): Brush {
    // Width of the highlighted band that sweeps across the section
    val invisibleArea = sectionWidth * 0.4f

    val colors = listOf(
        tokens.global.backgroundGlobalSecondary,
        tokens.misc.backgroundBrandDisabled,
        tokens.global.backgroundGlobalSecondary,
    )

    // Runs from one band width left of the section to one band width past its right edge, so the
    // band enters and leaves fully out of view; for example, a width of 500 gives a band of 200
    // sweeping from -200 to 700 every 1600ms, then restarting.
    val translateAnimation by rememberInfiniteTransition().animateFloat(
        initialValue = 0f - invisibleArea,
        targetValue = sectionWidth + invisibleArea,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1600,
                easing = CubicBezierEasing(0.445f, 0.005f, 0.18f, 0.995f),
            ),
            repeatMode = RepeatMode.Restart,
        ),
    )

    // Start and end share the same y, so the gradient is horizontal from x to x+band with the
    // highlight colour at its middle. Beyond those points the default clamp repeats the edge
    // colour, which is the plain background.
    return Brush.linearGradient(
        colors = colors,
        start = Offset(translateAnimation, translateAnimation),
        end = Offset(translateAnimation + invisibleArea, translateAnimation),
    )
}
