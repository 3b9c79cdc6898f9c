/*
 * Picks the AnimatedContent transition for an integer balance. From a positive starting value, the
 * new number slides and fades in a direction set by whether it grew. The four offset objects turn
 * content height into those slide offsets.
 */
package com.norravia.loyaltyhub.impl.hub

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.with

// Slides the balance up or down when it changes from a positive value, otherwise just cross-fades.
internal object BalanceContentTransform : Function1<AnimatedContentTransitionScope<Int>, ContentTransform> {
    override fun invoke(
        transition: AnimatedContentTransitionScope<Int>,
    ) = if (transition.initialState > 0) {
        val initialState = transition.initialState
        transition.run {
            (
                if (transition.targetState > initialState) {
                    slideInVertically(
                        initialOffsetY = BalanceIncreaseEnterOffset,
                    ) + fadeIn() with
                        slideOutVertically(
                            targetOffsetY = BalanceIncreaseExitOffset,
                        ) + fadeOut()
                } else {
                    slideInVertically(
                        initialOffsetY = BalanceDecreaseEnterOffset,
                    ) + fadeIn() with
                        slideOutVertically(
                            targetOffsetY = BalanceDecreaseExitOffset,
                        ) + fadeOut()
                }
                ).using(SizeTransform(clip = false))
        }
    } else {
        fadeIn() togetherWith fadeOut()
    }
}
