/*
 * Draws an animated ring whose radius and stroke width change by stepping through a fixed list of
 * ranges. A coroutine launched when the composable enters composition sets the current step. It
 * then animates a shared progress value from 0 to 1 over that step's duration and snaps it back to
 * 0 before moving on. On each frame the canvas reads both the step and the progress and derives
 * the circle's size from them.
 */
package com.norravia.design.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.utils.lerp
import com.norravia.design.utils.withInfiniteAnimation

private val SIZE_WIDTH_DP = 96.dp
private val SIZE_HEIGHT_DP = 96.dp

@Composable
fun PulsatingOProgressIndicator(
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.colors.onBackground
) {
    // Shared fraction of the current step, from 0 to 1; because the Canvas reads its value, the
    // drawing is redone as it animates.
    val animatedProgress = remember { Animatable(0f) }
    // Set before each animateTo call so the canvas uses the new step's ranges rather than the
    // previous step's.
    var currentTween by remember { mutableStateOf(TWEEN_DATA.first()) }
    LaunchedEffect(Unit) {
        withInfiniteAnimation {
            for (it in TWEEN_DATA) {
                currentTween = it
                animatedProgress.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(it.duration)
                )
                // Reset so that the next step's ranges are read from their start.
                animatedProgress.snapTo(0f)
            }
        }
    }
    Canvas(modifier = modifier.size(SIZE_WIDTH_DP, SIZE_HEIGHT_DP)) {
        val tween = currentTween
        val stroke = Stroke(
            width = tween.strokeWidth.lerp(animatedProgress.value)
        )
        // The ring is centred in the canvas, with its radius taken from the current step's range
        // at the current progress.
        drawCircle(
            brush = SolidColor(tint),
            radius = tween.radius.lerp(animatedProgress.value),
            center = Offset(size.width / 2, size.height / 2),
            style = stroke
        )
    }
}

/**
 * One step of the pulse: radius and stroke width ranges interpolated over [duration] milliseconds.
 **/
private data class CircleTween(
    val radius: ClosedFloatingPointRange<Float>,
    val strokeWidth: ClosedFloatingPointRange<Float>,
    val duration: Int
)

/**
 * Steps run in list order; a range with equal ends holds its value for that step's duration, e.g.
 * the third step keeps the radius at 45.7 for 175 ms.
 */
private val TWEEN_DATA by lazy {
    listOf(
        CircleTween(70f..83f, 70.5f..64.5f, 8),
        CircleTween(83f..45.7f, 64.5f..46f, 250),
        CircleTween(45.7f..45.7f, 46f..46f, 175),
        CircleTween(45.7f..33f, 46f..52f, 8),
        CircleTween(33f..70f, 52f..70.5f, 250),
        CircleTween(70f..70f, 70.5f..70.5f, 175)
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    OlxTheme {
        PulsatingOProgressIndicator()
    }
}
