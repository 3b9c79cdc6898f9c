/*
 * Builds Compose enter and exit transitions for a horizontal shared-axis motion. The incoming
 * screen slides and fades in while the outgoing one slides and fades out. The forward and backward
 * pairs mirror the slide direction.
 */
package com.norravia.delivery.sectionflow.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

fun forwardTransitionSharedAxisXIn(): EnterTransition {
    return transitionSharedAxisXIn(true)
}

fun forwardTransitionSharedAxisXOut(): ExitTransition {
    return transitionSharedAxisXOut(true)
}

fun backwardsTransitionSharedAxisXIn(): EnterTransition {
    return transitionSharedAxisXIn(false)
}

fun backwardsTransitionSharedAxisXOut(): ExitTransition {
    return transitionSharedAxisXOut(false)
}

/**
 * The slide and the fade both end at 300 ms: the fade-in waits getForOutgoing(300) = 105 ms, then
 * runs getForIncoming(300) = 195 ms. Forward enters from +30 px and backward from -30 px. The
 * offset lambda ignores the full width it receives, so the distance stays fixed.
 */
private fun transitionSharedAxisXIn(forward: Boolean): EnterTransition {
    return slideInHorizontally(
        animationSpec = tween(
            durationMillis = DurationLong,
            easing = FastOutSlowInEasing,
        ),
        initialOffsetX = { if (forward) SlideDistance else -SlideDistance },
    ) + fadeIn(
        animationSpec = tween(
            durationMillis = getForIncoming(DurationLong),
            delayMillis = getForOutgoing(DurationLong),
            easing = LinearOutSlowInEasing,
        ),
        initialAlpha = 0f,
    )
}

/**
 * The exit mirrors the enter offset, leaving toward -30 px when forward. Its fade lasts only the
 * first 105 ms, so the outgoing screen is gone before the incoming fade starts.
 */
private fun transitionSharedAxisXOut(forward: Boolean): ExitTransition {
    return slideOutHorizontally(
        animationSpec = tween(
            durationMillis = DurationLong,
            easing = FastOutSlowInEasing,
        ),
        targetOffsetX = { if (forward) -SlideDistance else SlideDistance },
    ) + fadeOut(
        animationSpec = tween(
            durationMillis = getForOutgoing(DurationLong),
            easing = FastOutLinearInEasing,
        ),
        targetAlpha = 0f,
    )
}

/**
 * Splits a duration at ProgressThreshold, truncating toward zero. getForIncoming takes the
 * remainder, so the two parts always sum to the input.
 */
private fun getForOutgoing(duration: Int): Int {
    return (duration * ProgressThreshold).toInt()
}

private fun getForIncoming(duration: Int): Int {
    return duration - getForOutgoing(duration)
}

private const val DurationLong: Int = 300
private const val ProgressThreshold: Float = 0.35f
private const val SlideDistance: Int = 30
