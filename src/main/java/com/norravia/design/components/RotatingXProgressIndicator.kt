/*
 * Draws a looping loader: an X-shaped vector path that morphs between a thick and a thin outline
 * while it turns about its centre. A coroutine walks the phases in TWEEN_DATA, storing each one in
 * currentTween and driving animatedProgress from 0 to 1 over that phase's duration. The vector
 * painter reads both states to interpolate the path and the angle, so a change to either one
 * redraws the icon.
 */
package com.norravia.design.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.Group
import androidx.compose.ui.graphics.vector.Path
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.utils.withInfiniteAnimation
import com.norravia.design.utils.lerp

/**
 * Path coordinates use this 150 by 150 space, which is drawn into 100 dp, so one unit is two
 * thirds of a dp.
 */
private const val VIEWPORT_HEIGHT = 150f
private const val VIEWPORT_WIDTH = 150f

private val SIZE_WIDTH_DP = 100.dp
private val SIZE_HEIGHT_DP = 100.dp

/**
 * Both outlines have one move and sixteen line commands in the same corner order, so the two line
 * up node for node.
 */
private val PATH_NODES: List<List<PathNode>> by lazy {
    listOf(
        "M 25 25 L 25 50 L 50 75 L 25 100 L 25 125 L 50 125 L 75 100 L 100 125 L 125 125 L 125 100 " +
            "L 100 75 L 125 50 L 125 25 L 100 25 L 75 50 L 50 25 L 25 25",
        "M 25 25 L 25 37.5 L 62.5 75 L 25 112.5 L 25 125 L 37.5 125 L 75 87.5 " +
            "L 112.5 125 L 125 125 L 125 112.5 L 87.5 75 L 125 37.5 L 125 25 L 112.5 25 L 75 62.5 L 37.5 25 L 25 25",
    ).map { addPathNodes(it) }
}

/**
 * Phases run in this order: morph to the thin outline while turning 270 degrees, hold it for 752
 * ms, morph back while turning, then hold the thick outline; durations are in milliseconds.
 */
private val TWEEN_DATA: List<PathTween> by lazy {
    listOf(
        PathTween(PATH_NODES[0] to PATH_NODES[1], 500, 270f),
        PathTween(PATH_NODES[1] to PATH_NODES[1], 752),
        PathTween(PATH_NODES[1] to PATH_NODES[0], 494, 270f),
        PathTween(PATH_NODES[0] to PATH_NODES[0], 752)
    )
}

@Composable
fun RotatingXProgressIndicator(
    modifier: Modifier = Modifier,
    tint: Color = MaterialTheme.colors.onBackground,
) {
    val animatedProgress = remember { Animatable(0f) }

    var currentTween by remember { mutableStateOf(TWEEN_DATA.first()) }

    LaunchedEffect(Unit) {
        withInfiniteAnimation {
            TWEEN_DATA.forEach { tween ->
                currentTween = tween
                animatedProgress.animateTo(1f, animationSpec = tween(tween.duration))
                // Resetting progress to 0 makes the next phase start from its own first path and a
                // zero angle.
                animatedProgress.snapTo(0f)
            }
        }
    }

    Image(
        painter = rememberVectorPainter(
            defaultWidth = SIZE_WIDTH_DP,
            defaultHeight = SIZE_HEIGHT_DP,
            viewportWidth = VIEWPORT_WIDTH,
            viewportHeight = VIEWPORT_HEIGHT
        ) { _: Float, _: Float ->
            Group(
                pivotX = 75f,
                pivotY = 75f,
                rotation = lerp(0f, currentTween.rotation, animatedProgress.value)
            ) {
                val pathData = lerp(
                    currentTween.paths.first,
                    currentTween.paths.second,
                    animatedProgress.value
                )
                Path(
                    pathData = pathData,
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(tint)
                )
            }
        },
        contentDescription = null,
        modifier = modifier
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    OlxTheme {
        RotatingXProgressIndicator()
    }
}
