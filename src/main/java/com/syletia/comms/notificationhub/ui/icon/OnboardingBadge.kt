/*
 * Draws a 24dp pulsing badge: a solid 6dp dot that is always shown, plus a 7dp circle and a 12dp
 * gradient halo whose alphas come from one shared infinite transition. In each one-second cycle
 * the small circle flashes first, then the halo fades in as the small circle fades out.
 */
package com.syletia.comms.notificationhub.ui.icon

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.syletia.comms.notificationhub.designSystemPreview
import com.syletia.comms.notificationhub.ui.common.LocalTokens
import com.syletia.comms.notificationhub.ui.common.NotificationHubTheme

@Composable
fun OnboardingBadge(
    modifier: Modifier = Modifier,
    color: Color = LocalTokens.current.backgroundBrandAlternative,
) {
    val transition = rememberInfiniteTransition(label = "Circle alpha")
    // Alpha stays 0 until 100ms, rises to 0.5 at 200ms, falls back to 0 by 700ms, and holds there
    // until the cycle ends at 1000ms.
    val smallCircleAlpha by transition.animateFloat(
        initialValue = 0f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1000
                0f at 100
                0.5f at 200
                0f at 700
            },
        ),
        label = "Small circle alpha",
    )
    // Alpha stays 0 through 200ms, peaks at 0.5 at 700ms, then eases back to the target of 0 by
    // 1000ms, so the loop restarts without a jump.
    val bigCircleAlpha by transition.animateFloat(
        initialValue = 0f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1000
                0f at 200
                0.5f at 700
            },
        ),
        label = "Big circle alpha",
    )

    Canvas(
        modifier = modifier.size(24.dp),
    ) {
        // The colour holds solid to 55% of the gradient radius, then fades to transparent at its
        // edge.
        drawCircle(
            brush = Brush.radialGradient(
                0.0f to color,
                0.55f to color,
                1.0f to Color.Transparent,
            ),
            radius = 12.dp.toPx(),
            alpha = bigCircleAlpha,
        )
        // Because the 6dp dot is painted over it, only a 1dp rim of this circle shows.
        drawCircle(
            brush = SolidColor(color),
            radius = 7.dp.toPx(),
            alpha = smallCircleAlpha,
        )
        // Drawn last at full alpha, so the dot stays visible even when both animated alphas are 0.
        drawCircle(
            brush = SolidColor(color),
            radius = 6.dp.toPx(),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun OnboardingBadgeAnimationPreview() {
    NotificationHubTheme(designSystemPreview) {
        OnboardingBadge()
    }
}
