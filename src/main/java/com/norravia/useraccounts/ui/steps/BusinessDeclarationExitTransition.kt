/*
 * Supplies the step exit animation as a function object, matching the transition lambda type used
 * for back stack entries.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object BusinessDeclarationExitTransition :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition? {
    override fun invoke(
        stepContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): ExitTransition {
        // Leaving content slides downward out of the container over 500 ms, mirroring the upward
        // enter slide; the result is never null.
        return with(stepContentTransitionScope) {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.Down,
                animationSpec = tween(500)
            )
        }
    }
}
