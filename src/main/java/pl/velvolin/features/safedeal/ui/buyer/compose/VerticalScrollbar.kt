/*
 * Draws a vertical scrollbar over scrollable content from a ScrollState, fading it in and out. The
 * bar shows on first composition, hides after a delay, and reappears while a scroll is in
 * progress. Its height and position come from the drawn height and the maximum scroll.
 */
package pl.velvolin.features.safedeal.ui.buyer.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens
import kotlinx.coroutines.delay
import kotlin.math.max

@Suppress("MagicNumber")
@Composable
fun Modifier.verticalScrollbar(
    scrollState: ScrollState,
    scrollBarWidth: Dp = 4.dp,
    cornerRadius: Dp = 2.dp,
    scrollBarColor: Color = tokens.border.bordersGlobalSecondary
): Modifier {
    // Starts true so the bar is visible at first; only the delayed effect clears it.
    var drawScrollbar by remember { mutableStateOf(true) }

    // Keyed on Unit, so it runs once and does not restart on recomposition.
    LaunchedEffect(Unit) {
        delay(INITIAL_HIDE_DELAY)
        drawScrollbar = false
    }

    val alpha by animateFloatAsState(
        targetValue = if (drawScrollbar || scrollState.isScrollInProgress) 1f else 0f,
        animationSpec = tween()
    )

    return drawWithContent {
        drawContent()
        // A maxValue of zero means nothing scrolls, so no bar is drawn.
        if (alpha > 0f && scrollState.maxValue > 0) {
            // The drawn size covers the whole scrollable content; the visible part is that minus the max scroll.
            val contentHeight = size.height
            val viewportHeight = contentHeight - scrollState.maxValue
            // Height scales with the visible fraction, with a 32dp minimum: content 2000 and max
            // scroll 1000 give a viewport of 1000 and a bar of 500.
            val barHeight = max(viewportHeight / contentHeight * viewportHeight, 32.dp.toPx())
            val scrollFraction = scrollState.value.toFloat() / scrollState.maxValue
            // Adding value keeps the bar inside the visible window. With value 500, fraction 0.5
            // gives 500 + (1000 − 500) × 0.5 = 750.
            val barOffsetY = scrollState.value + (viewportHeight - barHeight) * scrollFraction

            drawRoundRect(
                color = scrollBarColor,
                topLeft = Offset(
                    x = size.width - scrollBarWidth.toPx(),
                    y = barOffsetY
                ),
                size = Size(
                    width = scrollBarWidth.toPx(),
                    height = barHeight
                ),
                cornerRadius = CornerRadius(cornerRadius.toPx()),
                alpha = alpha
            )
        }
    }
}

/**
 * Delay in milliseconds before the first hide.
 */
private const val INITIAL_HIDE_DELAY = 1000L
