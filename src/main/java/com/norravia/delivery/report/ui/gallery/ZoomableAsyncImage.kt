/*
 * Shows a Coil-loaded image in a box that turns pinch, drag and double-tap gestures into a zoom
 * scale and a pan offset, then draws the image through a graphics-layer transform. The pointer
 * loop and the double-tap handler write the same remembered scale and offset, and the image reads
 * them when it draws, with the scale animated. Each in-range gesture step clamps the offset using
 * calculateMaximumOffset and the last measured image size. It also sets the caller's scrollEnabled
 * flag, so an outer scroller can move only when the image is not zooming or is panned to a
 * horizontal edge.
 */
package com.norravia.delivery.report.ui.gallery

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import java.math.BigDecimal
import kotlin.math.absoluteValue

@Composable
internal fun ZoomableAsyncImage(
    modifier: Modifier = Modifier,
    model: Any?,
    maxScale: Float = 3f,
    minScale: Float = 1f,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String?,
    loading: @Composable () -> Unit,
    error: @Composable () -> Unit,
    imageLoader: ImageLoader,
    scrollEnabled: MutableState<Boolean>
) {
    // Target scale. It starts at minScale, and only the pointer loop and the double-tap handler
    // change it.
    var scale by remember { mutableFloatStateOf(minScale) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Measured image size from onSizeChanged. It stays zero until the first layout, and while it
    // is zero every maximum offset is zero, so panning stays pinned at the centre.
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Set by a long press and cleared only by a single tap. While it is set, double taps are
    // ignored.
    var isLongClick by remember { mutableStateOf(false) }

    // The image draws with this animated value, so every change to scale eases in, both double-tap
    // jumps and pinch steps.
    val animatedScale by animateFloatAsState(targetValue = scale)

    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .clip(RectangleShape)
            .background(color = Color.Transparent)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = { isLongClick = true },
                onDoubleClick = {
                    if (isLongClick) return@combinedClickable

                    // Toggle between zoomed in and the initial scale
                    if (scale >= 2f) {
                        scale = minScale
                        offset = Offset.Zero
                    } else {
                        scale = maxScale
                    }
                },
                onClick = { isLongClick = false }
            )
            .pointerInput(Unit) {
                // Each pass waits for a first finger down, then handles every pointer event until
                // no pointer is pressed, then starts over for the next gesture.
                forEachGesture {
                    awaitPointerEventScope {
                        awaitFirstDown()
                        do {
                            val event = awaitPointerEvent()
                            val zoom = event.calculateZoom()
                            val pan = event.calculatePan()
                            // zoom is the change in pointer spread since the previous event, so 1
                            // means no pinch. At scale 2, a zoom of 1.1 gives 2.2.
                            val newScale = scale * zoom

                            // A step that would leave the range, such as a pinch below minScale,
                            // changes neither scale nor offset.
                            val isScale = newScale in minScale..maxScale

                            if (isScale) {
                                scrollEnabled.value = false
                                scale = newScale

                                // The pan is multiplied by this step's zoom. With a zoom of 1, a
                                // 10 px drag moves the image 10 px.
                                val newOffsetX = offset.x + (pan.x * zoom)
                                val newOffsetY = offset.y + (pan.y * zoom)

                                // The bounds use the scale just set in this step, so the clamp
                                // follows the zoom right away.
                                val maximumOffset = calculateMaximumOffset(
                                    size = size,
                                    scale = scale
                                )

                                val maxX = maximumOffset.x
                                val maxY = maximumOffset.y

                                // At scale 1 both bounds are 0, so the offset is forced to zero.
                                // Since 0 equals maxX, a plain drag at that scale also re-enables
                                // scrolling.
                                val minX = -maximumOffset.x
                                val minY = -maximumOffset.y

                                offset = Offset(
                                    x = newOffsetX.coerceIn(
                                        minimumValue = minX,
                                        maximumValue = maxX
                                    ),
                                    y = newOffsetY.coerceIn(
                                        minimumValue = minY,
                                        maximumValue = maxY
                                    )
                                )

                                // Let the parent scroll again once the image is panned to a horizontal edge
                                if (offset.x.absoluteValue == maxX) {
                                    scrollEnabled.value = true
                                }
                            } else {
                                // Any step whose scale would fall outside the range hands
                                // scrolling back to the parent.
                                scrollEnabled.value = true
                            }
                        } while (event.changes.any { it.pressed })
                    }
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        SubcomposeAsyncImage(
            model = model,
            contentDescription = contentDescription,
            imageLoader = imageLoader,
            loading = { loading() },
            error = { error() },
            contentScale = contentScale,
            modifier = modifier
                .fillMaxSize()
                .onSizeChanged { size = it }
                .align(Alignment.Center)
                .graphicsLayer {
                    // The layer scales about its centre by default, so a pan offset of plus or
                    // minus maxX brings the scaled content's edge exactly to the box edge.
                    scaleX = animatedScale
                    scaleY = animatedScale
                    translationX = offset.x
                    translationY = offset.y
                }
                .semantics {
                    // Publishes the target scale under ScaleKey, not animatedScale.
                    this.scale = scale
                },
        )
    }
}

/** Half of the extra width and height the content gains at [scale], i.e. how far it may be panned each way. */
private fun calculateMaximumOffset(size: IntSize, scale: Float): Offset {
    // Example: a width of 1000 at scale 3 gives 2000 extra pixels, so x is 1000 and the image can
    // move 1000 px either way.
    val additionalWidth = size.width.toBigDecimal() * (scale.toBigDecimal() - BigDecimal(1))
    val additionalHeight = size.height.toBigDecimal() * (scale.toBigDecimal() - BigDecimal(1))
    val x = additionalWidth / BigDecimal(2)
    val y = additionalHeight / BigDecimal(2)
    // abs keeps both bounds non-negative when scale is below 1, so the negated minimum never
    // exceeds the maximum.
    return Offset(
        x = x.abs().toFloat(),
        y = y.abs().toFloat()
    )
}

/**
 * Semantics key named "Scale" that carries the image's target zoom as a Float.
 */
internal val ScaleKey = SemanticsPropertyKey<Float>("Scale")

/**
 * Extension property set inside the semantics block as this.scale. The explicit this keeps it
 * apart from the composable's local scale.
 */
var SemanticsPropertyReceiver.scale by ScaleKey
