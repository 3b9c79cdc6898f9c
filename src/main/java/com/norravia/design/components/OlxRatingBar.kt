/*
 * Draws a row of star images for a rating and reports the chosen rating through onRatingChanged.
 * Tapping a star reports its 1-based number. When enabled, a horizontal drag turns the pointer's x
 * position into a star count through calculateStars. The composable keeps no rating of its own, so
 * the caller must pass the reported value back in as value for the fill to change.
 */
package com.norravia.design.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.norravia.design.core.compose.setDrawableId

const val OLX_RATING_BAR_TAG = "OlxRatingBar"

@Composable
fun OlxRatingBar(
    value: Int,
    numOfStars: Int = 5,
    spaceBetween: Dp = 8.dp,
    horizontalPadding: Dp = spaceBetween,
    starSize: Dp = 24.dp,
    enabled: Boolean = true,
    onRatingChanged: (Int) -> Unit
) {
    val density = LocalDensity.current
    var rowSize by remember { mutableStateOf(Size.Zero) }
    val spaceBetweenInPx = remember { with(density) { spaceBetween.toPx() } }
    val starSizeInPx = remember { with(density) { starSize.toPx() } }
    var modifier = Modifier
        .testTag(OLX_RATING_BAR_TAG)
        .padding(vertical = 0.dp, horizontal = horizontalPadding)
        .onSizeChanged {
            // The measured size bounds the drag position below. It stays Size.Zero until the first
            // layout pass.
            rowSize = it.toSize()
        }
    if (enabled) {
        // Drag detection is attached only when enabled. It is keyed on Unit, so the detector is
        // not restarted on recomposition.
        modifier = modifier.pointerInput(Unit) {
            detectHorizontalDragGestures(
                onDragStart = {},
                onDragCancel = {},
                onDragEnd = {},
            ) { change, _ ->
                change.consume()
                // Because pointerInput follows padding in the chain, the position is measured from
                // the content area inside the horizontal padding.
                val x = change.position.x
                    .coerceIn(0f, rowSize.width)
                val numOfStars = calculateStars(x, spaceBetweenInPx, numOfStars, starSizeInPx)
                onRatingChanged(numOfStars)
            }
        }
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(numOfStars) { index ->
            val number = index + 1
            // Stars 1 through value are filled. A value of zero or less fills none, and a value
            // above numOfStars fills all of them.
            val filled = number <= value
            Star(
                modifier = Modifier
                    .size(starSize)
                    .noRippleClickable { onRatingChanged(number) },
                filled = filled,
            )
            // Spacers go only between stars, so the row is numOfStars star widths plus one gap
            // fewer.
            if (number < numOfStars) {
                Spacer(modifier = Modifier.width(spaceBetween))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun OlxRatingBarPreview() {
    // The callback is empty, so the preview always shows two filled stars.
    OlxRatingBar(value = 2) {

    }
}

@Composable
private fun Star(modifier: Modifier, filled: Boolean) {
    val drawable = if (filled) {
        R.drawable.olx_ic_star_filled
    } else {
        R.drawable.olx_ic_star
    }
    Image(
        painter = painterResource(drawable),
        contentDescription = null,
        modifier = modifier.semantics(mergeDescendants = false) {
            // The same drawable id chosen above is put into semantics, so the semantics state
            // matches the image shown.
            setDrawableId(drawable)
        }
    )
}

internal fun calculateStars(
    draggedX: Float,
    spaceBetweenInPx: Float,
    numOfStars: Int,
    starSizeInPx: Float
): Int {
    // Each star owns a slot made of its width plus the gap after it. With 24px stars and 8px gaps,
    // each slot is 32px, so x = 50 fails the first slot (50 < 32 is false), passes the second (50
    // < 64), and gives 2.
    val starsAreaInPx = starSizeInPx + spaceBetweenInPx
    (1..numOfStars).forEach { current ->
        if (draggedX < starsAreaInPx * current) {
            return@calculateStars current
        }
    }
    // This is reached when x lies at or past the last slot's end, or when numOfStars is not
    // positive, since the loop is then empty.
    return NO_STARS
}

private const val NO_STARS = 0
