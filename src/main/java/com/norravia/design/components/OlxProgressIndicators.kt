/*
 * Loading indicators that all carry one test tag. `OlxProgressIndicator` tags and tints
 * `RotatingXProgressIndicator`, and `FullScreenProgressIndicator` centres it in all available
 * space. `EllipsisProgressIndicator` drives three fading dots from a single infinite transition.
 * Their timing comes from the two private constants at the end of the file.
 */
package com.norravia.design.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens

/**
 * Shared by the rotating indicator and the dots, so a test finding this tag matches either one.
 */
const val OLX_PROGRESS_INDICATOR_TEST_TAG = "OlxProgressIndicator"

/**
 * The brand's loading indicator: the rotating X.
 */
@Composable
fun OlxProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = tokens.icon.iconGlobalPrimary,
) {
    RotatingXProgressIndicator(modifier = modifier.testTag(OLX_PROGRESS_INDICATOR_TEST_TAG), tint = color)
}

/**
 * [OlxProgressIndicator] centred on the whole available space.
 */
@Composable
fun FullScreenProgressIndicator(modifier: Modifier = Modifier) {
    // `fillMaxSize` is applied after the caller's modifier, and the inner indicator keeps its
    // default colour.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        OlxProgressIndicator()
    }
}

/**
 * Three dots that fade in turn, small enough to sit inside a button.
 */
@Composable
fun EllipsisProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = tokens.icon.iconGlobalInverse,
) {
    // One transition drives all the dots, so they start and stay in the same clock.
    val transition = rememberInfiniteTransition(label = "ellipsis")
    Row(
        modifier = modifier.testTag(OLX_PROGRESS_INDICATOR_TEST_TAG),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each dot's alpha tweens 0.2 to 1 over DOT_MILLIS × DOTS = 600 ms, after a delay of index
        // × 200 ms: 0, 200 and 400 ms for the three dots. Reverse mode then fades each dot back
        // down.
        repeat(DOTS) { index ->
            val alpha = transition.animateFloat(
                initialValue = 0.2f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = DOT_MILLIS * DOTS, delayMillis = index * DOT_MILLIS),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = "dot$index",
            )
            // `alpha` comes before `background`, so the fade applies to the circle's fill.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .alpha(alpha.value)
                    .background(color, CircleShape),
            )
        }
    }
}

/**
 * Changing this changes both the number of dots and each tween's length.
 */
private const val DOTS = 3
private const val DOT_MILLIS = 200
